/*
 * Gates, runs and counts a rewarded ad that unlocks a visitor, and shows a dialog that offers
 * either watching that ad or taking the charge option. showRewardAdDialog builds the dialog. Its
 * watch path launches a coroutine on the activity that calls tryToUnlockVisitor, which calls
 * watchVisitorRewardAd. That method checks config, daily limits, activity state and SDK init, then
 * sends a request to the loader picked by the config type. Three daily counters (load, play,
 * reward) kept through SpHelper are shared state: the combined callback raises them, the check
 * methods reset stale ones, and the public getters read them.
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
import ads.events.SdkEventReporter
import ads.api.AdParamRequester
import ads.api.AdServices
import ads.api.RewardAdCallback
import app.adservice.SecondaryAdService
import app.dialog.PopupDialog
import app.ext.isActivityReady
import app.helper.EventReporter
import app.helper.LoadingDialogHelper
import app.helper.RouterHelper
import app.helper.SpHelper
import app.helper.TimeFormatHelper
import app.hook.AdMobService
import app.log.LogHelper
import app.log.getString
import app.model2.RelationResult
import app.state.VisibilityPolicy
import com.solvotec.commonbase.base.activity.BaseKtActivity
import com.solvotec.commonbase.dao.resp.VisitorRewardAdConfig
import com.solvotec.commonbase.utils.UserInfoManager
import java.lang.ref.WeakReference
import android.app.Activity
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

/**
 * The object holds mutable state in dialogReference, and the lazy loaders use
 * LazyThreadSafetyMode.NONE, so their first access is not synchronized.
 */
object VisitorRewardAdManage {

    private const val logTag = "VisitorRewardAdManage"

    /**
     * Resolved once through RouterHelper on first use; lazy caches a null result too, so a service
     * that is missing at that moment stays null for this object's lifetime.
     */
    private val primaryRewardLoader: AdServices? by lazy(LazyThreadSafetyMode.NONE) {
        createPrimaryService()
    }

    private val secondaryRewardLoader: AdServices? by lazy(LazyThreadSafetyMode.NONE) {
        createSecondaryService()
    }

    /**
     * Holds the last unlock coroutine Job weakly; showRewardAdDialog and the watch path cancel it
     * before a new unlock starts, as long as the reference has not been cleared.
     */
    private var dialogReference: WeakReference<Job>? = null

    private fun createPrimaryService(): AdServices? {
        return RouterHelper.getService(AdMobService::class.java)
    }

    private fun createSecondaryService(): AdServices? {
        return RouterHelper.getService(SecondaryAdService::class.java)
    }

    /**
     * Called from onLoadStart; stamping the last load time is what lets checkLoadCount treat the
     * count as today's, e.g. a count of 2 becomes 3 with the time set to now.
     */
    private fun increaseLoadCount() {
        SpHelper.setVisitorAdTodayLoadCount(SpHelper.getVisitorAdTodayLoadCount() + 1)
        SpHelper.setVisitorAdLastLoadTime()
    }

    /**
     * Called only from onRewardComplete, so the play count rises per completed reward, not per
     * show event.
     */
    private fun increaseShowCount() {
        SpHelper.setVisitorAdTodayPlayCount(SpHelper.getVisitorAdTodayPlayCount() + 1)
        SpHelper.setVisitorAdLastPlayTime()
    }

    /**
     * Runs right after increaseShowCount at reward completion, so the play and reward counters
     * rise together.
     */
    private fun increaseGetRewardCount() {
        SpHelper.setVisitorAdGetRewardCount(SpHelper.getVisitorAdGetRewardCount() + 1)
        SpHelper.setVisitorAdLastGetRewardTime()
    }

    /**
     * Checks load, then show, then reward limits and stops at the first failure; each check resets
     * its own stale counter to 0, so counters after a failing check are left as stored. Example:
     * maxLoadCount 3 with today's load count 3 returns false without touching the show counter.
     */
    private fun isVisitorAdAvailable(visitorAdConfig: VisitorRewardAdConfig): Boolean {
        if (!checkLoadCount(visitorAdConfig.maxLoadCount)) {
            LogHelper.logInfo(logTag, "visitorAdAvailableCheck: load count lack")
            return false
        }

        if (!checkShowCount(visitorAdConfig.maxShowCount)) {
            LogHelper.logInfo(logTag, "visitorAdAvailableCheck: show count lack")
            return false
        }

        if (!checkGetRewardCount(visitorAdConfig.todayMaxRewardCount)) {
            LogHelper.logInfo(logTag, "visitorAdAvailableCheck: get reward count lack")
            return false
        }

        return true
    }

    /**
     * Treats a config with an empty codeId the same as a missing one, so watchVisitorRewardAd
     * needs a single null check.
     */
    private fun nonEmptyVisitorConfig(config: VisitorRewardAdConfig?): VisitorRewardAdConfig? {
        if (config == null) {
            return null
        }

        if (config.codeId.isEmpty()) {
            return null
        }

        return config
    }

    /**
     * Runs its preconditions in a fixed order, each failing one returning Failure with
     * "load_error" and a message; failures after the SdkEventReporter is built are also reported
     * through it. Only when all pass is the loader's result returned.
     */
    private suspend fun watchVisitorRewardAd(
        activity: Activity
    ): RelationResult {
        val thirdPlatformAdConfig = OuterAdConfigManager.getConfig()
        if (thirdPlatformAdConfig == null) {
            LogHelper.logWarn(logTag, "watchVisitorRewardAD: not support ad , please check adConfig [$thirdPlatformAdConfig]")
            return RelationResult.Failure("load_error", errorMsg = "config is null")
        }

        val visitorAdConfig = nonEmptyVisitorConfig(thirdPlatformAdConfig.getVisitorAdConfigValue())
        if (visitorAdConfig == null) {
            LogHelper.logInfo(logTag, "watchVisitorRewardAD: visitor ad config check failure , config = [$visitorAdConfig]")
            return RelationResult.Failure("load_error", errorMsg = "visitor ad config is null")
        }

        val codeId = visitorAdConfig.codeId
        // Joins the user identity and the current millisecond, e.g. "u1" at 1000 gives "u1_1000";
        // the same id goes to both reporters and the request.
        val eventId = UserInfoManager.getIdentity() + "_" + System.currentTimeMillis()

        val adReporter = SdkEventReporter(OuterAdConfigManager.getChannelName(), codeId, eventId)
        adReporter.reportClose()

        // The limit check comes before the activity and SDK checks, so it can reset stale daily
        // counters even when no ad is requested.
        if (!isVisitorAdAvailable(visitorAdConfig)) {
            LogHelper.logInfo(logTag, "watchVisitorRewardAD: load count or show count not available to load reward ad")
            adReporter.reportFailure(null, "load count or show count not available")
            return RelationResult.Failure("load_error", errorMsg = "load count or show count not available")
        }

        if (!activity.isActivityReady()) {
            LogHelper.logInfo(logTag, "watchVisitorRewardAD: activity is not alive")
            adReporter.reportFailure(null, "activity is not alive")
            return RelationResult.Failure("load_error", errorMsg = "activity is not alive")
        }

        // Suspends until SDK init finishes; on failure its reasonName is both the reported reason
        // and the returned errorMsg.
        val initResult = OuterAdClientManager.waitSDKInit(activity)
        if (!initResult.isSuccess()) {
            LogHelper.logInfo(logTag, "watchVisitorRewardAD: sdk init failure , reason = [${initResult.reasonName}]")
            adReporter.reportFailure(null, initResult.reasonName)
            return RelationResult.Failure("load_error", errorMsg = initResult.reasonName)
        }

        // Uses the type value of the same config: 1 picks the secondary service, 2 the primary,
        // anything else gives null and fails here.
        val rewardAdLoader = prepareRewardAdLoader(thirdPlatformAdConfig.getTypeValue())
        if (rewardAdLoader == null) {
            LogHelper.logInfo(logTag, "watchVisitorRewardAD: reward ad loader is null")
            adReporter.reportFailure(null, "reward ad loader is null")
            return RelationResult.Failure("load_error", errorMsg = "reward ad loader is null")
        }

        val newRewardEventReporter = RewardAdEventCallback(
            RewardAdEventReporterParam(
                eventId,
                "visitor",
                codeId,
                logTag,
                OuterAdConfigManager.getChannelName(thirdPlatformAdConfig.getTypeValue())
            )
        )

        // The request holds the activity only through a WeakReference, and its callback is the
        // combined reporter that also updates the daily counters.
        val loadAdParam = RewardAdRequestParam(
            eventId = eventId,
            codeId = codeId,
            activity = WeakReference(activity),
            rewardAdCallback = createCombinedReporter(adReporter, newRewardEventReporter)
        )

        // tryToUnlockVisitor reads hasReward from a Success result to decide whether the visitor
        // is unlocked.
        return rewardAdLoader.request(loadAdParam)
    }

    /**
     * Forwards each ad event to both reporters. Only onLoadStart and onRewardComplete change the
     * daily counters: the first raises the load count, the second raises play and reward counts.
     * onRewardEcpm goes only to the second reporter.
     */
    private fun createCombinedReporter(
        adReporter: SdkEventReporter,
        newRewardEventReporter: RewardAdEventCallback
    ): RewardAdCallback {

        return object : RewardAdCallback {
            override fun onAdClick() {
                adReporter.reportClick()
                newRewardEventReporter.onAdClick()
            }

            override fun onShowError(code: Int?, msg: String?) {
                adReporter.reportError(code, msg)
                newRewardEventReporter.onShowError(code, msg)
            }

            override fun onShowCancel() {
                adReporter.reportShow()
                newRewardEventReporter.onShowCancel()
            }

            override fun onLoadFailure(code: Int?, msg: String?) {
                adReporter.reportFailure(code, msg)
                newRewardEventReporter.onLoadFailure(code, msg)
            }

            override fun onShow() {
                adReporter.reportLoad()
                newRewardEventReporter.onShow()
            }

            override fun onLoadStart() {
                increaseLoadCount()
                newRewardEventReporter.onLoadStart()
            }

            override fun onRewardComplete(rewardType: String, rewardAmount: Int) {
                adReporter.reportCount(rewardType, rewardAmount)
                newRewardEventReporter.onRewardComplete(rewardType, rewardAmount)
                increaseShowCount()
                increaseGetRewardCount()
            }

            override fun onRewardEcpm(ecpm: String?, currency: String) {
                newRewardEventReporter.onRewardEcpm(ecpm, currency)
            }
        }
    }

    /**
     * Returns 0 when the config or its visitor part is missing; unlike watchVisitorRewardAd it
     * does not reject an empty codeId.
     */
    fun getShowVisitorAdMaxUserIndex(): Int {
        val adConfig = OuterAdConfigManager.getConfig()
        if (adConfig == null) {
            LogHelper.logWarn(logTag, "getShowVisitorAdMaxUserIndex: not support to show ad , please check config [$adConfig]")
            return 0
        }

        val visitorAdConfig = adConfig.getVisitorAdConfigValue()
        if (visitorAdConfig == null) {
            LogHelper.logInfo(logTag, "getShowVisitorAdMaxUserIndex: visitorAdConfig is null")
            return 0
        }

        return visitorAdConfig.showVisitorAdMaxUserIndex
    }

    /**
     * Read-only: e.g. maxShowCount 5 with play count 3 and last play today gives 2; a stored count
     * of 7 gives 0 through coerceAtLeast; a last play on another day gives 5 without resetting the
     * stored count.
     */
    fun getVisitorAdRemainingShowCount(): Int {
        val adConfig = OuterAdConfigManager.getConfig() ?: return 0
        val visitorAdConfig = adConfig.getVisitorAdConfigValue() ?: return 0

        val lastPlayTime = SpHelper.getVisitorAdLastPlayTime()
        if (!TimeFormatHelper.isToday(lastPlayTime)) {
            return visitorAdConfig.maxShowCount
        }

        return (visitorAdConfig.maxShowCount - SpHelper.getVisitorAdTodayPlayCount()).coerceAtLeast(0)
    }

    /**
     * Read-only counterpart of isVisitorAdAvailable: works out remaining load, play and reward
     * counts, treating a counter not stamped today as unused, and returns the smallest. Example:
     * 4, 2 and 3 remaining give 2.
     */
    fun getTodayVisitorRewardAdAvailableCount(): Int {
        val adConfig = OuterAdConfigManager.getConfig()
        if (adConfig == null) {
            LogHelper.logWarn(logTag, "getTodayVisitorRewardAdAvailableCount: not support to show ad , please check config [$adConfig]")
            return 0
        }

        val visitorAdConfig = adConfig.getVisitorAdConfigValue()
        if (visitorAdConfig == null) {
            LogHelper.logInfo(logTag, "getTodayVisitorRewardAdAvailableCount: visitor ad config is null")
            return 0
        }

        LogHelper.logInfo(logTag, "getTodayVisitorRewardAdAvailableCount: ")

        val lastLoadTime = SpHelper.getVisitorAdLastLoadTime()
        val loadRemainingCount = if (TimeFormatHelper.isToday(lastLoadTime)) {
            (visitorAdConfig.maxLoadCount - SpHelper.getVisitorAdTodayLoadCount()).coerceAtLeast(0)
        } else {
            visitorAdConfig.maxLoadCount
        }

        val lastPlayTime = SpHelper.getVisitorAdLastPlayTime()
        val playRemainingCount = if (TimeFormatHelper.isToday(lastPlayTime)) {
            (visitorAdConfig.maxShowCount - SpHelper.getVisitorAdTodayPlayCount()).coerceAtLeast(0)
        } else {
            visitorAdConfig.maxShowCount
        }

        val lastGetRewardTime = SpHelper.getVisitorAdLastGetRewardTime()
        val getRewardRemainingCount = if (TimeFormatHelper.isToday(lastGetRewardTime)) {
            (visitorAdConfig.todayMaxRewardCount - SpHelper.getVisitorAdGetRewardCount()).coerceAtLeast(0)
        } else {
            visitorAdConfig.todayMaxRewardCount
        }

        return minOf(
            loadRemainingCount,
            playRemainingCount,
            getRewardRemainingCount
        )
    }

    /**
     * A reward time from another day resets only the count to 0 and allows; the time stays old
     * until the next reward. Example: count 3, max 3, time today gives false.
     */
    private fun checkGetRewardCount(maxGetRewardCount: Int): Boolean {
        val lastGetRewardTime = SpHelper.getVisitorAdLastGetRewardTime()
        val getRewardCount = SpHelper.getVisitorAdGetRewardCount()
        val isToday = TimeFormatHelper.isToday(lastGetRewardTime)

        LogHelper.logInfo(
            logTag,
            "lastGetRewardCountCheck: getRewardCount = $getRewardCount , maxGetRewardCount = $maxGetRewardCount , isToday = $isToday"
        )

        if (isToday) {
            return getRewardCount < maxGetRewardCount
        } else {
            SpHelper.setVisitorAdGetRewardCount(0)
            return true
        }
    }

    /**
     * Same rule for loads; because the other-day branch returns true without reading the max, a
     * maxLoadCount of 0 still passes when no load is stamped today.
     */
    private fun checkLoadCount(maxLoadCount: Int): Boolean {
        val lastLoadTime = SpHelper.getVisitorAdLastLoadTime()
        val loadCount = SpHelper.getVisitorAdTodayLoadCount()
        val isToday = TimeFormatHelper.isToday(lastLoadTime)

        LogHelper.logInfo(
            logTag,
            "lastLoadCountCheck: loadCount = $loadCount , maxLoadCount = $maxLoadCount , isToday = $isToday"
        )

        return when (isToday) {
            true -> loadCount < maxLoadCount
            false -> {
                SpHelper.setVisitorAdTodayLoadCount(0)
                true
            }
        }
    }

    /**
     * Same rule for plays, keyed on the last play time, which is stamped only when a reward
     * completes.
     */
    private fun checkShowCount(maxShowCount: Int): Boolean {
        val lastShowTime = SpHelper.getVisitorAdLastPlayTime()
        val showCount = SpHelper.getVisitorAdTodayPlayCount()
        val isToday = TimeFormatHelper.isToday(lastShowTime)

        LogHelper.logInfo(
            logTag,
            "lastShowCountCheck: showCount = $showCount , maxShowCount = $maxShowCount , isToday = $isToday"
        )

        return when (isToday) {
            true -> showCount < maxShowCount
            false -> {
                SpHelper.setVisitorAdTodayPlayCount(0)
                true
            }
        }
    }

    /**
     * A known type whose service resolved to null also yields null here, which
     * watchVisitorRewardAd reports as "reward ad loader is null".
     */
    private fun prepareRewardAdLoader(type: Int): AdParamRequester? {
        val adServices: AdServices? = if (type == 1) {
            secondaryRewardLoader
        } else if (type == 2) {
            primaryRewardLoader
        } else {
            LogHelper.logWarn(logTag, "prepareRewardAdLoader: type [$type] is not supported")
            null
        }
        return adServices?.adParamRequester()
    }

    /**
     * Result codes sent to the callback: -1 when the dialog shows, 0 after an unlocking reward, 1
     * when the attempt does not unlock, 2 when the charge path is taken while the activity is
     * ready.
     */
    fun showRewardAdDialog(
        visitorActivity: BaseKtActivity,
        adSDKType: String,
        visitorRewardAdResultCallback: (result: Int) -> Unit
    ) {
        val reporter = RewardAdEventReporter("visitor", null, "Limit")
        reporter.reportSkip()

        dialogReference?.get()?.let {
            it.cancel("use want to unlock another visitor")
        }
        reporter.reportClose()

        val param = RewardAdDialogParam(
            getString(R.string.dialog_visitor_unlock_title),
            getString(R.string.dialog_visitor_unlock_message),
            getString(R.string.dialog_visitor_unlock_watch_ad),
            getString(R.string.dialog_visitor_unlock_normal_charge),
            callback = object : DialogCallback {
                // The watch path runs here with the dialog held weakly; it returns early if the
                // activity is not ready, cancels any earlier unlock job, then starts the unlock
                // through runOnCoroutine.
                override fun setDialogRef(dialog: WeakReference<PopupDialog>) {
                    EventReporter.reportVisitorFreeUnlockDialogUnlock(adSDKType)
                    reporter.reportReward()

                    if (!visitorActivity.isActivityReady()) {
                        LogHelper.logWarn(logTag, "watchAd: activity is not alive when user want to watch ad")
                        return
                    }

                    dialogReference?.get()?.let {
                        it.cancel("user want to unlock another visitor")
                    }

                    val job = visitorActivity.runOnCoroutine {
                        val acCommonConfig = visitorActivity.mAcCommonConfig

                        // BlockAll is set only for the ad attempt; the finally block below sets
                        // BlockOnly with 7 afterwards, whatever value was there before.
                        acCommonConfig?.typePolicy = VisibilityPolicy.BlockAll
                        LoadingDialogHelper.showDialog(visitorActivity)
                        // try/finally dismisses the loading dialog and resets the policy even when
                        // the unlock throws or the job is cancelled.
                        val unlock = try {
                            tryToUnlockVisitor(visitorActivity, reporter, adSDKType)
                        } finally {
                            LoadingDialogHelper.dismiss(visitorActivity)
                            visitorActivity.mAcCommonConfig?.typePolicy = VisibilityPolicy.BlockOnly(setOf(7))
                        }
                        if (unlock) {
                            // The dialog is held weakly, so it may already be gone; the callback
                            // still receives 0.
                            val dialogBox = dialog.get()
                            dialogBox?.dismiss()
                            visitorRewardAdResultCallback(0)
                        } else {
                            // The dialog stays open only while limits still allow another attempt,
                            // letting the user retry; this call can also reset stale counters, and
                            // the callback gets 1 either way.
                            val canUnlock = stillCanUnlockUser()
                            if (!canUnlock) {
                                dialog.get()?.dismiss()
                            }
                            visitorRewardAdResultCallback(1)
                        }
                    }
                    // Stored after launch so the next watch or dialog request can cancel this job.
                    dialogReference = WeakReference(job)
                }

                override fun onDialogShow() {
                    reporter.reportShow()
                    visitorRewardAdResultCallback(-1)
                }

                // Reports the charge choice before checking the activity, so the event is sent
                // even when code 2 is not.
                override fun onDialogDismiss() {
                    EventReporter.reportVisitorFreeUnlockDialogChargeVip(adSDKType)

                    reporter.reportClick()
                    if (!visitorActivity.isActivityReady()) {
                        LogHelper.logWarn(logTag, "clickVip: activity is not alive when user want to click charge vip")
                        return
                    }
                    visitorRewardAdResultCallback(2)
                }
            }
        )

        RewardAdDialogHelper.showDialog(
            visitorActivity,
            param
        )
    }

    /**
     * Same limit checks as watchVisitorRewardAd, without the codeId check; returns false when
     * config or its visitor part is missing.
     */
    private fun stillCanUnlockUser(): Boolean {
        val thirdPlatformAdConfig = OuterAdConfigManager.getConfig() ?: return false
        val visitorAdConfig = thirdPlatformAdConfig.getVisitorAdConfigValue()
        if (visitorAdConfig == null) {
            LogHelper.logWarn(logTag, "stillCanUnlockUserByRewardAd: visitor ad config is null")
            return false
        }

        val isVisitorAdAvailable = isVisitorAdAvailable(visitorAdConfig)
        if (!isVisitorAdAvailable) {
            LogHelper.logWarn(logTag, "stillCanUnlockUserByRewardAd: visitor reward ad is not available")
        }
        return isVisitorAdAvailable
    }

    /**
     * Returns true only for a Success with hasReward; a Success without it returns false with no
     * extra event, and a Failure reports its msg, errorCode and errorMsg plus the interruption
     * event with adSDKType before returning false.
     */
    private suspend fun tryToUnlockVisitor(
        activity: BaseKtActivity,
        reporter: RewardAdEventReporter,
        adSDKType: String
    ): Boolean {
        LogHelper.logInfo(logTag, "tryToUnlockVisitor: ")
        val visitorAdResult = watchVisitorRewardAd(activity)
        when (visitorAdResult) {
            is RelationResult.Success -> {
                reporter.reportLoadStart()
                val hasReward = visitorAdResult.hasReward
                if (hasReward) {
                    reporter.reportLoadFailure()
                    return true
                } else {
                    return false
                }
            }

            is RelationResult.Failure -> {
                reporter.reportShowFailure(
                    visitorAdResult.msg,
                    visitorAdResult.errorCode,
                    visitorAdResult.errorMsg
                )
                EventReporter.reportVisitorAdWatchInterruptToChargeVip(visitorAdResult.msg, adSDKType)
                return false
            }
        }
    }
}
