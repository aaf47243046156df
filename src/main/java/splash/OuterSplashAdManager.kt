/*
 * Decides whether a third-party splash ad may be shown on cold launch or on return to the
 * foreground, loads it through an SDK-specific loader, and tracks its progress. onEnterBackground
 * stamps the background time, pauses the current load session and may preload. onReturnForeground
 * passes a few gates, then calls checkSplashAdAvailable, which runs config, chat/call,
 * foreground-activity, background-interval, safety and ad-place checks in a fixed order before the
 * ad page is opened through RouterHelper. loadSplashAd moves state from 0 to 1; callers must later
 * call markSplashAdShowing or resetState, because any non-idle state makes every later check fail.
 * Daily counts and last load and show times are persisted through SpHelper.
 */
package splash

import ads.service.ActivityChecker
import ads.service.SplashAdAbility
import ad.OuterAdClientManager
import ad.OuterAdConfigManager
import ads.api.SplashAdLoader
import android.app.Activity
import android.content.Context
import app.ad.result.AdState
import app.ads.splash.AdSdk
import app.chat.call2.CallActionView
import app.config2.ChatCallHelper
import app.config3.ActivityFilter
import app.helper.AppScopeHelper
import app.helper.EventReporter
import app.helper.RouterHelper
import app.helper.SpHelper
import app.helper.TimeFormatHelper
import app.hook.AdMobService
import app.log.LogHelper
import app.room.message.RoomMsgListener
import app.util2.ActivityUtils
import app.version.callback.ConversationCallback
import com.solvotec.ad.SplashAdActivity
import com.solvotec.commonbase.base.activity.BaseKtActivity
import com.solvotec.commonbase.constant.isGoogle
import com.solvotec.commonbase.dao.resp.SplashAdConfig
import com.solvotec.commonbase.dao.resp.ThirdPlatformAdConfig
import com.solvotec.media.picker.MediaPickerHelper
import kotlinx.coroutines.launch
import app.room.service.RoomHelperService
import java.lang.ref.WeakReference
import kotlin.time.Duration.Companion.seconds

/**
 * 第三方开屏广告管理器
 */
object OuterSplashAdManager {

    /**
     * Log tag shared by every log line of this object.
     */
    private const val TAG = "OuterSplashAdManager"

    /**
     * Minimum age of preloaded data before preloadCheck preloads again; 3600 seconds is 3,600,000
     * ms, so at most one preload per hour.
     */
    private const val DATA_EXPIRE_SECONDS = 3600

    /**
     * AdMob 的 sdk 类型
     */
    private const val SDK_TYPE_ADMOB = 2

    /**
     * 为 true 时, 下一次回前台跳过开屏广告
     */
    @Volatile
    private var skipForegroundSplash = false

    /**
     * 当前开屏广告的加载会话
     */
    private var callback: SplashLoadSession? = null

    /**
     * 0: 空闲, 1: 加载中, 2: 展示中
     */
    @Volatile
    private var state = 0

    /**
     * 用户退至后台时间
     */
    private var backgroundTime: Long = 0

    /**
     * 预加载时间
     */
    private var preloadTime: Long? = null

    /**
     * 判断当前活动是否是开屏或中转活动
     */
    private var activityChecker: ActivityChecker? = null

    /**
     * Created on first use and then reused; every report from loadSplashAd goes through this
     * single instance together with the session it belongs to.
     */
    private val splashAdHolder by lazy(LazyThreadSafetyMode.NONE) { SplashEventReporter() }

    /**
     * 开屏广告是否正在展示中
     */
    val isShowing: Boolean
        get() = state == 2

    /**
     * 上一个开屏广告是否已处理
     */
    val isIdle: Boolean
        get() = state == 0

    /**
     * 本次回前台是否已触发开屏广告检查
     */
    @Volatile
    private var hasTriggeredForeground = false

    /**
     * 加载时使用的开屏广告加载器, 宿主销毁时释放
     */
    private var splashAdLoaderRef: WeakReference<SplashAdLoader?>? = null

    /**
     * Each router service below is looked up once, on first access, and the result is cached by
     * lazy, a null result included. NONE mode adds no locking, so first access is expected from
     * one thread.
     */
    private val flutterService by lazy(LazyThreadSafetyMode.NONE) {
        RouterHelper.getService(ActivityFilter::class.java)
    }

    private val roomService by lazy(LazyThreadSafetyMode.NONE) {
        RouterHelper.getService(RoomHelperService::class.java)
    }

    private val matchService by lazy(LazyThreadSafetyMode.NONE) {
        RouterHelper.getService(ChatCallHelper::class.java)
    }

    private val callService by lazy(LazyThreadSafetyMode.NONE) {
        RouterHelper.getService(CallActionView::class.java)
    }

    private val chatCallService by lazy(LazyThreadSafetyMode.NONE) {
        RouterHelper.getService(ConversationCallback::class.java)
    }

    /**
     * Chooses the service by the configured SDK type and asks it for its splash loader; any type
     * other than 1 or SDK_TYPE_ADMOB logs a warning and yields null. This variant keeps no
     * reference, so preloads made through it are not released by onHostDestroy.
     */
    private fun getSplashAdLoader(): SplashAdLoader? {
        val sdkType = OuterAdConfigManager.getConfigType()
        return when (sdkType) {
            1 -> RouterHelper.getService(RoomMsgListener::class.java)
            SDK_TYPE_ADMOB -> RouterHelper.getService(AdMobService::class.java)
            else -> {
                LogHelper.logWarn(TAG, "getSplashAdLoader: sdk type [${sdkType}] is not supported")
                null
            }
        }?.splashAdLoader()
    }

    /**
     * Same lookup as getSplashAdLoader, but the result is also remembered weakly so onHostDestroy
     * can release it.
     */
    private fun getSplashAdLoader2(): SplashAdLoader? {
        val sdkType = OuterAdConfigManager.getConfigType()
        val splashAdLoader = when (sdkType) {
            1 -> RouterHelper.getService(RoomMsgListener::class.java)
            SDK_TYPE_ADMOB -> RouterHelper.getService(AdMobService::class.java)
            else -> {
                LogHelper.logWarn(TAG,  "getSplashAdLoader: sdk type [${sdkType}] is not supported")
                null
            }
        }?.splashAdLoader()

        // Overwrites any earlier reference, even with a null loader; only the loader from the
        // latest load can be released later.
        splashAdLoaderRef = WeakReference(splashAdLoader)
        return splashAdLoader
    }

    /**
     * Releases the loader kept by the last load, then returns the manager to idle with no session
     * and no foreground trigger pending.
     */
    fun onHostDestroy() {
        LogHelper.logInfo(TAG, "hostDestroy: ")

        // Release must run before clear(), since get() returns null once the reference is cleared.
        splashAdLoaderRef?.get()?.release()
        splashAdLoaderRef?.clear()
        splashAdLoaderRef = null

        resetState()
        resetSplashState()
    }

    /**
     * 打点用
     */
    private fun getSdkName(sdkType: Int) = when (sdkType) {
        // Labels used only in reported events; an unknown type gives an empty name.
        1 -> "GroMore"
        SDK_TYPE_ADMOB -> "ADMob"
        else -> ""
    }

    /**
     * 等待 sdk 初始化完成后加载开屏广告
     */
    fun loadSplashAd(config: SplashAdConfig, ability: SplashAdAbility, scene: String) {
        // Must run on a thread where the caller's lifecycle scope can launch; the coroutine is
        // cancelled with that scope.
        LogHelper.logInfo(TAG, "loadSplashAd: ")
        // Set before the coroutine starts, so isIdle turns false at once and a second check
        // started meanwhile fails in splashShowSafeCheck.
        state = 1
        ability.getLifecycleScope().launch {
            // countDown is in seconds; a failure or timeout ends the load with
            // onSplashAdLoadFailed.
            val initResult = OuterAdClientManager.waitSDKInit(ability.getActivity(), config.countDown.seconds)
            // Both early exits below reset state to idle and call onSplashAdClosed, so the caller
            // always continues as if the ad had closed.
            if (!initResult.isSuccess()) {
                LogHelper.logWarn(TAG, "loadSplashAd: waitSdkInitResult failure , reason = [${initResult.reasonName}]")
                EventReporter.reportSplashAdSdkInitFailure(initResult.reasonName, scene, OuterAdConfigManager.getChannelName(), config.splashAdType)
                resetState()
                ability.onSplashAdClosed()
                return@launch
            }

            // This is the only call that records the loader for onHostDestroy.
            val splashAdLoader = getSplashAdLoader2()
            if (splashAdLoader == null) {
                LogHelper.logWarn(TAG, "loadSplashAd: splash ad loader is null")
                resetState()
                ability.onSplashAdClosed()
                return@launch
            }

            LogHelper.logInfo(TAG, "loadSplashAd: sdk init success , start load")
            // The session is stored in callback so onEnterBackground and onReturnForeground can
            // pause and resume it.
            val session = SplashLoadSession(scene, config)
            callback = session
            // The load event is reported before the SDK call, so it is counted even if the loader
            // fails at once.
            splashAdHolder.report(AdState.SplashAdLoad, session)
            // Every state the loader sends back is reported against the same session; this method
            // never sets state to 2 itself.
            splashAdLoader.loadSplashAd(config, ability) { adState ->
                splashAdHolder.report(adState, session)
            }
        }
    }

    /**
     * 记录开屏广告开始加载
     */
    fun markSplashAdStartLoad() {
        // Persists a load mark and time through SpHelper; dailyLoadTimesCheck later reads the last
        // load time and the daily load count from SpHelper.
        LogHelper.logInfo(TAG, "markSplashAdStartLoad: ")
        SpHelper.markStartLoadSplashAdForSceneTrigger()
        SpHelper.recordSplashAdLoadTime()
    }

    /**
     * 记录开屏广告开始展示
     */
    fun markSplashAdStartToShow() {
        // Persists a show mark and time; splashShowIntervalCheck, dailySplashAdShowTimesCheck and
        // preloadCheck read the last show time.
        LogHelper.logInfo(TAG, "markSplashAdStartToShow: ")
        SpHelper.markStartToShowSplashAdForSceneTrigger()
        SpHelper.recordSplashAdShowTime()
    }

    /**
     * 设置开屏广告正在展示中
     */
    fun markSplashAdShowing() {
        // While state is 2, isShowing is true and every new availability check fails until
        // resetState runs.
        state = 2
    }

    /**
     * 重置开屏广告状态
     */
    fun resetState() {
        // Also called on load failure, in clearAdCache and in onHostDestroy; it leaves callback
        // and hasTriggeredForeground untouched.
        state = 0
    }

    /**
     * Clears the daily show count and both timestamps, so the next preloadCheck treats preload
     * data as expired and onReturnForeground does nothing until the app goes to the background
     * again.
     */
    fun clearAdCache() {
        LogHelper.logInfo(TAG, "clearAdCache")
        // Passing true clears the stored count; the same call clears it at a day change in
        // dailySplashAdShowTimesCheck.
        SpHelper.updateSplashAdShowCount(true)
        backgroundTime = 0
        preloadTime = 0
        resetState()
    }

    /**
     * 清除加载会话与回前台触发标记
     */
    fun resetSplashState() {
        // Dropping the session means later background and foreground events no longer pause or
        // resume it; clearing the flag lets the next return to the foreground trigger a check
        // again.
        callback = null
        hasTriggeredForeground = false
    }

    /**
     * Check if the interval between the last ad show time and the current time is greater than the configured interval
     */
    private fun splashShowIntervalCheck(splashAdScene: String, splashAdConfig: SplashAdConfig, sdkName: String): Boolean {
        // Uses server time for both the current and the last show time, so the gap does not depend
        // on the device clock.
        LogHelper.logInfo(TAG, "splashShowIntervalCheck: ")
        val lastShowAdTime = SpHelper.lastShowSplashAdTime
        val configInterval = splashAdConfig.interval

        // A negative interval counts as bad config and blocks the ad; zero lets every show pass.
        if (configInterval < 0) {
            LogHelper.logInfo(TAG, "splashShowIntervalCheck: config show interval exception , it is ${configInterval}")
            EventReporter.reportOuterSplashAdCheck(false, "ConfigException", splashAdScene, sdkName, splashAdConfig.splashAdType)
            return false
        }

        val currentTime = TimeFormatHelper.getServerTimeMillis()
        val interval = currentTime - lastShowAdTime
        LogHelper.logInfo(TAG, "splashShowIntervalCheck: currentTime = $currentTime , lastShowAdTime = $lastShowAdTime , difference = $interval , config interval = ${configInterval.seconds.inWholeMilliseconds}")

        // Example: interval 30 gives 30,000 ms; a last show 20,000 ms ago is refused, one
        // 30,000 ms ago is allowed.
        return interval >= configInterval.seconds.inWholeMilliseconds
    }

    /**
     * 根据上一个开屏广告所处的状态及当前页面和用户状态, 判断是否可以安全展示开屏广告
     */
    private fun splashShowSafeCheck(splashAdScene: String, splashAdType: Int, sdkName: String): Boolean {
        // Checks run in the when order below and the first match decides; every false result, the
        // empty list included, is reported once as InWhiteList by the also block.
        val logHelper = LogHelper
        // A load or show still in progress blocks the check; this failure returns before the also
        // block and has its own report reason.
        if (!isIdle) {
            logHelper.logWarn(TAG, "splashShowSafeCheck: splash ad is loading or showing, state = $state")
            //上一个开屏广告没有处理
            EventReporter.reportOuterSplashAdCheck(false, "LastSplashAdNotDismiss", splashAdScene, sdkName, splashAdType)
            return false
        }

        // Only the first two entries of the activity list are inspected, both by the swipe check
        // and by flutterService.
        var activities = ActivityUtils.getActivityList2().toList()
        if (activities.size > 2) {
            activities =  activities.take(2)
        }

        logHelper.logInfo(TAG, "splashShowSafeCheck: activities = $activities")

        return when {
            activities.isEmpty() -> {
                logHelper.logWarn(TAG, "splashShowSafeCheck: activities list is empty")
                false
            }

            // Only a BaseKtActivity whose config has swipeEnabled set to false blocks; a null
            // config gives null, which is not equal to false, so it passes.
            activities.any { activity ->
                when(activity) {
                    is BaseKtActivity -> {
                        activity.mAcCommonConfig?.swipeEnabled == false
                    }
                    else -> {
                        false
                    }
                }
            }  -> {
                logHelper.logInfo(TAG, "splashShowSafeCheck: exist activity config not supportOuterSplashAd")
                false
            }

            // Each service check below counts only when the service exists and returns true; a
            // missing service never blocks.
            roomService?.isRoomActive() == true -> {
                logHelper.logInfo(TAG, "splashShowSafeCheck: user in room")
                false
            }

            matchService?.isMatching() == true -> {
                logHelper.logInfo(TAG, "splashShowSafeCheck: user in matching")
                false
            }

            matchService?.isMatchCall() == true -> {
                logHelper.logInfo(TAG, "splashShowSafeCheck: user in match call")
                false
            }

            callService?.isActive() == true -> {
                logHelper.logInfo(TAG, "splashShowSafeCheck: user in calling")
                false
            }

            flutterService?.containsRoomActivity(activities) == true -> {
                logHelper.logInfo(TAG, "splashShowSafeCheck: contains transparent flutter activity")
                false
            }

            else -> {
                true
            }
        }.also {  isSafe ->
            if (!isSafe) {
                EventReporter.reportOuterSplashAdCheck(false, "InWhiteList", splashAdScene, sdkName, splashAdType)
            }
        }
    }

    /**
     * 判断当前广告位是否可用
     */
    private fun adPlaceAvailableCheck(splashAdScene: String, splashAdConfig: SplashAdConfig, sdkName: String): Boolean {
        val logHelper = LogHelper

        // Runs the switch, daily load, daily show and interval checks in that order and stops at
        // the first failure, so at most one failure reason is reported per call.
        if (!coldHotLaunchAdAvailable(splashAdScene, splashAdConfig, sdkName)) {
            logHelper.logInfo(TAG, "adPlaceAvailableCheck: cold or hot launch switch has been banned")
            return false
        }

        // The daily load and show checks each return true early on a new day, after resetting
        // their stored counter.
        if (!dailyLoadTimesCheck(splashAdScene, splashAdConfig, sdkName)) {
            logHelper.logInfo(TAG, "adPlaceAvailableCheck: daily load times limited")
            EventReporter.reportOuterSplashAdCheck(false, "LoadCountLimited", splashAdScene, sdkName, splashAdConfig.splashAdType)
            return false
        }

        if (!dailySplashAdShowTimesCheck(splashAdScene, splashAdConfig, sdkName)) {
            logHelper.logInfo(TAG, "adPlaceAvailableCheck: daily show times limited")
            EventReporter.reportOuterSplashAdCheck(false, "CountLimited", splashAdScene, sdkName, splashAdConfig.splashAdType)
            return false
        }

        if (!splashShowIntervalCheck(splashAdScene, splashAdConfig, sdkName)) {
            logHelper.logInfo(TAG, "adPlaceAvailableCheck: ad show interval limited")
            EventReporter.reportOuterSplashAdCheck(false, "TimeIntervalLack", splashAdScene, sdkName, splashAdConfig.splashAdType)
            return false
        }

        return true
    }

    fun turnOnAdMobTestTool(context: Context) {
        // Runs only on Google builds; otherwise returns before any service lookup.
        if (!isGoogle()) {
            //只有谷歌包才测试
            LogHelper.logInfo(TAG, "turnOnAdMobTestTool: current package is not google")
            return
        }
        // Does nothing when no AdMob service is registered.
        RouterHelper.getService(AdMobService::class.java)?.attachContext(context)
    }

    /**
     * 检查用户退至后台的时长是否达到配置的间隔
     */
    private fun checkBackgroundInterval(splashConfig: SplashAdConfig, adSdkType: Int, splashAdScene: String): Boolean {
        val logHelper = LogHelper
        // A negative resume interval counts as bad config; this check runs only for scenes other
        // than cold launch.
        if (splashConfig.progressResumeInterval < 0) {
            logHelper.logInfo(TAG, "backgroundIntervalCheck : config is null or config error")
            EventReporter.reportOuterSplashAdCheck(false, "ConfigException", splashAdScene, AdSdk.getSdkName(adSdkType), splashConfig.splashAdType)
            return false
        }

        // Uses the device clock, like backgroundTime set in onEnterBackground, so both ends of the
        // gap come from the same clock.
        val currentTime = System.currentTimeMillis()
        val interval = currentTime - backgroundTime
        logHelper.logInfo(TAG, "backgroundIntervalCheck : currentTime $currentTime , backgroundTime $backgroundTime , interval $interval , config ${splashConfig.progressResumeInterval.seconds.inWholeMilliseconds}")

        // Example: with progressResumeInterval 30 the limit is 30,000 ms; a return 12,000 ms after
        // going to the background is refused, one after 30,000 ms passes.
        if (currentTime - backgroundTime < splashConfig.progressResumeInterval.seconds.inWholeMilliseconds) {
            logHelper.logInfo(TAG, "backgroundIntervalCheck : user enter background time smaller than config time ${splashConfig.progressResumeInterval}")
            EventReporter.reportOuterSplashAdCheck(false, "BackgroundIntervalLack", splashAdScene, AdSdk.getSdkName(adSdkType), splashConfig.splashAdType)
            return false
        }
        return true
    }

    /**
     * 检查回前台时的前台活动是否支持展示开屏广告
     */
    fun checkForegroundActivity(activity: Activity): Boolean {
        // Branches are tried in order; the first match rejects the activity, and only a
        // BaseKtActivity that matches none of them is accepted.
        val logHelper = LogHelper
        return when {
            activity is SplashAdActivity -> {
                logHelper.logInfo(TAG, "checkForegroundActivity: is splash ad activity")
                false
            }

            // Without a checker set through setChecker this branch gives null and never rejects.
            activityChecker?.isSplashOrTransit(activity) == true -> {
                logHelper.logInfo(TAG, "checkForegroundActivity: is splash or transit activity")
                false
            }

            MediaPickerHelper.isSelectPicActivity(activity) -> {
                logHelper.logInfo(TAG, "checkForegroundActivity: is select picture activity")
                false
            }

            // The same flutterService test as in splashShowSafeCheck, run on just the given
            // activity.
            flutterService?.containsRoomActivity(listOf(activity)) == true -> {
                logHelper.logInfo(TAG, "checkForegroundActivity: is transparent flutter activity")
                false
            }

            activity !is BaseKtActivity -> {
                logHelper.logInfo(TAG, "checkForegroundActivity: activity is not BaseKtActivity")
                false
            }

            else -> true /* 以上都不满足则继续尝试开屏回前台广告 */
        }
    }

    /**
     * 是否在聊天或通话中
     */
    private val isInChatOrCall get() = chatCallService?.isSelected() == true || chatCallService?.isVisible() == true

    /**
     * 开屏广告检查
     */
    fun checkSplashAdAvailable(scene: String, activity: Activity? = null): SplashAdConfig? {
        // Returns the splash config only when every check passes; each failing check reports its
        // own reason and returns null.
        LogHelper.logInfo(TAG, "checkSplashAdAvailable: scene = $scene")
        // Cold launch never consumes the skip flag; any other scene consumes it here, which also
        // marks the media picker inactive.
        if (scene != "cold" && consumeSkipForegroundSplashAd()) {
            LogHelper.logInfo(TAG, "checkSplashAdAvailable: skip foreground splash ad for media picker")
            return null
        }

        // Missing config is reported with an empty sdk name and type 0, since neither is known
        // yet.
        val config = OuterAdConfigManager.getConfig()
        if (config == null) {
            LogHelper.logWarn(TAG, "checkSplashAdAvailable: config is null")
            EventReporter.reportOuterSplashAdCheck(false, "ConfigException", scene, "", 0)
            return null
        }

        // The sdk name comes from the overall config type, not from splashAdType.
        val sdkName = getSdkName(config.getTypeValue())
        val splashAdConfig = checkAndGetSplashAdConfig(config)
        if (splashAdConfig == null) {
            LogHelper.logWarn(TAG, "checkSplashAdAvailable: splash ad config is null")
            EventReporter.reportOuterSplashAdCheck(false, "SplashAdNotAvailable", scene, sdkName, 0)
            return null
        }

        // Blocks when the conversation service reports either selected or visible; a missing
        // service does not block.
        if (isInChatOrCall) {
            LogHelper.logInfo(TAG, "checkSplashAdAvailable: skip ad")
            EventReporter.reportOuterSplashAdCheck(false, "ChatCallInviteExist", scene, sdkName, splashAdConfig.splashAdType)
            return null
        }

        // Only the return_foreground scene checks the activity; a null activity fails this check.
        if (scene == "return_foreground") {
            if (activity == null || !checkForegroundActivity(activity)) {
                LogHelper.logInfo(TAG, "checkSplashAdAvailable : check foreground activity fail")
                EventReporter.reportOuterSplashAdCheck(false, "BackgroundToForegroundNotInSplashAndActivityNotSupport", scene, sdkName, splashAdConfig.splashAdType)
                return null
            }
        }

        // Cold launch skips the background-interval check, as there was no earlier background time
        // to measure.
        if (scene != "cold" && !checkBackgroundInterval(splashAdConfig, config.getTypeValue(), scene)) {
            LogHelper.logInfo(TAG, "checkSplashAdAvailable : background interval check fail")
            return null
        }

        // The safety check runs before the ad-place checks, so a blocked page does not reach the
        // daily counters.
        if (!splashShowSafeCheck(scene, splashAdConfig.splashAdType, sdkName)) {
            LogHelper.logInfo(TAG, "checkSplashAdAvailable : splash ad not safe to show")
            return null
        }

        if (!adPlaceAvailableCheck(scene, splashAdConfig, sdkName)) {
            LogHelper.logInfo(TAG, "checkSplashAdAvailable: ad placement is not available")
            return null
        }

        // A success is reported once, with a null reason, only after every check has passed.
        EventReporter.reportOuterSplashAdCheck(true, null, scene, sdkName, splashAdConfig.splashAdType)
        return splashAdConfig
    }

    /**
     * 检查冷启动/热启动开屏开关
     */
    private fun coldHotLaunchAdAvailable(splashAdScene: String, splashAdConfig: SplashAdConfig, sdkName: String) : Boolean {
        LogHelper.logInfo(TAG, "coldHotLaunchAdAvailable: sdk is $sdkName ")

        // Every scene other than cold uses the hot launch switch.
        if (splashAdScene != "cold") {
            if (!splashAdConfig.hotLaunchEnabled) {
                LogHelper.logWarn(TAG, "coldHotLaunchAdAvailable: hot launch disabled")
                EventReporter.reportOuterSplashAdCheck(false, "HotLaunchDisabled", splashAdScene, sdkName, splashAdConfig.splashAdType)
                return false
            }
        } else {
            if (!splashAdConfig.coldLaunchEnabled) {
                LogHelper.logWarn(TAG, "coldHotLaunchAdAvailable: cold launch disabled")
                EventReporter.reportOuterSplashAdCheck(false, "ColdLaunchDisabled", splashAdScene, sdkName, splashAdConfig.splashAdType)
                return false
            }
        }
        return true
    }

    /**
     * 消费一次跳过回前台开屏广告的标记, 标记存在时返回 true
     */
    private fun consumeSkipForegroundSplashAd(): Boolean {
        // The flag is one-shot: the first check after it is set returns true and clears it, and
        // later checks return false until onEnterBackground sets it again.
        if (!skipForegroundSplash) {
            return false
        }

        skipForegroundSplash = false
        // Marks the picker inactive while consuming the flag, so the next onEnterBackground does
        // not set the flag again because of the same picker use.
        MediaPickerHelper.setPickerActive(false)
        LogHelper.logInfo(TAG, "consumeSkipForegroundSplashAd: skip foreground splash ad for media picker")
        return true
    }

    /**
     * 判断今日加载开屏广告的次数是否没有超出后台配置
     */
    private fun dailyLoadTimesCheck(splashAdScene: String, splashAdConfig: SplashAdConfig, sdkName: String): Boolean {
        LogHelper.logInfo(TAG, "dailyLoadTimesCheck: ")
        val lastLoadTime = SpHelper.lastSplashAdLoadTime
        val currentTime = TimeFormatHelper.getServerTimeMillis()

        // On a new day the counter is cleared and true is returned at once, before maxLoadCount is
        // validated.
        if (!TimeFormatHelper.isSameDay(lastLoadTime, currentTime)) {
            LogHelper.logInfo(TAG, "dailyLoadTimesCheck: is not same day , clear load times")
            SpHelper.updateDailySplashAdLoadTimes(true)
            return true
        }

        val dailyLoadTimes = SpHelper.dailySplashAdLoadTimes
        val configCount = splashAdConfig.maxLoadCount

        // A negative limit counts as bad config; a limit of 0 passes this branch but blocks
        // through the comparison below.
        if (configCount < 0) {
            LogHelper.logInfo(TAG, "dailyLoadTimesCheck: config load count exception , it is ${configCount}")
            EventReporter.reportOuterSplashAdCheck(false, "ConfigException", splashAdScene, sdkName, splashAdConfig.splashAdType)
            return false
        }

        LogHelper.logInfo(TAG, "dailyLoadTimesCheck: today load ad times = $dailyLoadTimes , config load times = $configCount")
        // Example: maxLoadCount 5 with 4 loads today passes; with 5 loads it fails.
        return dailyLoadTimes < configCount
    }

    /**
     * 判断今日开屏广告的展示次数是否超出后台配置
     */
    private fun dailySplashAdShowTimesCheck(splashAdScene: String, splashAdConfig: SplashAdConfig, sdkName: String): Boolean {
        LogHelper.logInfo(TAG, "dailySplashAdShowTimesCheck: ")
        val lastShowAdTime = SpHelper.lastShowSplashAdTime
        val currentTime = TimeFormatHelper.getServerTimeMillis()

        // Same day logic as dailyLoadTimesCheck, measured from the last show time and using the
        // show counter instead.
        if (!TimeFormatHelper.isSameDay(lastShowAdTime, currentTime)) {
            LogHelper.logInfo(TAG, "dailySplashAdShowTimesCheck: is not same day , clear show times")
            SpHelper.updateSplashAdShowCount(true)
            return true
        }

        val dailyShowTimes = SpHelper.splashAdShowCount
        val configCount = splashAdConfig.maxCount

        if (configCount < 0) {
            LogHelper.logInfo(TAG, "dailySplashAdShowTimesCheck: config show count exception , it is ${configCount}")
            EventReporter.reportOuterSplashAdCheck(false, "ConfigException", splashAdScene, sdkName, splashAdConfig.splashAdType)
            return false
        }

        LogHelper.logInfo(TAG, "dailySplashAdShowTimesCheck: today show ad times = $dailyShowTimes , config show times = $configCount")
        // Example: maxCount 3 with 3 shows today fails; with 2 it passes.
        return dailyShowTimes < configCount
    }

    /**
     * 校验并获取开屏广告配置
     */
    private fun checkAndGetSplashAdConfig(config: ThirdPlatformAdConfig): SplashAdConfig? {
        // Each branch reads getSplashAdConfigValue again; the first failing condition returns
        // null, in the order missing config, null type, type 0, empty code id.
        val logHelper = LogHelper
        return when {
            config.getSplashAdConfigValue() == null -> {
                logHelper.logWarn(TAG, "checkAndGetSplashAdConfig: splash ad config is null")
                null
            }

            config.getSplashAdConfigValue()?.splashAdType == null -> {
                logHelper.logWarn(TAG, "checkAndGetSplashAdConfig: splash ad type is null")
                null
            }

            // A splashAdType of 0 is rejected like a missing type. An empty or null codeId is
            // rejected too, so callers always get a non-empty code id.
            config.getSplashAdConfigValue()?.splashAdType == 0 -> {
                logHelper.logWarn(TAG, "checkAndGetSplashAdConfig: sdk type is unknown")
                null
            }

            config.getSplashAdConfigValue()?.codeId.isNullOrEmpty() -> {
                logHelper.logWarn(TAG, "checkAndGetSplashAdConfig: code id is null")
                null
            }

            else -> {
                // 外部开屏广告
                config.getSplashAdConfigValue()
            }
        }
    }

    /**
     * 设置开屏/中转 Activity 检查器
     */
    fun setChecker(checker: ActivityChecker) {
        // Replaces any earlier checker; checkForegroundActivity and
        // activityStackContainsTransitOrSplash use it.
        activityChecker = checker
    }

    /**
     * 预加载检查
     */
    fun preloadCheck() {
        // The preload check event is reported on every call, before any condition is tested.
        LogHelper.logInfo(TAG, "preloadCheck: ")
        EventReporter.reportOuterSplashAdPreloadCheck()

        // Missing or invalid config ends the check silently, without a failure report.
        val config = OuterAdConfigManager.getConfig() ?: return
        val splashConfig = checkAndGetSplashAdConfig(config) ?: return

        if (!splashConfig.needPreload) return

        val preloadCodeId = splashConfig.codeId
        if (preloadCodeId.isEmpty()) {
            LogHelper.logWarn(TAG, "preloadCheck: code id is empty")
            return
        }

        // The preload is bound to the top alive activity at call time; with none, nothing is
        // preloaded.
        val activity = ActivityUtils.getAliveTopActivity()
        if (activity == null) {
            LogHelper.logWarn(TAG, "preloadCheck: activity is null or not alive")
            return
        }

        // Server time is used for both the interval and the expiry checks.
        val currentTime = TimeFormatHelper.getServerTimeMillis()
        // Example: interval 60 gives 60,000 ms; if the last show was 40,000 ms ago the preload is
        // skipped.
        if (currentTime - SpHelper.lastShowSplashAdTime < splashConfig.interval.seconds.inWholeMilliseconds) {
            LogHelper.logInfo(TAG, "preloadCheck : interval limited")
            EventReporter.reportOuterSplashAdPreloadCheckFailure("show interval limited")
            return
        }

        // A null preloadTime counts as 0, so the first preload is never blocked by expiry.
        val localPreloadTime = preloadTime ?: 0L
        if (currentTime - localPreloadTime < DATA_EXPIRE_SECONDS.seconds.inWholeMilliseconds) {
            LogHelper.logInfo(TAG, "preloadCheck : preload data is not expire")
            EventReporter.reportOuterSplashAdPreloadCheckFailure("preload data is not expire")
            return
        }

        // Runs in the app-wide scope, so the preload is not tied to the activity's lifecycle.
        AppScopeHelper.launch {
            // If the SDK is not ready, preloadTime is left unchanged, so the next call tries
            // again.
            if (!OuterAdClientManager.isReady()) {
                LogHelper.logInfo(TAG, "preloadCheck: sdk is not init")
                return@launch
            }
            // The time is stored before the preload runs, so a failing preload still blocks
            // another one for an hour.
            preloadTime = TimeFormatHelper.getServerTimeMillis()
            getSplashAdLoader()?.preload(preloadCodeId, activity)
        }
    }

    /**
     * 用户退到后台进行预加载
     */
    fun onEnterBackground() {
        LogHelper.logInfo(TAG, "enterBackground: ")

        // 媒体选择器使用中时, 跳过下一次回前台的开屏广告
        if (MediaPickerHelper.isPickerActive) {
            // Only sets the flag; it is consumed by the next checkSplashAdAvailable for a scene
            // other than cold, or by onReturnForeground.
            skipForegroundSplash = true
            LogHelper.logInfo(TAG, "enterBackground: picker active, skip next foreground splash ad")
        }

        // Device-clock time; a non-zero value is what allows onReturnForeground to run at all.
        backgroundTime = System.currentTimeMillis()
        // Pauses the current load session, if any; onReturnForeground resumes it.
        callback?.pause()
        //进去后台的时候触发一次预加载
        preloadCheck()
    }

    /**
     * 回前台时的开屏广告逻辑
     */
    fun onReturnForeground(activity: Activity?) {
        // Zero means the app has not gone to the background since start or since clearAdCache, so
        // the return is ignored.
        if (backgroundTime == 0L) {
            return
        }
        LogHelper.logInfo(TAG, "returnForeground: ")
        EventReporter.reportSplashAdSceneTrigger("return_foreground")
        // The session is resumed before any gate, so it resumes even when no new ad is checked.
        callback?.resume()

        // The skip flag is consumed here before the activity checks, so a picker return never
        // shows an ad and the flag is cleared either way.
        if (consumeSkipForegroundSplashAd()) {
            EventReporter.reportReturnForegroundConsumeSplashAd()
            return
        }

        if (activity == null) {
            LogHelper.logWarn(TAG, "returnForeground: activity is null")
            return
        }

        // An ad page or a splash or transit page anywhere in the list stops the check.
        if (activityStackContainsTransitOrSplash()) {
            LogHelper.logWarn(TAG, "returnForeground: activity stack contains transit or splash activity")
            EventReporter.reportReturnForegroundActivityStack()
            return
        }

        // After a successful open the flag stays true until resetSplashState or onHostDestroy
        // clears it, so later returns are ignored.
        if (hasTriggeredForeground) {
            LogHelper.logWarn(TAG, "returnForeground: has trigger return foreground ")
            return
        }

        // The flag is set before the check and cleared only on failure, so a failed check does not
        // block the next return to the foreground.
        hasTriggeredForeground = true
        val splashConfig = checkSplashAdAvailable("return_foreground", activity)
        if (splashConfig == null) {
            LogHelper.logWarn(TAG, "returnForeground: splash ad config is null")
            hasTriggeredForeground = false
            return
        }
        // Opens the ad page with the checked config; loading happens there, not here.
        RouterHelper.openSplashAd(activity, "", "", splashConfig, "return_foreground")
    }

    /**
     * 活动栈中是否存在开屏广告活动或开屏/中转活动
     */
    private fun activityStackContainsTransitOrSplash(): Boolean {
        // Scans the whole activity list, unlike splashShowSafeCheck, which looks only at two
        // entries.
        for (activity in ActivityUtils.getActivityList2()) {
            when {
                // Null entries are logged and skipped; the scan goes on.
                activity == null -> {
                    LogHelper.logWarn(TAG, "activityStackContainsTransitOrSplash: activity is null")
                }

                activity is SplashAdActivity -> {
                    LogHelper.logInfo(TAG, "activityStackContainsTransitOrSplash: contains splashAdActivity")
                    return true
                }

                // Without a checker this branch never matches, so only SplashAdActivity is
                // detected.
                activityChecker?.isSplashOrTransit(activity) == true -> {
                    LogHelper.logInfo(TAG, "activityStackContainsTransitOrSplash: contains splash or transit activity")
                    return true
                }
            }
        }
        // Reached only when no entry matched, including for an empty list.
        return false
    }
}
