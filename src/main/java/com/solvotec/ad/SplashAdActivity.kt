/*
 * Hosts an outer splash ad inside a full-screen container built in code, and a configurable page
 * timeout guards it. onCreate keeps the saved state and consumes Back. init starts the timeout,
 * then hands the config, this activity and adType to OuterSplashAdManager. It closes at once
 * instead when the ad was already shown before recreation, when the container is missing or when
 * no config is set. Every close path ends in onSplashAdClosed, which runs only once, optionally
 * routes to a scheme link or push payload, and finishes the activity.
 */
package com.solvotec.ad

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.api.AppMemoryCache
import com.solvotec.commonbase.base.common.CommonMvpActivity
import com.solvotec.commonbase.constant.isGoogle
import com.solvotec.commonbase.dao.resp.SplashAdConfig
import com.solvotec.commonbase.utils.UserInfoManager
import edge.insets.EdgeToEdgeConfig
import app.helper.EventReporter
import app.helper.RouterHelper
import app.helper.SpHelper
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.log.LogHelper
import me.jessyan.autosize.internal.CancelAdapt
import splash.OuterSplashAdManager
import ads.service.SplashAdAbility
import app.state.LoadConfig
import app.state.StateViewConfig
import app.state.VisibilityPolicy
import app.common.flow.StringUtils
import app.util2.ActivityUtils

class SplashAdActivity : CommonMvpActivity(), CancelAdapt, SplashAdAbility {
    companion object {
        private const val TAG = "SplashAdActivity"
        /**
         * Saved-state key for adShowed, so a recreated activity closes instead of loading a second
         * ad.
         */
        private const val KEY_AD_IS_SHOWED = "key_ad_is_showed"
    }

    @JvmField
    internal var splashAdConfig: SplashAdConfig? = null

    private lateinit var rootLayout: View
    private lateinit var mFragmentContainer: FrameLayout

    /**
     * Set by onSplashAdShow and written to the bundle in onSaveInstanceState.
     */
    private var adShowed = false
    /**
     * Keeps routing and finish from running twice when the timeout and an ad callback both reach
     * onSplashAdClosed.
     */
    private var closed = false

    /**
     * Kept from onCreate because init reads it later to detect an ad that was already shown.
     */
    private var savedState: Bundle? = null

    private var timeoutJob: Job? = null

    @JvmField
    internal var schemeLink: String = ""

    @JvmField
    internal var pushExtStr: String = ""

    @JvmField
    internal var adType: String = "hot"

    override fun getAdContainer(): ViewGroup = mFragmentContainer

    /**
     * Built on first use from the current time in milliseconds and the user identity, then reused,
     * so the create, timeout and destroy events all report the same id. NONE mode means no
     * synchronization.
     */
    private val sessionIdLazy = lazy(LazyThreadSafetyMode.NONE) {
        "${System.currentTimeMillis()}_${UserInfoManager.getIdentity()}"
    }

    private val sessionId: String
        get() = sessionIdLazy.value

    override fun getActivity(): Activity = this

    override fun getLifecycleScope(): CoroutineScope = (this as LifecycleOwner).lifecycleScope

    override fun onSplashAdShow() {
        LogHelper.logInfo(TAG, "onAdShowed")
        adShowed = true

        // Without this flag the timeout keeps running and can close the page while the ad is on
        // screen.
        if (SpHelper.isSplashPageTimeoutCancelOnAdShow()) {
            timeoutJob?.cancel()
        }
    }

    private fun finishPreviousActivities() {
        val activityList = ActivityUtils.getActivityList()
        // indexOfFirst yields -1 when no splash activity is in the list.
        val splashIndex = activityList.indexOfFirst { it is SplashAdActivity }

        // Example: for the list [A, B, Splash], index 2 finishes A and B. At index 0 the sublist
        // is empty, and at -1 nothing is finished.
        if (splashIndex >= 0 && splashIndex < activityList.size) {
            val activitiesToFinish = activityList.subList(0, splashIndex)
            activitiesToFinish.forEach { activity ->
                activity?.finish()
            }
        }
    }

    private fun createAdLayout(): View {
        val rootLayout = FrameLayout(this).apply {
            id = View.generateViewId()
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        val contentLayout = FrameLayout(this).apply {
            id = View.generateViewId()
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            visibility = View.GONE
        }.also {
            // Assigned here so getAdContainer works and the isInitialized check in init passes.
            this.mFragmentContainer = it
        }
        rootLayout.addView(contentLayout)

        this.rootLayout = rootLayout

        return rootLayout
    }

    private fun closeAdPage() {
        // Only the timeout path clears the activities before this splash ahead of the shared
        // close.
        finishPreviousActivities()
        onSplashAdClosed()
    }

    override fun init() {
        // Started before the checks below. Every early exit calls onSplashAdClosed, which cancels
        // it again.
        startPageTimeout()

        savedState?.let {
            // getBoolean gives false when the key is absent.
            val adIsShowed = it.getBoolean(KEY_AD_IS_SHOWED)
            if (adIsShowed) {
                LogHelper.logWarn(TAG, "init : ad is showed")
                onSplashAdClosed()
                return
            }
        }

        LogHelper.logInfo(TAG, "init")

        // Checking isInitialized avoids an UninitializedPropertyAccessException when the layout
        // was never built.
        if (!this::mFragmentContainer.isInitialized) {
            LogHelper.logWarn(TAG, "init : mFragmentContainer is not initialized")
            onSplashAdClosed()
            return
        }

        // Copied to a local because the mutable field cannot be smart-cast after the null check.
        val config = this.splashAdConfig
        if (config == null) {
            LogHelper.logWarn(TAG, "init : splashAdConfig is null")
            onSplashAdClosed()
            return
        }

        OuterSplashAdManager.loadSplashAd(config, this, adType)
    }

    override fun initUiConfig(): LoadConfig {
        return StateViewConfig().also {
            // createAdLayout also fills rootLayout and mFragmentContainer as a side effect.
            it.rootView = createAdLayout()
            it.errorEnabled = false
            it.typePolicy = VisibilityPolicy.BlockAll
            it.emptyEnabled = false
            it.loadingEnabled = false
            it.retainState = false
            it.transition = EdgeToEdgeConfig.createWithInsets()
        }
    }

    /**
     * Enabled with an empty handler, so the press is consumed and Back never leaves the splash.
     */
    private class BackPressCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // 闪屏页不响应返回键
            // Do Nothing
        }
    }

    private fun startPageTimeout() {
        // The timeout value comes from the abroad or mainland setting, depending on isGoogle.
        val timeoutSeconds = if (isGoogle()) {
            SpHelper.getAbroadSplashPageTimeoutSeconds()
        } else {
            SpHelper.getMainlandSplashPageTimeoutSeconds()
        }

        LogHelper.logInfo(TAG, "startPageTimeout: isGoogle = ${isGoogle()} , timeoutSeconds = $timeoutSeconds")

        // A zero or negative value disables the timeout entirely.
        if (timeoutSeconds <= 0) {
            return
        }

        // Cancels any earlier timer so a repeated start never leaves two running.
        timeoutJob?.cancel("start page timeout")

        timeoutJob = lifecycleScope.launch {
            // With timeoutSeconds = 5 the close runs five seconds after init unless the job is
            // cancelled first.
            delay(timeoutSeconds.toDuration(DurationUnit.SECONDS))

            LogHelper.logWarn(TAG, "page timeout after $timeoutSeconds seconds")
            EventReporter.reportSplashTimeOutClose(true, sessionId)

            // While the app is paused, the close is handed to runOnCoroutine instead of running
            // directly.
            if (AppMemoryCache.isPaused) {
                LogHelper.logInfo(TAG, "startPageTimeout: app in background , will start a coroutine to do timeout operate")
                runOnCoroutine {
                    closeAdPage()
                }
            } else {
                closeAdPage()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Stored before super.onCreate, so the field is already set whenever init runs.
        savedState = savedInstanceState
        super.onCreate(savedInstanceState)

        onBackPressedDispatcher.addCallback(this, BackPressCallback())

        EventReporter.reportAdSplashVcCreate(sessionId, "splash_ad")
    }

    override fun onDestroy() {
        // Stops a pending timeout from closing or reporting after the activity is gone.
        timeoutJob?.cancel("on destroy")

        OuterSplashAdManager.onHostDestroy()

        AppMemoryCache.redirect = false

        super.onDestroy()

        EventReporter.reportAdSplashVcDestroy(sessionId, "splash_ad")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Written after super, so the flag sits alongside the base class state for the check in
        // init.
        outState.putBoolean(KEY_AD_IS_SHOWED, adShowed)
    }

    override fun onSplashAdClosed() {
        // Makes closing idempotent.
        if (closed) {
            return
        }
        closed = true

        LogHelper.logInfo(TAG, "onAdClosed : schemeLink = $schemeLink , pushExtStr = $pushExtStr")

        timeoutJob?.cancel("on splash ad closed")

        // schemeLink takes precedence over pushExtStr. When both are empty, the activity just
        // finishes with no routing.
        if (StringUtils.isNotEmpty(schemeLink)) {
            RouterHelper.openSplashTransit(this, schemeLink)
        } else if (StringUtils.isNotEmpty(pushExtStr)) {
            RouterHelper.openSplashTransitByPush(this, pushExtStr)
        }

        finish()
    }
}
