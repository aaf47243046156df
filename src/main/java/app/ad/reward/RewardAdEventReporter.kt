/*
 * Wraps EventReporter calls for a reward-ad guide flow, so callers only choose which step to
 * report. Scene, source and triggerScene come from the constructor and sessionId from
 * OuterAdConfigManager. Each method forwards them unchanged, adding its own arguments where it has
 * any.
 */
package app.ad.reward

import ad.OuterAdConfigManager
import app.helper.EventReporter

class RewardAdEventReporter(private val scene: String, private val source: String? = null, private val triggerScene: String) {

    /**
     * Read once when the reporter is built, so a later change to the channel name does not reach
     * this instance's events.
     */
    private val sessionId = OuterAdConfigManager.getChannelName()

    fun reportError(msg: String) {
        EventReporter.reportRewardAdGuideCheckFailure(scene, source, triggerScene, msg, sessionId)
    }

    fun reportShow() {
        EventReporter.reportRewardAdGuideToClose(scene, source, triggerScene, sessionId)
    }

    fun reportClick() {
        EventReporter.reportRewardAdGuideToChargeVip(scene, source, triggerScene, sessionId)
    }

    fun reportReward() {
        EventReporter.reportRewardAdGuideToCheckAd(scene, source, triggerScene, sessionId)
    }

    fun reportClose() {
        EventReporter.reportRewardAdGuideShow(scene, source, triggerScene, sessionId)
    }

    fun reportSkip() {
        // Unlike the other methods, this one sends no sessionId.
        EventReporter.reportRewardAdGuideTrigger(scene, source, triggerScene)
    }

    fun reportLoadStart() {
        EventReporter.reportRewardAdShowComplete(scene, source, triggerScene, sessionId)
    }

    fun reportLoadFailure() {
        EventReporter.reportRewardAdShowCompleteSuccess(scene, source, triggerScene, sessionId)
    }

    /**
     * failureType is passed through as given; errorCode and errorMsg may be null and are forwarded
     * as they are.
     */
    fun reportShowFailure(
            failureType: String,
            errorCode: Int?,
            errorMsg: String?
    ) {
        EventReporter.reportRewardAdGuideWatchInterrupt(
                scene,
                source,
                triggerScene,
                sessionId,
                failureType,
                errorCode,
                errorMsg
        )
    }

}
