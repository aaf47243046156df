/*
 * Maps each splash ad AdState for one SplashLoadSession to a matching EventReporter call, passing
 * the session's id, scene, request id, config key and type, and its elapsed times. Some states
 * also change OuterSplashAdManager: load start and show mark it, while an on-time load failure, a
 * render failure, a load timeout and a close reset it; the after-timeout variants only report. The
 * session is shared state across calls: SplashAdShow marks it shown, and its reported flag lets
 * SplashAdShowTimeout and Closed send a close event at most once between them. Events should
 * arrive in lifecycle order, since show timing and the timeout branch depend on SplashAdShow
 * having run first.
 */
package splash

import app.ad.result.AdState
import app.codes.AdTypeConstants
import app.helper.EventReporter
import app.helper.SpHelper

internal class SplashEventReporter {
    /**
     * Every branch reads the session getters at call time, so totalElapsed and showElapsed are
     * measured at the moment the event is reported, with paused time taken out.
     */
    fun report(event: AdState, splashLoadSession: SplashLoadSession) {
        when (event) {
            is AdState.SplashAdLoad -> {
                OuterSplashAdManager.markSplashAdStartLoad()
                EventReporter.reportOuterSplashAdLoad(
                    splashLoadSession.sessionId,
                    splashLoadSession.scene,
                    splashLoadSession.requestId,
                    splashLoadSession.configType,
                    splashLoadSession.configKey
                )
            }

            is AdState.SplashAdLoadSuccess -> {
                EventReporter.reportOuterSplashAdLoadSuccess(
                    splashLoadSession.totalElapsed,
                    splashLoadSession.sessionId,
                    splashLoadSession.scene,
                    splashLoadSession.requestId,
                    splashLoadSession.configType,
                    splashLoadSession.configKey,
                    event.responseInfoStr
                )
            }

            is AdState.SplashAdLoadSuccessAfterTimeout -> {
                // Unlike the on-time success branch, this one passes the type name from
                // AdTypeConstants instead of the raw configType, and the session id comes before
                // totalElapsed.
                EventReporter.reportOuterSplashAdLoadSuccessTimeout(
                    splashLoadSession.sessionId,
                    splashLoadSession.totalElapsed,
                    splashLoadSession.scene,
                    splashLoadSession.requestId,
                    AdTypeConstants.typeName(splashLoadSession.configType),
                    splashLoadSession.configKey,
                    event.responseInfoStr
                )
            }

            is AdState.SplashAdLoadFailure -> {
                // A failure within the time limit resets manager state; the after-timeout variant
                // below does not.
                OuterSplashAdManager.resetState()
                EventReporter.reportOuterSplashAdLoadFailure(
                    splashLoadSession.sessionId,
                    event.code,
                    event.msg,
                    splashLoadSession.totalElapsed,
                    splashLoadSession.scene,
                    splashLoadSession.requestId,
                    splashLoadSession.configType,
                    splashLoadSession.configKey
                )
            }

            is AdState.SplashAdLoadFailureAfterTimeout -> {
                // Uses the same failure call with the same arguments as an on-time failure, so the
                // event itself does not show the timeout; manager state is left unchanged.
                EventReporter.reportOuterSplashAdLoadFailure(
                    splashLoadSession.sessionId,
                    event.code,
                    event.msg,
                    splashLoadSession.totalElapsed,
                    splashLoadSession.scene,
                    splashLoadSession.requestId,
                    splashLoadSession.configType,
                    splashLoadSession.configKey
                )
            }

            is AdState.RenderSuccess -> {
                EventReporter.reportOuterSplashAdRenderSuccess(
                    splashLoadSession.sessionId,
                    splashLoadSession.totalElapsed,
                    splashLoadSession.scene,
                    splashLoadSession.requestId,
                    splashLoadSession.configType,
                    splashLoadSession.configKey
                )
            }

            is AdState.RenderFailure -> {
                // Render failure resets manager state like a load failure;
                // RenderFailureAfterTimeout below only reports.
                OuterSplashAdManager.resetState()
                EventReporter.reportOuterSplashAdRenderFailure(
                    splashLoadSession.sessionId,
                    event.code,
                    event.msg,
                    splashLoadSession.totalElapsed,
                    splashLoadSession.scene,
                    splashLoadSession.requestId,
                    splashLoadSession.configType,
                    splashLoadSession.configKey
                )
            }

            is AdState.RenderFailureAfterTimeout -> {
                EventReporter.reportOuterSplashAdRenderFailure(
                    splashLoadSession.sessionId,
                    event.code,
                    event.msg,
                    splashLoadSession.totalElapsed,
                    splashLoadSession.scene,
                    splashLoadSession.requestId,
                    splashLoadSession.configType,
                    splashLoadSession.configKey
                )
            }

            is AdState.SplashAdLoadTimeout -> {
                // A timeout has no error code, so null and a fixed message go through the load
                // failure event.
                OuterSplashAdManager.resetState()
                EventReporter.reportOuterSplashAdLoadFailure(
                    splashLoadSession.sessionId,
                    null,
                    "load timeout",
                    splashLoadSession.totalElapsed,
                    splashLoadSession.scene,
                    splashLoadSession.requestId,
                    splashLoadSession.configType,
                    splashLoadSession.configKey
                )
            }

            is AdState.SplashAdShowTimeout -> {
                // Does nothing once a close has been reported for this session, whether by an
                // earlier timeout or by a Closed event.
                if (!splashLoadSession.isReported) {
                    if (splashLoadSession.isShown) {
                        // The flag is set before reporting, so a later Closed for this session
                        // still resets state but sends no second close event.
                        splashLoadSession.markReported()
                        EventReporter.reportOuterSplashAdClosed(
                            splashLoadSession.sessionId,
                            splashLoadSession.configKey,
                            splashLoadSession.totalElapsed,
                            "showTimeout",
                            splashLoadSession.scene,
                            splashLoadSession.requestId,
                            splashLoadSession.configType,
                            splashLoadSession.showElapsed,
                        )
                    } else {
                        // The flag is not set here, so a later Closed can still report a close for
                        // an ad that never showed.
                        EventReporter.reportOuterSplashAdShowTimeoutWithoutShow(
                            splashLoadSession.sessionId,
                            splashLoadSession.configKey,
                            splashLoadSession.totalElapsed,
                            splashLoadSession.scene,
                            splashLoadSession.requestId,
                            splashLoadSession.configType,
                        )
                    }
                }
            }

            is AdState.SplashAdShow -> {
                OuterSplashAdManager.markSplashAdShowing()
                // This sets the session's show start; until it runs, isShown is false and
                // showElapsed is 0, which decides the SplashAdShowTimeout branch.
                splashLoadSession.markShown()
                OuterSplashAdManager.markSplashAdStartToShow()
                EventReporter.reportOuterSplashAdShow(
                    splashLoadSession.sessionId,
                    splashLoadSession.configKey,
                    splashLoadSession.totalElapsed,
                    splashLoadSession.scene,
                    splashLoadSession.requestId,
                    splashLoadSession.configType
                )
            }

            is AdState.ShowStart -> {
                // ShowStart is reported through the click event.
                EventReporter.reportOuterSplashAdClick(
                    splashLoadSession.sessionId,
                    splashLoadSession.configKey,
                    splashLoadSession.totalElapsed,
                    splashLoadSession.scene,
                    splashLoadSession.requestId,
                    splashLoadSession.configType
                )
            }

            is AdState.SplashAdEcpm -> {
                // A null ecpm is sent as -1 joined to the currency by a space, so a null ecpm with
                // currency C gives "-1 C"; the show count stored in SpHelper is sent alongside.
                EventReporter.reportSplashAdEcpm(
                    splashLoadSession.sessionId,
                    splashLoadSession.configKey,
                    splashLoadSession.totalElapsed,
                    splashLoadSession.scene,
                    splashLoadSession.requestId,
                    AdTypeConstants.typeName(splashLoadSession.configType),
                    SpHelper.splashAdShowCount, (event.ecpm
                        ?: (-1)).toString() + " " + event.currency
                )
            }

            is AdState.Idle -> {
                // Idle is reported as an impression.
                EventReporter.reportOuterSplashAdImpression(
                    splashLoadSession.sessionId,
                    splashLoadSession.configKey,
                    splashLoadSession.totalElapsed,
                    splashLoadSession.scene,
                    splashLoadSession.requestId,
                    splashLoadSession.configType
                )
            }

            is AdState.Closed -> {
                // Manager state is reset on every Closed, even a repeated one; only the first
                // close for the session also resets splash state and sends the event.
                OuterSplashAdManager.resetState()
                if (!splashLoadSession.isReported) {
                    splashLoadSession.markReported()
                    OuterSplashAdManager.resetSplashState()
                    EventReporter.reportOuterSplashAdClosed(
                        splashLoadSession.sessionId,
                        splashLoadSession.configKey,
                        splashLoadSession.totalElapsed,
                        event.closeType,
                        splashLoadSession.scene,
                        splashLoadSession.requestId,
                        splashLoadSession.configType,
                        splashLoadSession.showElapsed,
                    )
                }
            }
        }
    }
}
