/*
 * Offers a free greeting chance in exchange for watching a rewarded ad, and falls back to the VIP
 * purchase page when that cannot happen. showGreetRewardAdDialog builds the dialog texts and a
 * callback. When the dialog passes its reference to that callback, watchRewardAd starts a
 * coroutine on the top activity. The coroutine runs getFreeGreetChanceByRewardAd, which checks
 * config, activity and SDK state, picks a loader and requests the ad. Its result goes to
 * handleRewardAdSuccess or handleRewardAdFailure. The shared rewardAdJob field allows only one
 * pending ad request at a time.
 */
package ad.reward

import ad.OuterAdClientManager
import ad.OuterAdConfigManager
import ad.dialog.DialogCallback
import ad.dialog.RewardAdDialogParam
import app.ad.reward.RewardAdEventCallback
import app.ad.reward.RewardAdEventReporter
import app.ad.reward.RewardAdEventReporterParam
import app.ad.result.RewardAdRequestParam
import app.codes.ReminderKind
import app.common.flow.ApiResult
import app.ext.isActivityReady
import app.helper.LoadingDialogHelper
import app.helper.RouterHelper
import app.helper.SpHelper
import app.hook.AdMobService
import app.log.LogHelper
import app.log.getString
import app.log.showLong
import app.log.showShort
import app.model2.RelationResult
import app.room.message.RoomMsgListener
import app.state.VisibilityPolicy
import app.dialog.PopupDialog
import app.util2.ActivityUtils
import ads.api.AdServices
import ads.api.AdParamRequester
import android.app.Activity
import com.solvotec.ad.R
import com.solvotec.commonbase.base.activity.BaseKtActivity
import com.solvotec.commonbase.utils.UserInfoManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import netdata.NetData
import java.lang.ref.WeakReference

object GreetRewardAdManager {


    private const val TAG = "GreetRewardAdManager"

    //VIP 用户打招呼次数上限，用于提示文案
    private val greetRewardCount by lazy(LazyThreadSafetyMode.NONE) {
        SpHelper.getVipUserSendGreetTimesLimit()
    }

    /**
     * Returns a Failure tagged "load_error" at the first failing check, in this order: config,
     * greet config, code id, activity state, SDK init, loader. Only when all checks pass is the ad
     * requested, and the loader's result is returned unchanged.
     */
    suspend fun getFreeGreetChanceByRewardAd(
        activity: Activity
    ): RelationResult {
        val adConfig = OuterAdConfigManager.getConfig() ?: run {
            LogHelper.w(TAG, "getFreeGreetChanceByRewardAd: ad config is null")
            return RelationResult.Failure("load_error", errorMsg = "ad config is null")
        }
        val greetAdConfig = adConfig.getGreetAdConfigValue() ?: run {
            LogHelper.w(TAG, "getFreeGreetChanceByRewardAd: greet ad config is null")
            return RelationResult.Failure("load_error", errorMsg = "greet ad config is null")
        }
        val codeId = greetAdConfig.codeId
        if (codeId.isNullOrEmpty()) {
            LogHelper.w(TAG, "getFreeGreetChanceByRewardAd: code id is null")
            return RelationResult.Failure("load_error", errorMsg = "code id is null")
        }
        if (!activity.isActivityReady()) {
            LogHelper.w(TAG, "getFreeGreetChanceByRewardAd: activity is not alive")
            return RelationResult.Failure("load_error", errorMsg = "activity is not alive")
        }
        // Suspends until the ad SDK reports its init outcome. On failure, the reason name becomes
        // the failure's error message.
        val waitSdkInitResult = OuterAdClientManager.waitSDKInit(activity)
        if (!waitSdkInitResult.isSuccess()) {
            LogHelper.w(TAG, "getFreeGreetChanceByRewardAd: waitSdkInitResult failed , reason = [${waitSdkInitResult.reasonName}]")
            return RelationResult.Failure("load_error", errorMsg = waitSdkInitResult.reasonName)
        }
        val adParamRequester = getRewardAdLoader() ?: run {
            LogHelper.w(TAG, "getFreeGreetChanceByRewardAd: reward ad loader is null")
            return RelationResult.Failure("load_error", errorMsg = "reward ad loader is null")
        }
        // Built from the user identity and the current time, for example identity u1 at millis
        // 1000 gives "u1_1000". The same id goes into both the reporter param and the request
        // param, so the events and the request can be matched.
        val requestId = "${UserInfoManager.getIdentity()}_${System.currentTimeMillis()}"
        val rewardAdEventReporterParam = RewardAdEventReporterParam(
            requestId, "accost", codeId, TAG, OuterAdConfigManager.getChannelName()
        )
        val rewardAdEventCallback = RewardAdEventCallback(rewardAdEventReporterParam)
        val rewardAdRequestParam = RewardAdRequestParam(
            requestId,
            codeId,
            WeakReference(activity),
            rewardAdEventCallback
        )
        return adParamRequester.request(rewardAdRequestParam)
    }

    /**
     * Returns null when either config level is missing. showGreetRewardAdDialog then reports an
     * error and shows no dialog.
     */
    private fun fetchGreetRewardCount(): Int? {
        val adConfig = OuterAdConfigManager.getConfig() ?: return null
        val greetAdConfig = adConfig.getGreetAdConfigValue() ?: run {
            LogHelper.w(TAG, "getGreetRewardCount: greet ad config is null")
            return null
        }
        return greetAdConfig.rewardCount
    }

    /**
     * Picks an ad service by the configured channel type. Type 2 uses AdMobService and type 1 uses
     * RoomMsgListener. Any other type logs a warning and returns null, which the caller turns into
     * a load failure.
     */
    private fun getRewardAdLoader(): AdParamRequester? {
        val channel = OuterAdConfigManager.getConfigType()

        val adServices: AdServices? = when (channel) {
            2 -> {
                RouterHelper.getService(AdMobService::class.java)
            }

            1 -> {
                RouterHelper.getService(RoomMsgListener::class.java)
            }

            else -> {
                LogHelper.w(TAG, "getRewardAdLoader: type [$channel] is not supported")
                null
            }
        }
        return adServices?.adParamRequester()
    }


    /**
     * If the ad reports no reward, shows the failure text and opens VIP purchase. Otherwise asks
     * the server to grant the reward behind a loading dialog. Only a success whose data says it
     * was granted closes the ad dialog and shows the success text. Any other result shows the
     * failure text and leaves the dialog open.
     */
    suspend fun handleRewardAdSuccess(
        rewardAdResult: RelationResult.Success,
        adEventReporter: RewardAdEventReporter,
        greetRewardCount: Int,
        dialog: WeakReference<PopupDialog>
    ) {
        adEventReporter.reportLoadStart()
        if (!rewardAdResult.hasReward) {
            LogHelper.i(TAG, "handleRewardAdSuccess: no reward")
            getString(R.string.reward_ad_confirm_data_reward_grant_failed).format(this.greetRewardCount)
                .showShort()
            toChargeVip()
            return
        }
        LogHelper.i(TAG, "handleRewardAdSuccess: hasReward")

        LoadingDialogHelper.show()
        // Suspends until the server answers. The loading dialog is dismissed on the next line,
        // after the answer arrives.
        val result = NetData.RewardApi.grantRewardAd(3)
        LoadingDialogHelper.dismiss()
        if (result !is ApiResult.Failure && (result as ApiResult.Success).data.isGranted) {
            dialog.get()?.dismiss()
            adEventReporter.reportLoadFailure()
            //成功的情况下，提示发放成功
            val string =
                getString(R.string.reward_ad_confirm_data_reward_grant_success).format(
                    greetRewardCount
                )
            string.showShort()
            return
        }
        //失败的情况下，提示发放失败
        val string =
            getString(R.string.reward_ad_confirm_data_reward_grant_failed).format(this.greetRewardCount)
        string.showShort()
    }


    /**
     * Shows the failure text for a long duration, reports the failure's msg, code and message, and
     * then opens VIP purchase.
     */
    fun handleRewardAdFailure(
        rewardAdResult: RelationResult.Failure,
        adEventReporter: RewardAdEventReporter
    ) {
        LogHelper.i(TAG, "handleRewardAdFailure: msg ${rewardAdResult.msg}")
        getString(R.string.reward_ad_confirm_data_reward_grant_failed).format(greetRewardCount)
            .showLong()
        adEventReporter.reportShowFailure(
            rewardAdResult.msg,
            rewardAdResult.errorCode,
            rewardAdResult.errorMsg
        )
        toChargeVip()
    }


    /**
     * A balance counts as present only when it is non-null and above zero: null gives false, 0
     * gives false, 3 gives true. This choice picks the content text and the reminder kind passed
     * to the reporter.
     */
    fun showGreetRewardAdDialog(
        balance: Int?,
    ) {
        LogHelper.i(TAG, "showGreetRewardAdDialog: balance = $balance")
        val hasBalance = balance != null && balance > 0
        val adEventReporter = RewardAdEventReporter("accost", null, ReminderKind.of(hasBalance))
        adEventReporter.reportSkip()
        // Stops without showing a dialog when no live top activity exists or the reward count is
        // missing. Each case reports its own error string.
        val topActivity = ActivityUtils.getAliveTopActivity() ?: run {
            LogHelper.w(TAG, "showGreetChanceDialog: top activity is not alive")
            adEventReporter.reportError("top activity is null or not alive")
            return
        }
        val greetRewardCount = fetchGreetRewardCount() ?: run {
            LogHelper.w(TAG, "showGreetChanceDialog: greet reward ad count is null")
            adEventReporter.reportError("greet reward ad count is null")
            return
        }
        val contentText = if (hasBalance) {
            getString(R.string.send_greet_confirm_data_introduction1).format(balance)
        } else {
            getString(R.string.send_greet_confirm_data_introduction1_no_remind)
        }
        val adText = getString(R.string.send_greet_confirm_data_introduction2).format(greetRewardCount)
        // The ad text and the rule text are joined with a newline into the dialog's middle
        // section.
        val middleText = adText + "\n" + getString(R.string.send_greet_confirm_data_rule)
        val adButton = getString(R.string.reward_ad_dialog_dialog_ad_title).format(greetRewardCount)
        val cancel = getString(R.string.send_greet_confirm_data_close_vip_title).format(
            this.greetRewardCount
        )
        val rewardAdDialogParam = RewardAdDialogParam(
            contentText,
            middleText,
            adButton,
            cancel,
            callback = object : DialogCallback {
                override fun onDialogShow() {
                    adEventReporter.reportShow()
                }

                // Closing the dialog this way sends the user to VIP purchase.
                override fun onDialogDismiss() {
                    adEventReporter.reportClick()
                    toChargeVip()
                }

                // Receiving the dialog reference is what starts the ad flow. The weak reference
                // later lets handleRewardAdSuccess close the dialog only if it still exists.
                override fun setDialogRef(dialog: WeakReference<PopupDialog>) {
                    adEventReporter.reportReward()
                    watchRewardAd(topActivity, adEventReporter, greetRewardCount, dialog)
                }

            })
        adEventReporter.reportClose()
        RewardAdDialogHelper.showDialog(topActivity, rewardAdDialogParam)
    }


    /**
     * Does nothing but log when no live top activity exists. Otherwise it opens the buy-VIP route
     * from that activity.
     */
    fun toChargeVip() {
        LogHelper.i(TAG, "toChargeVip: ")
        val topActivity = ActivityUtils.getAliveTopActivity() ?: run {
            LogHelper.w(TAG, "toChargeVip: top activity is not alive")
            return
        }
        RouterHelper.openBuyVip(topActivity, "40")
    }

    /**
     * Holds the coroutine running the current ad request, so that a new request can cancel an
     * older one.
     */
    private var rewardAdJob: Job? = null

    fun watchRewardAd(
        topActivity: Activity, adEventReporter: RewardAdEventReporter,
        greetRewardCount: Int,
        dialog: WeakReference<PopupDialog>,
    ) {
        LogHelper.i(TAG, "watchRewardAd: ")
        // The coroutine helper and acConfig come from BaseKtActivity. Any other activity type goes
        // straight to VIP purchase.
        if (topActivity !is BaseKtActivity) {
            LogHelper.w(TAG, "watchRewardAd: top activity is not support to show ad")
            toChargeVip()
            return
        }
        //启动前，先取消可能存在的等待加载广告的任务
        rewardAdJob?.cancel("start new reward ad job")
        // Runs in the activity's coroutine scope. Handling happens after the loading dialog is
        // dismissed and the policy is restored.
        rewardAdJob = topActivity.runOnCoroutine {
            //缓存上报告监听的类型，并临时配置为允许所有类型的提示框
            val cacheTypePolicy = topActivity.acConfig?.typePolicy ?: VisibilityPolicy.BlockOnly(
                setOf(7)
            )
            LoadingDialogHelper.showDialog(topActivity)
            topActivity.acConfig?.typePolicy = VisibilityPolicy.AllowAll
            // The finally block restores the policy and dismisses the loading dialog even if the
            // request throws or the job is cancelled.
            val getFreeGreetChanceByRewardAdResult = try {
                getFreeGreetChanceByRewardAd(topActivity)
            } finally {
                //恢复原本监听的提示框类型
                topActivity.acConfig?.typePolicy = cacheTypePolicy
                LoadingDialogHelper.dismiss(topActivity)
            }
            when (getFreeGreetChanceByRewardAdResult) {
                is RelationResult.Failure -> {
                    handleRewardAdFailure(getFreeGreetChanceByRewardAdResult, adEventReporter)
                }

                is RelationResult.Success -> {
                    handleRewardAdSuccess(
                        getFreeGreetChanceByRewardAdResult,
                        adEventReporter,
                        greetRewardCount,
                        dialog
                    )
                }
            }
            // Cleared only after a result has been handled, so the next call has no job left to
            // cancel.
            rewardAdJob = null
        }
    }

}
