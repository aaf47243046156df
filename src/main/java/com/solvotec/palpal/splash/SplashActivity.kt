/*
 * Decides where the app goes at launch and finishes itself afterwards. A re-entry from the
 * launcher while the task already has activities is a hot launch: it routes at once to a splash
 * ad, a push transit or a scheme-link transit. Otherwise a cold launch runs setup checks in a
 * coroutine and hands off to the presenter; `initComplete` then checks login state and may show a
 * cold splash ad before `toHome`. A timeout coroutine started in `init` races these paths, and the
 * flag it sets stops later callbacks from routing a second time. The flags
 * `AppMemoryCache.redirect`, `completed` and `paused` are shared with code outside this activity.
 */
package com.solvotec.palpal.splash

import app.time.SplashAdAbility
import app.time.SplashAdManager
import app.time.TranslateAdServiceProvider
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import bundle.BundleMapper
import app.api.AppMemoryCache
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.constant.isGoogle
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.palpal.R
import app.log.AppLangHelper
import app.log.DeviceRuntimeUtils
import app.log.JsonHelper
import app.log.LogHelper
import common.getResString
import app.helper.AppScopeHelper
import app.helper.Callback
import app.helper.EventReporter
import app.helper.RouterHelper
import app.helper.SpHelper
import app.helper.UserVerifyHelper
import edge.insets.EdgeToEdgeConfig
import kotlin.LazyThreadSafetyMode
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.jessyan.autosize.internal.CancelAdapt
import app.model3.PushExtInfo
import app.util2.ActivityUtils
import app.state.LoadConfig
import app.state.StateViewConfig
import app.state.VisibilityPolicy
import app.common.flow.StringUtils

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity<SplashPresenter>(), SplashContract.View, View.OnClickListener, CancelAdapt, SplashAdAbility {

    companion object {
        const val TAG = "SplashActivity"
    }

    /**
     * Set only by `onNewIntent`; when it is null, readers fall back to `pendingPushData` taken
     * from the launching intent.
     */
    private var pushData: Any? = null

    private var adContainer: FrameLayout? = null

    /**
     * An empty string means there is no deep link; it is read by the hot-launch routing and by
     * `toHome`.
     */
    @JvmField
    var schemeLink: String = ""

    private var userInfoCheckCompleted = false

    /**
     * Becomes true when the page timeout fires; `initComplete` and `onSplashAdClosed` then return
     * without routing.
     */
    private var pageTimeoutHandled = false

    private var pageTimeoutJob: Job? = null

    /**
     * Resolved on first use; when the ad service is not registered this is null, so every ad step
     * is skipped and the flow goes straight to the other routes or home.
     */
    private val splashAdManager: SplashAdManager? by lazy(LazyThreadSafetyMode.NONE) {
        RouterHelper.getService(TranslateAdServiceProvider::class.java)?.getSplashAdManager()
    }

    /**
     * Computed once from the launching intent on first read, so later intents do not change it;
     * newer data goes into `pushData` instead.
     */
    private val pendingPushData: Any? by lazy(LazyThreadSafetyMode.NONE) {
        extractPushData(null)
    }

    /**
     * A timestamp followed by the user identity, fixed for this activity's lifetime so that the
     * create, destroy and timeout events report the same id.
     */
    private val sessionId: String by lazy(LazyThreadSafetyMode.NONE) {
        System.currentTimeMillis().toString() + "_" + UserInfoManager.getIdentity()
    }

    override fun getAdContainer(): ViewGroup? = adContainer

    override fun isAdapterAppLang(): Boolean {
        return false
    }

    override fun getActivity(): Activity = this

    override fun getLifecycleScope(): CoroutineScope = lifecycleScope

    /**
     * The timeout is cancelled first so that it cannot fire and route from an activity that is
     * being destroyed.
     */
    override fun onDestroy() {
        // Cancel page timeout job
        pageTimeoutJob?.cancel()

        // Destroy ad resources unless the splash flow redirected to another page
        if (!AppMemoryCache.redirect) {
            // Skipped when `runRouteAndFinish` has set the redirect flag, which keeps the ad
            // manager intact after the splash has routed elsewhere.
            splashAdManager?.destroy()
        }
        super.onDestroy()
        EventReporter.reportAdSplashVcDestroy(sessionId, "splash")
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // New push data overrides `pendingPushData` for the later reads in `hasChatCallPush`,
        // `handleHotLaunch` and `toHome`.
        val localPushData = extractPushData(intent)
        LogHelper.instance.logInfo(TAG, "onNewIntent: pushData = $localPushData")
        pushData = localPushData
        EventReporter.reportSplashActivityOnNewIntent()
    }

    override fun createPresenter(): SplashPresenter {
        return SplashPresenter()
    }

    override fun init() {
        EventReporter.reportAdSplashVcCreate(sessionId, "splash")
        // The timeout is started before branching so that it covers both the hot path and the cold
        // path.
        startPageTimeout()
        if (isLauncherEntry()) {
            handleHotLaunch()
        } else {
            handleColdLaunch()
        }
    }

    private fun handleHotLaunch() {
        // Routes are tried in this order: an earlier redirect, a chat-call push, a hot splash ad,
        // push data, a scheme link, then a plain finish.
        if (AppMemoryCache.redirect) {
            LogHelper.instance.logInfo(TAG, "handleHotLaunch: splash business is redirect to another page , finish splash activity strictly")
            finish()
            return
        }

        val isAppColdStartCompleted = AppMemoryCache.completed
        LogHelper.instance.logInfo(TAG, "handleHotLaunch appColdStartCompleted :$isAppColdStartCompleted")
        // Report a warm start when the cold start flow has not completed.
        if (!isAppColdStartCompleted) {
            EventReporter.reportAppWarmStart()
        }

        val currentPushData = pushData ?: pendingPushData
        // Push data that is not a String is treated as empty. For example, a non-String `ext`
        // object can only reach the ad or scheme-link branches.
        val stringPushData = currentPushData as? String ?: ""
        val isChatCallPush = hasChatCallPush()

        if (isChatCallPush) {
            LogHelper.instance.logInfo(TAG, "handleHotLaunch: click push chat call")
            runRouteAndFinish {
                RouterHelper.openSplashTransitByPush(this, stringPushData)
            }
            return
        }

        val splashAdConfig = splashAdManager?.getConfig("hot")
        if (splashAdConfig != null) {
            LogHelper.instance.logInfo(TAG, "handleHotLaunch: splash ad trigger handled")
            runRouteAndFinish {
                RouterHelper.openSplashAd(
                    this,
                    schemeLink,
                    stringPushData,
                    splashAdConfig,
                    "hot"
                )
            }
        }else if (StringUtils.isNotEmpty(stringPushData)) {
            LogHelper.instance.logInfo(TAG, "handleHotLaunch: no need show ad , but need handle push : $stringPushData")
            runRouteAndFinish {
                RouterHelper.openSplashTransitByPush(this, stringPushData)
            }
        } else if (StringUtils.isNotEmpty(schemeLink)) {
            LogHelper.instance.logInfo(TAG, "handleHotLaunch: no need show ad , but need handle scheme link: $schemeLink")
            runRouteAndFinish {
                RouterHelper.openSplashTransit(this@SplashActivity, schemeLink)
            }
        } else {
            LogHelper.instance.logInfo(TAG, "handleHotLaunch: operate finished , will finish splash activity")
            finish()
        }
    }

    /**
     * The redirect flag is set before routing so that `onDestroy` keeps the ad manager and any
     * later hot launch finishes immediately.
     */
    private fun runRouteAndFinish(routeAction: () -> Unit) {
        AppMemoryCache.redirect = true
        routeAction.invoke()
        finish()
    }

    /**
     * Any exception is logged and the activity finishes. A low-storage device or an emulator gets
     * a toast, a one-second pause so the toast can be seen, and then a finish.
     */
    private fun handleColdLaunch() {
        LogHelper.instance.logInfo(TAG, "handleColdLaunch: ")
        runOnCoroutine {
            try {
                SpHelper.saveChannel()
                AppLangHelper.initAppLang()
                if (UserVerifyHelper.isStorageLow) {
                    showToast(R.string.storage_space_too_low)
                    delay(1000.milliseconds)
                    finish()
                    return@runOnCoroutine
                }
                LogHelper.instance.logInfo(TAG, "handleColdLaunch: ext $pendingPushData")
                // Without agreement to the terms, the stored user info is cleared. The not-agreed
                // event is reported only when an identity existed to lose.
                if (!SpHelper.getAgreedUseTerm()) {
                    val identity = UserInfoManager.getIdentity()
                    LogHelper.instance.logInfo(TAG, "handleColdLaunch: isAgreedUseTerm not $identity")
                    if (identity.isNotEmpty()) {
                        EventReporter.reportPrivacyPolicyNotAgree()
                    }
                    UserInfoManager.clearUserInfo()
                }
                val isEmulator = isUnSupportDevice()
                if (!isEmulator) {
                    // On a supported device, the presenter's `init` continues the cold-start flow.
                    mPresenter.init()
                } else {
                    showToast(getResString(R.string.device_used_is_emulator))
                    delay(1000.milliseconds)
                    finish()
                }
            } catch (e: Exception) {
                LogHelper.instance.logError(TAG, "handleColdLaunch: $e")
                finish()
            }
        }
    }

    /**
     * Returns false without checking when the terms are not agreed. Emulator detection runs on the
     * common dispatcher, off the coroutine's current context.
     */
    private suspend fun isUnSupportDevice(): Boolean {
        if (!SpHelper.getAgreedUseTerm()) {
            return false
        }
        val isEmulator = withContext(AppScopeHelper.instance.commonDispatcher) {
            DeviceRuntimeUtils.isEmulator()
        }
        return if (isEmulator) {
            LogHelper.instance.logError(TAG, "User's device is emulator !")
            true
        } else {
            false
        }
    }

    private fun isLauncherEntry(): Boolean {
        // True only when the app is relaunched with MAIN plus LAUNCHER into a task that already
        // has other activities below this one.
        return !isTaskRoot &&
            intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
            intent.action == Intent.ACTION_MAIN
    }

    override fun initComplete() {
        // Once the timeout has routed, a late result from the presenter is ignored.
        if (pageTimeoutHandled) {
            return
        }
        AppMemoryCache.completed = true
        // With no access token or no user info, the login home opens. When basic or language info
        // is missing, the login home opens with a callback that pushes the matching submit page
        // once it has arrived.
        if (UserInfoManager.getAccessToken().isEmpty() || UserInfoManager.userInfo == null) {
            RouterHelper.openLoginHome(this, source = "Splash")
            finish()
            return
        }
        when (UserInfoManager.getInfoCompletion()) {
            UserInfoManager.InfoCompletion.LACK_BASIC_INFO ->
                RouterHelper.openLoginHome(this, object : Callback {
                    override fun onArrival() {
                        RouterHelper.openSubmitBasicInfo(this@SplashActivity, -1)
                        finish()
                    }
                }, "Splash")

            UserInfoManager.InfoCompletion.LACK_LANG_INFO ->
                RouterHelper.openLoginHome(this, object : Callback {
                    override fun onArrival() {
                        RouterHelper.openSubmitLanguageInfo(this@SplashActivity, -1)
                        finish()
                    }
                }, "Splash")

            else -> {
                onUserInfoCheckCompleted()
            }
        }
    }

    override fun initUiConfig(): LoadConfig {
        // Only the layout built here is used; the loading and empty state views are turned off, so
        // the splash shows no state overlay.
        val contentViewRoot = createSplashLayout()

        return StateViewConfig().apply {
            rootView = contentViewRoot
            loadingEnabled = false
            animateLayout = true
            emptyEnabled = false
            loadingEnabled = false
            typePolicy = VisibilityPolicy.BlockAll
            transition = EdgeToEdgeConfig.createWithInsets()
        }
    }

    /**
     * Push data is taken in this order: a non-empty `ext` string from the bundle mapper, then the
     * raw `ext` extra, then, if a `type` key exists, all extras as JSON. Otherwise the result is
     * null.
     */
    private fun extractPushData(intent: Intent?): Any? {
        var pushDataReturn: Any? = null
        val actualIntent = intent ?: getIntent()
        actualIntent.extras?.keySet()?.forEach { key ->
            val value = actualIntent.extras?.get(key)
            LogHelper.instance.logInfo(TAG, "check extras info key:$key：value:$value")
        }
        val bundleMapper = RouterHelper.getService(BundleMapper::class.java)
        val bundleToMap = bundleMapper?.toMap(actualIntent.extras)
        val stringExt = bundleToMap?.get("ext")
        val objExt = actualIntent.extras?.get("ext")
        if (StringUtils.isNotEmpty(stringExt)) {
            pushDataReturn = stringExt
        } else if (objExt != null) {
            pushDataReturn = objExt
        } else {
            actualIntent.extras?.keySet()?.forEach { key ->
                LogHelper.instance.logInfo(TAG, "$key：${actualIntent.extras?.get(key)}")
            }
            if (actualIntent.extras?.keySet()?.contains("type") == true) {
                // Serialize the plain extras into a JSON push payload
                val extrasMap = mutableMapOf<String, Any?>()
                actualIntent.extras?.keySet()?.forEach { key ->
                    val value = actualIntent.extras?.get(key) ?: ""
                    if (value !is Map<*, *>) {
                        extrasMap[key] = value
                    }
                }
                return JsonHelper.toJson(extrasMap)
            }
        }
        return pushDataReturn
    }

    private fun hasChatCallPush(): Boolean {
        val currentPushData = pushData ?: pendingPushData
        // Only String push data is parsed; anything else, or an empty string, counts as no
        // chat-call push.
        val data = currentPushData as? String ?: return false
        if (data.isEmpty()) {
            return false
        }

        val pushExtInfo = JsonHelper.fromJson(data, PushExtInfo::class.java)
        // True only when the parsed info has a `typeValue` of 7 and a non-null `dataIdValue`.
        return pushExtInfo?.typeValue == 7 && pushExtInfo.dataIdValue != null
    }

    private fun createSplashLayout(): FrameLayout {
        val container = FrameLayout(this)
        container.id = View.generateViewId()
        // The value -1 is MATCH_PARENT and gravity 17 is Gravity.CENTER.
        val params = FrameLayout.LayoutParams(-1, -1)
        params.gravity = 17
        container.layoutParams = params

        // Starts hidden; the ad manager reaches it through `getAdContainer`.
        adContainer = FrameLayout(this).apply { id = View.generateViewId() }
        adContainer?.layoutParams = FrameLayout.LayoutParams(-1, -1)
        adContainer?.isVisible = false

        container.addView(adContainer)
        return container
    }

    private fun startPageTimeout() {
        // The timeout length comes from preferences, separate for Google builds and for other
        // builds. A value of zero or below disables it; a value of 5 fires five seconds after
        // `init`.
        val isGoogle = isGoogle()
        // 1. Get timeout configuration
        val timeoutSeconds = if (isGoogle) {
            SpHelper.getAbroadSplashPageTimeoutSeconds()
        } else {
            SpHelper.getMainlandSplashPageTimeoutSeconds()
        }
        LogHelper.instance.logInfo(TAG, "startPageTimeout: isGoogle = $isGoogle , timeoutSeconds = $timeoutSeconds")
        if (timeoutSeconds <= 0) {
            // Timeout disabled
            return
        }

        // 2. Cancel existing job if any
        pageTimeoutJob?.cancel("start page timeout")
        // 3. Start new timeout job
        pageTimeoutJob = lifecycleScope.launch {
            delay(timeoutSeconds.seconds)
            LogHelper.instance.logWarn(TAG, "page timeout after $timeoutSeconds seconds")

            // While the app is paused, the handling goes through `runOnCoroutine` instead of
            // running directly inside this job.
            if (AppMemoryCache.paused) {
                LogHelper.instance.logInfo(TAG, "startPageTimeout: app in background , start a coroutine to do operate")
                runOnCoroutine {
                    handlePageTimeout()
                }
            } else {
                handlePageTimeout()
            }
        }
    }

    private fun handlePageTimeout() {
        // The flag is set before any routing so that a later `initComplete` or ad-close callback
        // cannot navigate again.
        pageTimeoutHandled = true
        finishPreviousActivities()
        doSplashTimeoutJump()
    }

    /**
     * Finish the activities that precede SplashActivity in the activity list
     */
    private fun finishPreviousActivities() {
        // Closes every activity listed before this one. For [A, B, Splash, C] it finishes A and B.
        // When this activity is not found the index is -1 and nothing is closed.
        val activities = ActivityUtils.getActivityList2()
        val currentIndex = activities.indexOfFirst { it is SplashActivity }
        
        if (currentIndex >= 0 && currentIndex < activities.size) {
            val activitiesToClose = activities.subList(0, currentIndex)
            activitiesToClose.forEach { activity ->
                activity?.finish()
            }
        }
    }

    /**
     * Applies the same login and info checks as `initComplete`, but goes home directly without
     * offering a splash ad.
     */
    private fun doSplashTimeoutJump(){

        LogHelper.instance.logInfo(TAG, "doSplashTimeOutJump")

        EventReporter.reportSplashTimeoutJump(sessionId = sessionId)
        AppMemoryCache.completed = true
        val infoCompletion = UserInfoManager.getInfoCompletion()
        if (UserInfoManager.getAccessToken().isEmpty() || UserInfoManager.userInfo == null) {
            RouterHelper.openLoginHome(this, source = "Splash")
            finish()
            return
        }
        if (infoCompletion == UserInfoManager.InfoCompletion.LACK_BASIC_INFO) {
            RouterHelper.openLoginHome(this, object : Callback {
                override fun onArrival() {
                    RouterHelper.openSubmitBasicInfo(this@SplashActivity, -1)
                    finish()
                }
            }, "Splash")
        } else if (infoCompletion == UserInfoManager.InfoCompletion.LACK_LANG_INFO) {
            RouterHelper.openLoginHome(this, object : Callback {
                override fun onArrival() {
                    RouterHelper.openSubmitLanguageInfo(this@SplashActivity, -1)
                    finish()
                }
            }, "Splash")
        } else {
            toHome()
        }

    }

    private fun onUserInfoCheckCompleted() {
        LogHelper.instance.logInfo(TAG, "userInfoCheckCompleted")
        userInfoCheckCompleted = true
        EventReporter.reportSplashAdSceneTrigger("cold")
        // A chat-call push skips the cold ad so that its route is reached sooner through `toHome`.
        if (hasChatCallPush()) {
            LogHelper.instance.logInfo(TAG, "userInfoCheckCompleted: contain chat call push data , will skip ad")
            toHome()
            return
        }

        val splashAdConfig = splashAdManager?.getConfig("cold")
        if (splashAdConfig == null) {
            LogHelper.instance.logInfo(TAG, "userInfoCheckCompleted: no need to show splash ad")
            toHome()
            return
        }
        // After showing, navigation waits for `onSplashAdClosed`, or for the timeout if that fires
        // first.
        splashAdManager?.show(splashAdConfig, this, "cold")
    }

    override fun onSplashAdShow() {
        LogHelper.instance.logInfo(TAG, "onSplashAdShow")
        // When the preference is enabled, the timeout no longer cuts the ad short; closing the ad
        // then becomes the only way forward.
        if (SpHelper.isSplashPageTimeoutCancelOnAdShow()) {
            pageTimeoutJob?.cancel("cancel on splash ad show enabled")
        }
    }

    /**
     * Ignored after a timeout, since `doSplashTimeoutJump` has already routed.
     */
    override fun onSplashAdClosed() {
        LogHelper.instance.logInfo(TAG, "onSplashAdClosed")
        if (pageTimeoutHandled) {
            return
        }
        toHome()
    }

    /**
     * After the home page has arrived, a scheme link just finishes, because the home page received
     * it. String push data opens its transit page after 500 ms on the app-wide scope, and the
     * splash finishes afterwards. Any other case finishes at once.
     */
    private fun toHome() {
        // Cancel timeout job as we are navigating away
        pageTimeoutJob?.cancel("toHome")

        LogHelper.instance.logInfo(TAG, "toHome schemaLink $schemeLink")

        RouterHelper.openHomeIndex(
            this,
            schemeLink = schemeLink,
            navCallback = object : Callback {
                override fun onArrival() {
                    if (schemeLink.isNotEmpty()) {
                        finish()
                    } else {
                        val currentPushData = pushData ?: pendingPushData
                        if (currentPushData is String) {
                            AppScopeHelper.instance.launchOnMain {
                                delay(500)
                                RouterHelper.openSplashTransitByPush(this@SplashActivity, currentPushData)
                                finish()
                            }
                        } else {
                            finish()
                        }
                    }
                }
            }
        )
    }

}
