/*
 * Turns translation API results into a reward-ad offer dialog. Successes that carry a remaining
 * count, and failures with one specific error code, open a dialog built from string resources and
 * the ad config's reward count. The dialog's callbacks either send the user to the VIP purchase
 * page or start a coroutine on the top activity. That coroutine loads a reward ad through a loader
 * chosen by channel, then asks the server to grant the reward. The single rewardJob field holds
 * the running ad coroutine, and starting a new one cancels the old one.
 */
package ad.reward

import ad.OuterAdClientManager
import ad.OuterAdConfigManager
import ad.dialog.DialogCallback
import ad.dialog.RewardAdDialogParam
import ads.api.AdParamRequester
import ads.api.AdServices
import android.app.Activity
import app.ad.reward.RewardAdEventCallback
import app.ad.reward.RewardAdEventReporter
import app.ad.reward.RewardAdEventReporterParam
import app.ad.result.RewardAdRequestParam
import app.codes.ReminderKind
import app.common.flow.ApiResult
import app.dialog.PopupDialog
import app.ext.ActivityExt
import app.helper.LoadingDialogHelper
import app.helper.RouterHelper
import app.hook.AdMobService
import app.log.LogHelper
import app.log.ToastHelper
import app.log.getString
import app.model.TextInfo
import app.model2.RelationResult
import app.room.message.RoomMsgListener
import app.util2.ActivityUtils
import com.solvotec.commonbase.base.activity.BaseKtActivity
import com.solvotec.commonbase.utils.UserInfoManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import netdata.NetData
import java.lang.ref.WeakReference

object TranslateRewardAdManager {

    private const val TAG = "TranslateRewardAdManager"

    /**
     * NONE mode does no locking, so concurrent first access may resolve the string more than once.
     * After that, the same title is reused for every dialog.
     */
    private val translateTitle by lazy(LazyThreadSafetyMode.NONE) {
        loadTranslateTitle()
    }

    /**
     * The category prefix keeps reports from different entry points apart, e.g. "Assistant:x"
     * versus "common:x".
     */
    fun reportAssistantResult(result: ApiResult<TextInfo>, source: String) {
        reportResult(result, "Assistant:$source")
    }

    fun reportCommonResult(result: ApiResult<TextInfo>, source: String) {
        reportResult(result, "common:$source")
    }

    /**
     * Integer sources go through sourceName, so 5 becomes "tool:RoomChat" and an unmapped 42
     * becomes "tool:42".
     */
    fun reportToolResult(result: ApiResult<TextInfo>, source: Int) {
        reportResult(result, "tool:${sourceName(source)}")
    }

    private fun reportResult(result: ApiResult<TextInfo>, source: String) {
        when (result) {
            is ApiResult.Success -> {
                // A success without basicRemaining shows nothing. A remaining count of 0 still
                // opens the dialog, but with the no-translation title because 0 is not greater
                // than 0.
                val remaining = result.data.basicRemaining ?: return
                showGetTranslateChanceDialog(remaining, source)
            }

            is ApiResult.Failure -> {
                // A missing error or code falls back to -2, which never matches. Only code 16008
                // opens the dialog, and it passes null so the no-count title is used.
                val code = (result as? ApiResult.Failure)?.error?.code ?: -2
                if (code == 16008) {
                    showGetTranslateChanceDialog(null, source)
                }
            }
        }
    }

    private fun showGetTranslateChanceDialog(
        remainingTranslateCount: Int?,
        source: String,
    ) {
        val reporter = RewardAdEventReporter(
            "translate",
            source,
            ReminderKind.forBalance(hasBalance = remainingTranslateCount != null && remainingTranslateCount > 0),
        )
        reporter.reportSkip()
        // Both the top activity and the reward count must exist before the dialog is built. If
        // either is missing, it is reported as an error and nothing is shown.
        val topAliveActivity = ActivityUtils.getAliveTopActivity() ?: let {
            LogHelper.logWarn(TAG, "showGetTranslateChanceDialog: top activity is not alive")
            reporter.reportError("top activity is null or not alive")
            return
        }
        val translateRewardCount = getTranslateRewardCount() ?: let {
            LogHelper.logWarn(TAG, "handleSuccess: translate reward count is null")
            reporter.reportError("translate reward count is null")
            return
        }
        // Example: a remaining count of 3 gives the formatted remaining-count title, while null or
        // 0 gives the reminder text.
        val title = if (remainingTranslateCount != null && remainingTranslateCount > 0) {
            String.format(getString(R.string.tr_remaining_translation_count), remainingTranslateCount)
        } else {
            getString(R.string.tr_no_translation_count_reminder)
        }
        // The same reward count, say 5, fills both the content hint and the button text. The
        // content puts the hint and the remark on two lines.
        val singleContent = String.format(
            getString(R.string.tr_free_translate_count_hint),
            translateRewardCount,
        )
        val remarkHint = getString(R.string.tr_translate_remark_hint)
        val content = "$singleContent\n$remarkHint"
        val clickText = String.format(
            getString(R.string.tr_free_translate_count),
            translateRewardCount,
        )
        reporter.reportClose()
        // The dialog arrives only as a WeakReference, so the ad coroutine holds no strong
        // reference to it and dialog.get() may later return null.
        val dialogCallback = object : DialogCallback {

            override fun onDialogShow() {
                reporter.reportShow()
            }

            override fun onDialogDismiss() {
                reporter.reportClick()
                toChargeVip()
            }

            override fun setDialogRef(dialog: WeakReference<PopupDialog>) {
                reporter.reportReward()
                watchRewardAd(
                    topAliveActivity,
                    reporter,
                    translateRewardCount,
                    dialog,
                )
            }
        }
        RewardAdDialogHelper.showDialog(
            topAliveActivity,
            RewardAdDialogParam(
                title,
                content,
                clickText,
                translateTitle,
                callback = dialogCallback,
            ),
        )
    }

    private fun watchRewardAd(
        topAliveActivity: Activity,
        reporter: RewardAdEventReporter,
        translateRewardCount: Int,
        dialog: WeakReference<PopupDialog>,
    ) {
        // The ad coroutine is launched through BaseKtActivity, so any other activity type only
        // logs and gets no ad.
        if (topAliveActivity !is BaseKtActivity) {
            LogHelper.logWarn(TAG, "watchRewardAd: top activity is not support to show reward ad")
            return
        }
        // Only one ad flow runs at a time: any previous job is cancelled before the new one
        // replaces it in rewardJob.
        val currentJob = rewardJob
        if (currentJob != null) {
            currentJob.cancel("start new reward ad job")
        }
        rewardJob = topAliveActivity.runOnCoroutine {
            LoadingDialogHelper.showDialog(topAliveActivity)
            // The finally block dismisses the loading dialog even when the ad request throws or
            // the job is cancelled while suspended.
            val rewardAdResult = try {
                getFreeTranslateChanceByAd(topAliveActivity)
            } finally {
                LoadingDialogHelper.dismiss(topAliveActivity)
            }
            // Result types other than Success or Failure fall through with no toast or navigation.
            if (rewardAdResult is RelationResult.Success) {
                handleRewardAdSuccess(
                    hasReward = rewardAdResult.hasReward,
                    reporter,
                    translateRewardCount,
                    dialog,
                )
            } else if (rewardAdResult is RelationResult.Failure) {
                handleRewardAdFailure(rewardAdResult, reporter)
            }
            // This line is reached only when the coroutine finishes without cancellation or an
            // exception. A cancelled job has already been replaced by its successor.
            rewardJob = null
        }
    }

    /**
     * A failure shows a toast, reports the message, code and error text, then opens the VIP page.
     */
    private fun handleRewardAdFailure(rewardAdResult: RelationResult.Failure, reporter: RewardAdEventReporter) {
        LogHelper.logWarn(TAG, "handleRewardAdFailure: failure msg = [${rewardAdResult.msg}]")
        ToastHelper.showLongRes(R.string.tr_translate_reward_failed)
        reporter.reportShowFailure(rewardAdResult.msg, rewardAdResult.errorCode, rewardAdResult.errorMsg)
        toChargeVip()
    }

    private suspend fun handleRewardAdSuccess(
        hasReward: Boolean,
        reporter: RewardAdEventReporter,
        translateRewardCount: Int,
        dialog: WeakReference<PopupDialog>,
    ) {
        reporter.reportLoadStart()
        // If the ad finished without earning a reward, there is no server call: the user gets a
        // toast and the VIP page.
        if (!hasReward) {
            LogHelper.logInfo(TAG, "handleRewardAdSuccess: no reward")
            ToastHelper.showLongRes(R.string.tr_translate_reward_failed)
            toChargeVip()
            return
        }
        LogHelper.logInfo(TAG, "handleRewardAdSuccess: has reward")
        LoadingDialogHelper.show()
        // A Failure from the grant request counts as not granted. When granted, the offer dialog
        // is dismissed if it still exists and a toast shows the reward count.
        val result = NetData.Chat.grantRewardAd(4)
        LoadingDialogHelper.dismiss()
        val isGranted = when (result) {
            is ApiResult.Failure -> false
            is ApiResult.Success -> result.data.isGranted
        }
        if (isGranted) {
            val popupDialog = dialog.get()
            popupDialog?.dismiss()
            reporter.reportLoadFailure()
            ToastHelper.showShort(String.format(getString(R.string.tr_current_translate_reward), translateRewardCount))
            return
        }
        // When the grant is not given, only a toast appears; the offer dialog stays open.
        ToastHelper.showShortRes(R.string.tr_translate_reward_failed)
    }

    /**
     * Holds the ad coroutine that is currently running, or null when idle. It is written both by
     * watchRewardAd and by the coroutine itself when it finishes.
     */
    private var rewardJob: Job? = null


    /**
     * Maps tool source numbers to readable names for event reporting. Any unmapped number falls
     * back to its decimal text.
     */
    private fun sourceName(source: Int): String {
        return when (source) {
            1 -> "Chat"
            2 -> "PublishMoment"
            3 -> "MomentComment"
            4 -> "EditIntroduce"
            5 -> "RoomChat"
            6 -> "EditGroupIntroduce"
            7 -> "EditGroupNotice"
            8 -> "ChatGuideTranslateSendContent"
            9 -> "TouristsTranslate"
            10 -> "ChatCallDiscuss"
            else -> source.toString()
        }
    }

    private suspend fun getFreeTranslateChanceByAd(
        activity: Activity?,
    ): RelationResult {
        // Checks run in a fixed order: config, non-empty code id, ready activity, loader, SDK
        // init. The first one that fails returns a Failure tagged "load_error" with its own
        // errorMsg, so the load is never attempted.
        val adConfig = OuterAdConfigManager.getConfig() ?: run {
            LogHelper.logWarn(TAG, "getFreeTranslateByAd: ad config is null")
            return RelationResult.Failure("load_error", errorMsg = "ad config is null")
        }
        val codeId = adConfig.getTranslateAdConfigValue()?.getCodeIdValue()
            ?.takeIf { it.isNotEmpty() } ?: run {
            LogHelper.logWarn(TAG, "getFreeTranslateByAd: translate ad code id is empty")
            return RelationResult.Failure("load_error", errorMsg = "code id is empty")
        }
        if (!ActivityExt.isActivityReady(activity)) {
            LogHelper.logWarn(TAG, "getFreeTranslateByAd: activity is not alive")
            return RelationResult.Failure("load_error", errorMsg = "activity is not alive")
        }
        val rewardAdLoader = getRewardAdLoader() ?: run {
            LogHelper.logWarn(TAG, "getFreeTranslateByAd: rewardAdLoader is null")
            return RelationResult.Failure("load_error", errorMsg = "rewardAdLoader is null")
        }
        val waitSdkInitResult = OuterAdClientManager.waitSDKInit(activity)
        if (!waitSdkInitResult.isSuccess()) {
            LogHelper.logWarn(TAG, "getFreeTranslateByAd: waitSdkInitResult failure , reason = [${waitSdkInitResult.reasonName}]")
            return RelationResult.Failure("load_error", errorMsg = waitSdkInitResult.reasonName)
        }
        // The id is the user identity plus "_" plus the current millis, e.g. "u1_123". The event
        // reporter and the request share it, so ad events can be matched to this request.
        val requestId = UserInfoManager.getIdentity() + "_" + System.currentTimeMillis()
        val eventParam = RewardAdEventReporterParam(
            eventId = requestId,
            scene = "translate",
            codeId = codeId,
            tag = TAG,
            sdkName = OuterAdConfigManager.getChannelName(),
        )
        val requestParam = RewardAdRequestParam(
            eventId = requestId,
            codeId = codeId,
            activity = WeakReference(activity),
            rewardAdCallback = RewardAdEventCallback(eventParam),
        )
        return rewardAdLoader.request(requestParam)
    }


    private fun getRewardAdLoader(): AdParamRequester? {
        val channelType = OuterAdConfigManager.getConfigType()
        // The channel type picks the service. Any type other than 1 or 2 gives a null loader,
        // which surfaces as the "rewardAdLoader is null" failure.
        val adServices: AdServices? = when (channelType) {
            2 -> RouterHelper.getService(AdMobService::class.java)
            1 -> RouterHelper.getService(RoomMsgListener::class.java)
            else -> {
                LogHelper.logWarn(
                    TAG,
                    "getRewardAdLoader: type [$channelType] is not supported",
                )
                null
            }
        }
        return adServices?.adParamRequester()
    }

    private fun getTranslateRewardCount(): Int? {
        // Returns null when the config, its translate section, or the reward count is missing.
        // Only a missing translate section is logged here.
        return OuterAdConfigManager.getConfig()?.let { config ->
            config.getTranslateAdConfigValue() ?: run {
                LogHelper.logWarn(TAG, "getTranslateRewardCount: translate config is null")
                null
            }
        }?.getRewardCountValue()
    }

    private fun toChargeVip() {
        // The top activity is looked up again rather than reusing the dialog's activity, so
        // navigation targets whatever is on top at that moment. If no activity is alive, nothing
        // happens.
        val topAliveActivity = ActivityUtils.getAliveTopActivity() ?: let {
            LogHelper.logWarn(TAG, "toChargeVip: top activity is not alive")
            return
        }
        RouterHelper.openBuyVip(topAliveActivity, "39")
    }

    private fun loadTranslateTitle() = getString(R.string.tr_translate_ad_plugin_name)
}
