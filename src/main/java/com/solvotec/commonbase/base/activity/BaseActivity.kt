/*
 * Sets up an MVP screen in a fixed order. onCreate adds a lifecycle observer that forwards each
 * event to the presenter. buildUiConfig sets the content view, registers the state views, attaches
 * the presenter and runs init, and onDestroy undoes these in turn. The show* methods switch the
 * registered target between loading, error, empty and success states, using the config's callbacks
 * where given and themed defaults otherwise.
 */
package com.solvotec.commonbase.base.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleEventObserver
import app.helper.LoadingDialogHelper
import app.state.AcConfig
import app.ui.overlay.LottieOverlayView
import app.ui.overlay.ThemedLottieBackgroundView
import app.ui.overlay.ThemedTextBackgroundView
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.solvotec.commonbase.R
import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.kingja.loadsir.callback.SuccessCallback

/**
 * MVP screen base: builds the presenter, shows the config's root view, wraps its load target in
 * the loading/empty/error states, attaches the presenter and then runs init().
 */
abstract class BaseActivity<P : MvpPresenter<out BaseView>> : BaseKtActivity(), BaseView {

    /**
     * Built on first read; the default lazy mode synchronizes.
     */
    val mPresenter: P by lazy {
        createPresenter()
    }

    abstract fun createPresenter(): P

    /**
     * Null until initLoadSir registers a target; state switches do nothing while it is null.
     */
    var mLoadService: LoadService<Any>? = null

    private val lifecycleEventObserver: LifecycleEventObserver by lazy(LazyThreadSafetyMode.NONE) {
        LifecycleEventObserver { source, event ->
            mPresenter.onAttachedViewStatusChange(source, event)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(lifecycleEventObserver)
    }

    override fun buildUiConfig() {
        val config = getAcConfig()
        val acConfig = config as? AcConfig
        // A config that is not an AcConfig sets no content view, and initLoadSir then registers no
        // target.
        acConfig?.rootView?.let { setContentView(it) }
        initLoadSir()
        // The view is attached before init, so presenter calls made during init already have it.
        mPresenter.attachView(this)
        init()
        // Otherwise the target stays on its default loading state until a show call changes it.
        if (config?.contentVisible == true) {
            showLoadSirSuccess()
        }
    }

    /** Wraps the config's load target in the state views; screens may add their own setup. */
    open fun initLoadSir() {
        initLoadSir(getAcConfig() as? AcConfig)
    }

    private fun initLoadSir(config: AcConfig?) {
        val target = config?.loadSirTarget ?: return
        // Dark styling applies only when animateLayout is set and dark mode is on.
        val darkModel = config.animateLayout && isDarkModel()
        val loadingCallback = config.loadingCallback
        val builder = LoadSir.Builder()
        if (loadingCallback != null) {
            builder.addCallback(loadingCallback)
        }
        // ThemedLottieBackgroundView is always added, so the default below exists even without a
        // custom loading callback; showLoadSirLoading picks the same class.
        builder.addCallback(config.errorCallback ?: ThemedTextBackgroundView(darkModel))
            .addCallback(config.emptyCallback ?: LottieOverlayView(darkModel))
            .addCallback(ThemedLottieBackgroundView(darkModel))
            .setDefaultCallback(loadingCallback?.javaClass ?: ThemedLottieBackgroundView::class.java)
        // Tapping retry on a state view shows loading, then calls onReload.
        mLoadService = builder.build().register(target) {
            showLoadSirLoading()
            onReload()
        }
    }

    private fun showTargetCallback(callback: Class<out Callback>) {
        val service = mLoadService ?: return
        // post returns a non-null Boolean, so the direct call runs only when there is no window or
        // decor view.
        window?.decorView?.post { service.showCallback(callback) } ?: service.showCallback(callback)
    }

    override fun showLoadSirLoading() {
        val loading = (getAcConfig() as? AcConfig)?.loadingCallback
        showTargetCallback(loading?.javaClass ?: ThemedLottieBackgroundView::class.java)
    }

    override fun showLoadSirError(errorMsg: String?) {
        // Without a message, the error view keeps whatever text it last had.
        if (!errorMsg.isNullOrEmpty()) {
            mLoadService?.setCallBack(ThemedTextBackgroundView::class.java) { _: Context, view: View ->
                view.findViewById<TextView>(R.id.tv_error_message)?.text = errorMsg
            }
        }
        showTargetCallback(ThemedTextBackgroundView::class.java)
    }

    override fun showLoadSirEmpty() {
        val empty = (getAcConfig() as? AcConfig)?.emptyCallback
        showTargetCallback(empty?.javaClass ?: LottieOverlayView::class.java)
    }

    override fun showLoadSirSuccess() {
        showTargetCallback(SuccessCallback::class.java)
    }

    override fun showLoading(msg: String?) {
        LoadingDialogHelper.showDialog(this, msg)
    }

    override fun hideLoading() {
        LoadingDialogHelper.hideDialog(this)
    }

    override fun onDestroy() {
        lifecycle.removeObserver(lifecycleEventObserver)
        hideLoading()
        super.onDestroy()
        // The presenter is detached only after super.onDestroy.
        mPresenter.detachView()
    }
}
