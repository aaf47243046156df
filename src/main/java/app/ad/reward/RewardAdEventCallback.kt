/*
 * Turns each reward-ad SDK callback into a log line plus an analytics event. One
 * RewardAdEventReporterParam is fixed at construction. It supplies the log tag and the sdkName,
 * codeId, eventId and scene attached to every event, so all callbacks of one instance report under
 * the same identifiers. Each override runs apply on that param so its fields read as plain names.
 * It logs first and then calls the matching EventReporter method.
 */
package app.ad.reward

import ads.api.RewardAdCallback
import app.helper.EventReporter
import app.log.LogHelper

class RewardAdEventCallback(private val param: RewardAdEventReporterParam) : RewardAdCallback {

    override fun onShowError(code: Int?, msg: String?) {
        param.apply {
            // Null code or msg prints as "null" in this log line; both are passed on to the report
            // unchanged.
            LogHelper.instance.logInfo(tag, "adShowError: code = [${code}] , msg = [${msg}]")
            EventReporter.reportRewardAdShowError(
                sdkName,
                codeId,
                eventId,
                scene,
                code,
                msg
            )
        }
    }

    override fun onShowCancel() {
        param.apply {
            LogHelper.instance.logInfo(tag, "adShowCancel: ")
            EventReporter.reportRewardAdShowCancel(
                sdkName,
                codeId,
                eventId,
                scene,
            )
        }
    }

    override fun onAdClick() {
        param.apply {
            LogHelper.instance.logInfo(tag, "adClick: ")
            EventReporter.reportRewardAdClick(
                sdkName,
                codeId,
                eventId,
                scene,
            )
        }
    }

    override fun onLoadStart() {
        param.apply {
            LogHelper.instance.logInfo(tag, "adStartLoad: ")
            EventReporter.reportRewardAdStartLoad(
                sdkName,
                codeId,
                eventId,
                scene,
            )
        }
    }

    override fun onLoadFailure(code: Int?, msg: String?) {
        param.apply {
            // Only the event name is logged here; code and msg reach EventReporter alone.
            LogHelper.instance.logInfo(tag, "adLoadFailure: ")
            EventReporter.reportRewardAdLoadFailure(
                sdkName,
                codeId,
                eventId,
                scene,
                code,
                msg
            )
        }
    }

    override fun onRewardComplete(rewardType: String, rewardAmount: Int) {
        param.apply {
            LogHelper.instance.logInfo(
                tag,
                "adShowComplete: rewardType = [${rewardType}] , rewardAmount = [${rewardAmount}]"
            )
            // Reward completion is reported through the show-end event, carrying rewardType and
            // rewardAmount as received.
            EventReporter.reportRewardAdShowEnd(
                sdkName,
                codeId,
                eventId,
                scene,
                rewardType,
                rewardAmount
            )
        }
    }

    override fun onShow() {
        param.apply {
            LogHelper.instance.logInfo(tag, "adShow: ")
            EventReporter.reportRewardAdShow(
                sdkName,
                codeId,
                eventId,
                scene,
            )
        }
    }

    override fun onRewardEcpm(ecpm: String?, currency: String) {
        param.apply {
            // A null ecpm appears as "null" in this log line.
            LogHelper.instance.logInfo(tag, "rewardAdEcpm: ecpm = $ecpm , currency = $currency")
            // The value is sent as one string of ecpm and currency joined by a space, with "-1"
            // used when ecpm is null. For example, ecpm "12.5" with currency "USD" gives "12.5
            // USD", and a null ecpm gives "-1 USD".
            EventReporter.reportRewardAdEcpm(
                sdkName,
                eventId,
                codeId,
                "${ecpm ?: "-1"} $currency",
                scene,
            )
        }
    }

}
