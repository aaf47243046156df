/*
 * Base activity that sets up locale, layout direction, edge-to-edge display, toolbar, swipe-back,
 * event bus registration and keyboard hiding for every subclass. attachBaseContext wraps the
 * context first, then onCreate runs a fixed sequence around super.onCreate and stores the
 * LoadConfig returned by initUiConfig in mAcCommonConfig. Its flags then decide what the later
 * lifecycle callbacks and touch handling do. Layout direction is kept in step through
 * RtlConfigurator on configuration, locale and night-mode changes. Coroutine helpers tie work to
 * lifecycleScope and log failures instead of letting them escape.
 */
package com.solvotec.commonbase.base.activity

import net.NetData
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.lifecycleScope
import com.billy.android.swipe.SmartSwipeWrapper
import com.solvotec.commonbase.R
import com.solvotec.commonbase.type.CoroutineRunTime
import com.solvotec.commonbase.utils.UserInfoManager
import app.dialog.LoginExpireDialogHelper
import edge.enableEdgeToEdge
import commonbase.fix.FragmentStateFixer
import app.helper.EventReporter
import app.helper.SpHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.time.Duration.Companion.milliseconds
import app.log.AppLangHelper
import log.AppLogger
import log.EventBusHelper
import app.log.ToastHelper
import log.getString as getResString
import router.Router
import app.state.LoadConfig
import app.state.RtlConfigurator
import app.util2.ClickHelper
import app.util2.KeyboardHelper

abstract class BaseKtActivity : AppCompatActivity(), View.OnClickListener {

    companion object {
        private const val TAG = "BaseKtActivity"
    }

    /**
     * Null until onCreate assigns it after super.onCreate, so every reader goes through a null
     * check and does nothing before then.
     */
    var mAcCommonConfig: LoadConfig? = null

    /**
     * Built lazily without synchronization on first use, which can be as early as
     * attachBaseContext, so an override of supportRTL must not rely on state set up in onCreate.
     */
    private val layoutDirectionAbility: RtlConfigurator by lazy(LazyThreadSafetyMode.NONE) {
        RtlConfigurator(this, supportRTL())
    }

    fun getAcConfig(): LoadConfig? = mAcCommonConfig

    /**
     * The distinct JVM name keeps this getter from clashing with the explicit getAcConfig()
     * method.
     */
    @get:JvmName("acConfigValue")
    val acConfig: LoadConfig? get() = mAcCommonConfig

    abstract fun initUiConfig(): LoadConfig

    open fun onReload() {

    }

    open fun supportRTL() = false

    /**
     * Resources are updated before the window so the window picks up the direction the resources
     * now report.
     */
    private fun syncLayoutDirection() {
        layoutDirectionAbility.updateResourcesDirection()
        layoutDirectionAbility.updateWindowLayoutDirection()
    }

    /**
     * Only when the current night mode differs from the stored one does it save the new value and
     * send it through NetData in a Started coroutine, so recreating in the same mode sends
     * nothing.
     */
    private fun checkDarkMode() {
        val isDarkModel = isDarkModel()
        val spHelper = SpHelper
        if (isDarkModel != spHelper.isLastDarkMode()) {
            AppLogger.logInfo(TAG, "user change dark mode , current is dark ? ${isDarkModel()}")
            spHelper.setLastDarkMode(isDarkModel())
            runOnCoroutine {
                NetData.User.updateDarkColor(isDarkModel())
            }
        }
    }

    // Launches the block once the lifecycle reaches runTime, after an optional delay
    fun runOnCoroutine(
        runTime: CoroutineRunTime = CoroutineRunTime.Started,
        delayMillis: Long = 0,
        block: suspend CoroutineScope.() -> Unit,
    ): Job {
        // The branches differ only in the lifecycle gate. The delay runs inside the gated block,
        // so it begins once that state is reached, and a delayMillis of zero or less skips it.
        return when (runTime) {
            CoroutineRunTime.Created -> {
                lifecycleScope.launchWhenCreated {
                    if (delayMillis > 0) {
                        delay(delayMillis.milliseconds)
                    }
                    runSafeBlock(block)
                }
            }
            CoroutineRunTime.Started -> {
                lifecycleScope.launchWhenStarted {
                    if (delayMillis > 0) {
                        delay(delayMillis.milliseconds)
                    }
                    runSafeBlock(block)
                }
            }
            CoroutineRunTime.Resumed -> {
                lifecycleScope.launchWhenResumed {
                    if (delayMillis > 0) {
                        delay(delayMillis.milliseconds)
                    }
                    runSafeBlock(block)
                }
            }
        }
    }

    abstract fun init()

    abstract fun buildUiConfig()

    override fun onCreate(savedInstanceState: Bundle?) {

        // Must run before super.onCreate, which restores fragments from savedInstanceState.
        FragmentStateFixer.fixBundleClassLoader(this, savedInstanceState)

        // Applied before super.onCreate so resources resolved during creation use the app locale.
        if (isAdapterAppLang()) {
            AppLangHelper.applyActivityLocale(this)
        }

        layoutDirectionAbility.updateResourcesDirection()

        // initUiConfig is called before super.onCreate, so an override must not depend on views or
        // on anything super creates. The third argument is true only when animateLayout is set and
        // night mode is active.
        val config = initUiConfig()
        enableEdgeToEdge(
            this,
            config.transition,
            config.animateLayout && isDarkModel()
        )

        super.onCreate(savedInstanceState)
        syncLayoutDirection()
        Router.attach(this)
        // Assigned after super.onCreate, so fragment callbacks run inside super see getAcConfig()
        // return null.
        this.mAcCommonConfig = config
        initOrientation()

        // initToolBar looks up mTopOpt only after buildUiConfig, so a toolbar in a layout set
        // there is found.
        buildUiConfig()
        initToolBar()
        initSwipeBack()
        checkDarkMode()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The clickable flag gates both this unregister and the register in onStart.
        mAcCommonConfig?.let {
            if (it.clickable) {
                EventBusHelper.unregister(this)
            }
        }
    }

    override fun onStart() {
        super.onStart()

        mAcCommonConfig?.let {
            if (it.clickable) {
                EventBusHelper.register(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the dialog is offered again each time while logged out and
        // loadingEnabled is set.
        if (UserInfoManager.isLoggedOut) {
            mAcCommonConfig?.let { config ->
                if (config.loadingEnabled) {
                    LoginExpireDialogHelper.show()
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        layoutDirectionAbility.updateResourcesDirection()
        // Resources get the direction first, then super receives the adjusted configuration, then
        // the window is resynced.
        super.onConfigurationChanged(layoutDirectionAbility.adjustConfiguration(newConfig))
        syncLayoutDirection()
    }

    // Instance state is deliberately not saved
    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
    }

    /**
     * Reapplies direction to resources and window after a locale change.
     */
    fun onLocalesChanged(locales: LocaleListCompat) {
        syncLayoutDirection()
    }

    override fun onNightModeChanged(mode: Int) {
        super.onNightModeChanged(mode)
        syncLayoutDirection()
    }

    open fun viewClick(viewId: Int) {

    }

    override fun attachBaseContext(newBase: Context?) {
        // A copy is taken before any locale wrapping, so RtlConfigurator receives the
        // configuration of the unwrapped context. A null newBase skips that step.
        val originalConfiguration = newBase?.resources?.configuration?.let(::Configuration)
        var base = newBase
        if (isAdapterAppLang()) {
            base = AppLangHelper.wrapContext(newBase)
        }

        super.attachBaseContext(base)
        if (originalConfiguration != null) {
            layoutDirectionAbility.applyOriginalConfiguration(originalConfiguration)
        }
    }

    open fun isAdapterAppLang(): Boolean {
        return true
    }

    override fun onClick(v: View) {
        viewClick(v.id)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    open fun initOrientation() {
        // Any exception, for example from getActivityInfo, is swallowed and leaves the orientation
        // unchanged.
        try {
            val theme = packageManager.getActivityInfo(componentName, PackageManager.GET_META_DATA).themeResource
            if (theme != R.style.TranslucentTheme) {
                mAcCommonConfig?.errorImageRes
            }
            val currentOrientation = resources.configuration.orientation
            // Portrait is requested only when the current orientation is not already portrait.
            if (currentOrientation != Configuration.ORIENTATION_PORTRAIT) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        } catch (e: Exception) {
        }
    }

    private fun initSwipeBack() {
        // Swipe-back is installed only when errorEnabled is set in the config.
        mAcCommonConfig?.let { model ->
            if (model.errorEnabled) {
                com.billy.android.swipe.SmartSwipe.wrap(this)
                    .removeAllConsumers()
                    .addConsumer(l3.d_2())
                    .enableDirection(3, true)
                    .setEdgeSize(100)
                    .addListener(object : com.billy.android.swipe.listener.SimpleSwipeListener() {
                        // An opened swipe reports whether direction equals 1, then goes through
                        // the back dispatcher so registered back callbacks run. If that throws, it
                        // logs and finishes the activity instead.
                        override fun onSwipeOpened(wrapper: SmartSwipeWrapper, consumer: com.billy.android.swipe.SwipeConsumer, direction: Int) {
                            try {
                                EventReporter.reportPageSwipeOpened(direction == 1)
                                onBackPressedDispatcher.onBackPressed()
                            } catch (error: Exception) {
                                AppLogger.logError(TAG, "SimpleSwipeListener onBackPressed error = ${error.message}")
                                finish()
                            }
                        }
                    })
            }
        }
    }

    /**
     * Titles are cleared before setSupportActionBar, and the navigation icon goes through the back
     * dispatcher rather than calling finish directly.
     */
    private fun initToolBar() {
        val headView = findViewById<Toolbar>(R.id.mTopOpt)
        if (headView != null) {
            headView.title = ""
            headView.subtitle = ""
            setSupportActionBar(headView)
            headView.setNavigationOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    fun isDarkModel(): Boolean {
        // Only the night bits of uiMode are kept. UI_MODE_NIGHT_NO and UI_MODE_NIGHT_UNDEFINED
        // both give false.
        val mode = resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK
        if (mode == Configuration.UI_MODE_NIGHT_YES) {
            return true
        }
        return false
    }

    fun showToast(content: String?) {
        ToastHelper.showShort(content)
    }

    fun showToast(@StringRes content: Int) {
        showToast(getResString(content))
    }

    /**
     * The block runs once at once and then again after each interval. Because emit suspends until
     * the block returns, the period is the interval plus the block's run time. The Job ends with
     * lifecycleScope.
     */
    fun startIntervalOperate(intervalTimeMillis: Long, block: suspend () -> Unit): Job {
        return intervalOperate(intervalTimeMillis).onEach {
            block()
        }.launchIn(lifecycleScope)
    }

    /**
     * Clicks within 500 ms are debounced, and this activity is the listener, so they reach onClick
     * and then viewClick.
     */
    fun addClick(vararg views: View?){
        ClickHelper.applyDebouncingToViews(views, 500L, this)
    }

    private fun intervalOperate(intervalTimeMillis: Long): Flow<Unit> {
        return flow {
            emit(Unit)
            while (true) {
                delay(intervalTimeMillis.milliseconds)
                emit(Unit)
            }
        }
    }

    // True when the touch lies outside the focused EditText
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        // Only an EditText focus can return true. The strict comparisons count a touch exactly on
        // an edge as outside: with left 100 and width 200, rawX 100 is outside and 150 is inside.
        if (v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationOnScreen(l)
            var left = l[0]
            var top = l[1]
            var bottom: Int = top + v.height
            var right: Int = left + v.width
            return !(event.rawX > left && event.rawX < right && event.rawY > top && event.rawY < bottom)
        }

        return false
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        try {
            // Only ACTION_DOWN is checked, and only when contentVisible is set. Errors are
            // swallowed so super.dispatchTouchEvent always runs.
            if (ev.action == MotionEvent.ACTION_DOWN) {
                if (getAcConfig()?.contentVisible == true) {
                    if (isShouldHideKeyboard(currentFocus, ev)) {
                        KeyboardHelper.hideKeyboard(this)
                    }
                }
            }
        } catch (e: Exception) {

        }
        return super.dispatchTouchEvent(ev)
    }

    private suspend fun runSafeBlock(block: suspend CoroutineScope.() -> Unit) {
        // Exceptions from block and its child coroutines are logged and not rethrown, so the
        // launched Job does not fail.
        try {
            // coroutineScope waits for child coroutines started by block, so their failures also
            // land in this catch.
            coroutineScope {
                block()
            }
        } catch (e: Exception) {
            AppLogger.logError(TAG, "runSafeBlock error = ${e.message}")
        }
    }
}
