/*
 * A base fragment that takes its root view from a FraConfig filled in by the subclass, then sets
 * up a LoadSir status layer and calls the subclass's view setup. That setup runs right after view
 * creation, or at the first resume when lazy loading is on. mIsLoaded links the two paths so setup
 * runs once per view, and onDestroyView clears it. Coroutine helpers launch work on lifecycleScope
 * at a chosen lifecycle state, log exceptions instead of throwing them, and drive repeating tasks.
 * Clicks go through a debounce helper into viewClick.
 */
package com.solvotec.commonbase.base.fragment

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import log.AppHelper
import log.EventBusHelper
import app.log.LogHelper
import app.log.ToastHelper
import app.ui.overlay.LottieOverlayView
import app.ui.overlay.ThemedLottieBackgroundView
import app.ui.overlay.ThemedTextBackgroundView
import app.util2.ClickHelper
import com.solvotec.commonbase.type.CoroutineRunTime
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ui.dialog.CoroutineExecutor
import ui.dialog.FraConfig
import router.Router

abstract class BaseKtFragment : Fragment(), View.OnClickListener, CoroutineExecutor {

    /**
     * Created once per fragment instance and kept when the view is recreated. initUiConfig must
     * fill it, including rootView, before onCreateView returns.
     */
    val fraConfig: FraConfig by lazy {
        FraConfig()
    }

    /**
     * True once init has run for the current view. onDestroyView resets it so a lazy fragment sets
     * up its recreated view again.
     */
    var mIsLoaded = false
    var mLoadService: LoadService<Any>? = null


    /**
     * The status layer is registered before initView, so initView can already show callbacks.
     */
    private fun init() {
        initLoadSir()
        initView()
        mIsLoaded = true
    }

    private fun initLoadSir() {
        // Without a loadSirTarget, mLoadService stays null and every later showCallback call does
        // nothing through its safe call.
        val targetContext = fraConfig.loadSirTarget ?: return
        val builder = LoadSir.Builder()
        // Dark styling is used only when the config allows it and the system is in night mode.
        val darkModel = fraConfig.supportDarkModel && isDarkModel()
        val loadingCallback = fraConfig.loadingCallback
        // A custom loading callback is added first and also becomes the default state. Otherwise
        // ThemedLottieBackgroundView is the default, while error and empty fall back to
        // ThemedTextBackgroundView and LottieOverlayView.
        if (loadingCallback != null) {
            builder.addCallback(loadingCallback)
        }
        builder.addCallback(
            fraConfig.loadErrorCallback ?: ThemedTextBackgroundView(darkModel)
        ).addCallback(
            fraConfig.emptyCallback ?: LottieOverlayView(darkModel)
        ).addCallback(ThemedLottieBackgroundView(darkModel))
            .setDefaultCallback(
                (loadingCallback?.javaClass ?: ThemedLottieBackgroundView::class.java)
            )
        mLoadService = builder.build().register(
            targetContext
        ) {
            // The reload listener shows the loading state before calling onReload, so overrides
            // only need to fetch data.
            showBaseLoadSirLoading()
            onReload()
        }
    }

    open fun onReload() {

    }


    fun showBaseLoadSirLoading() {
        // Chooses the same class that initLoadSir set as the default callback.
        showLoadSriTargetCallback((fraConfig.loadingCallback?.javaClass ?: ThemedLottieBackgroundView::class.java))
    }

    fun showLoadSriTargetCallback(loadsirCallback: Class<out Callback>) {
        // The block waits until the fragment is resumed. With a rootView, the switch is posted to
        // its queue; without one, it waits 200 ms instead.
        runOnCoroutine(runTime = CoroutineRunTime.Resumed) {
            fraConfig.rootView?.post {
                mLoadService?.showCallback(loadsirCallback)
            } ?: run {
                delay(200.milliseconds)
                mLoadService?.showCallback(loadsirCallback)
            }
        }
    }

    /**
     * 定时任务(以毫秒为单位的间隔)
     */
    private fun intervalOperate(intervalTimeMillis: Long) = flow {
        // The flow emits at once and then once per interval, and it never completes on its own.
        while (true) {
            emit(Unit)
            delay(intervalTimeMillis.milliseconds)
        }
    }

    /**
     * 按间隔顺序执行任务(以毫秒为单位的间隔)
     */
    override fun startIntervalOperate(intervalTimeMillis: Long, block: suspend () -> Unit): Job {
        // The block runs before each delay, so ticks are spaced by block time plus the interval.
        // For example, a 300 ms block with a 1000 ms interval gives ticks about every 1300 ms. The
        // Job ends when it is cancelled or when lifecycleScope ends.
        return intervalOperate(intervalTimeMillis).onEach {
            block()
        }.launchIn(lifecycleScope)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Router.register(this);
        initUiConfig(fraConfig);
        // If initUiConfig left rootView null, the fragment has no view and onViewCreated is not
        // called.
        return fraConfig.rootView;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Non-lazy fragments set up here; lazy ones wait for onResume.
        if (!fraConfig.isLazyLoad){
            init();
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are passed on to child fragments only while this fragment is added.
        if (isAdded) {
            childFragmentManager.fragments.forEach {
                it.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    abstract fun initUiConfig(fraConfig: FraConfig);

    abstract fun initView();

    override fun onResume() {
        super.onResume()
        // Runs init at the first resume after each view creation.
        if (!mIsLoaded && fraConfig.isLazyLoad) {
            init()
        }
    }

    override fun onStart() {
        super.onStart()
        if (fraConfig.useEventBus) {
            EventBusHelper.register(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mIsLoaded = false
    }

    override fun onDestroy() {
        super.onDestroy()
        if (fraConfig.useEventBus) {
            EventBusHelper.unregister(this)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    open fun viewClick(viewId: Int) {

    }

    override fun onClick(v: View) {
        viewClick(v.id)
    }

    fun addClick(
        vararg views: View?,
        duration: Long = 500
    ) {
        // Taps are debounced with a 500 ms default window.
        ClickHelper.applyDebouncingToViews(arrayOf(*views), duration, this)
    }

    fun showToast(content: String?) {
        ToastHelper.showShort(content)
    }

    fun showToast(@StringRes content: Int) {
        showToast(AppHelper.getString(content))
    }

    override fun runOnCoroutine(
        runTime: CoroutineRunTime,
        delayMillis: Long,
        block: suspend CoroutineScope.() -> Unit
    ) = when (runTime) {
        CoroutineRunTime.Created -> {
            lifecycleScope.launchWhenCreated {
                if (delayMillis > 0L) {
                    delay(delayMillis.milliseconds)
                }
                runSafeBlock(block)
            }
        }
        CoroutineRunTime.Started -> {
            lifecycleScope.launchWhenStarted {
                if (delayMillis > 0L) {
                    delay(delayMillis.milliseconds)
                }
                runSafeBlock(block)
            }
        }
        CoroutineRunTime.Resumed -> {
            lifecycleScope.launchWhenResumed {
                if (delayMillis > 0L) {
                    delay(delayMillis.milliseconds)
                }
                runSafeBlock(block)
            }
        }
    }

    private suspend fun runSafeBlock(block: suspend CoroutineScope.() -> Unit) {
        return try {
            // coroutineScope waits for children the block launches, so their failures also reach
            // this catch and are logged rather than rethrown.
            coroutineScope {
                block()
            }
        } catch (e: Exception) {
            LogHelper.logError("BaseKtFragment", "runOnCoroutine error = ${e.message}")
        }

    }

    val safeChildFragmentManager: FragmentManager?
        get() {
            // childFragmentManager throws when the fragment is not attached to a host, in which
            // case this getter returns null.
            return try {
                childFragmentManager
            } catch (e: Exception) {
                LogHelper.logError("CatchUtils", "getSafeChildFragmentManager failure error = ${e.message}")
                null
            }
        }

    fun isDarkModel(): Boolean {
        // A missing activity or configuration counts as not dark.
        val result = activity?.resources?.configuration?.let {
            (it.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                    Configuration.UI_MODE_NIGHT_YES
        }
        return result ?: false
    }
}
