/*
 * Models the splash-ad lifecycle as a closed set of states: load, load timeout, load success or
 * failure with separate after-timeout variants, show, eCPM report, render result and close.
 */
package app.ad.result

import app.status.StreamSignal

sealed class AdState {
    /**
     * A plain class, not an object or data class, so each instance equals only itself;
     * SplashAdShow, ShowStart, Closed and RenderSuccess behave the same way.
     */
    class Idle : AdState()
    data object SplashAdLoad : AdState()

    data class SplashAdLoadFailureAfterTimeout(
        val code: Int?,
        val msg: String?
    ) : AdState()

    data object SplashAdLoadTimeout : AdState()
    data class SplashAdLoadSuccess(val responseInfoStr: String = "") : AdState()
    data class SplashAdLoadSuccessAfterTimeout(
        val responseInfoStr: String = ""
    ) : AdState()

    data class SplashAdLoadFailure(val code: Int?, val msg: String?) : AdState()
    data object SplashAdShowTimeout : AdState()
    class SplashAdShow : AdState()
    class ShowStart : AdState()

    data class SplashAdEcpm(val ecpm: String?, val currency: String) : AdState()

    class Closed(@StreamSignal.StreamSignalTag val closeType: String) : AdState()
    data class RenderFailure(val code: Int?, val msg: String?) : AdState()
    data class RenderFailureAfterTimeout(val code: Int?, val msg: String?) : AdState()
    class RenderSuccess : AdState()
}
