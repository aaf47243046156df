/*
 * Fragment base that owns one lazily created presenter, forwards every lifecycle event of the
 * fragment to it, and maps BaseView's loading calls onto a loading dialog and LoadSir page states.
 * The observer is added in onCreate and removed in onDestroy, where super runs before the
 * presenter is detached; attachView runs in onViewCreated before super. The empty state uses the
 * config's own empty callback class when one is set, and the error state writes a non-empty
 * message into the error view before showing it.
 */
package com.solvotec.commonbase.base.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleEventObserver
import app.helper.LoadingDialogHelper
import app.ui.overlay.LottieOverlayView
import app.ui.overlay.ThemedTextBackgroundView
import com.solvotec.commonbase.R
import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.kingja.loadsir.callback.SuccessCallback
import kotlin.LazyThreadSafetyMode

abstract class BaseFragment<P : MvpPresenter<out BaseView>> : BaseKtFragment(), BaseView {

    val mPresenter: P by lazy {
        createPresenter()
    }
    abstract fun createPresenter(): P

    override fun hideLoading() {
        LoadingDialogHelper.hideDialog(activity)
    }

    /**
     * Lazy without locking because only onCreate and onDestroy read it; the single instance lets
     * removeObserver match the observer that was added.
     */
    private val lifecycleEventObserver: LifecycleEventObserver by lazy(LazyThreadSafetyMode.NONE) {
        LifecycleEventObserver { source, event ->
            mPresenter.onAttachedViewStatusChange(source, event)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(lifecycleEventObserver)
    }

    override fun onDestroy() {
        lifecycle.removeObserver(lifecycleEventObserver)
        super.onDestroy()
        mPresenter.detachView()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mPresenter.attachView(this)
        super.onViewCreated(view, savedInstanceState)
    }

    private fun showLoadSirError(
        errorMessage: String,
        context: Context,
        view: View,
    ) {
        val tvErrorMessage = view.findViewById<TextView>(R.id.tv_error_message)
        tvErrorMessage?.text = errorMessage
    }

    override fun showLoadSirEmpty() {
        val fraBack = fraConfig.emptyCallback
        if (fraBack == null){
            showLoadSriTargetCallback(LottieOverlayView::class.java)
        }else{
            showLoadSriTargetCallback(fraBack::class.java)
        }
    }

    override fun showLoadSirError(errorMsg: String?) {
        // With a null or empty message no hook is set, so the error view keeps whatever text it
        // already had.
        if (!errorMsg.isNullOrEmpty()) {
            mLoadService?.setCallBack(ThemedTextBackgroundView::class.java) { context: Context, view: View ->
                showLoadSirError(errorMsg, context, view)
            }
        }
        showLoadSriTargetCallback(ThemedTextBackgroundView::class.java)
    }

    override fun showLoadSirLoading() {
        showBaseLoadSirLoading()
    }

    override fun showLoadSirSuccess() {
        showLoadSriTargetCallback(SuccessCallback::class.java)
    }

    override fun showLoading(msg: String?) {
        LoadingDialogHelper.showDialog(activity, msg)
    }

}
