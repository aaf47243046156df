/*
 * Dialog-fragment base that ties one lazily created presenter to the fragment's view lifecycle and
 * maps BaseView's loading calls onto a loading dialog and LoadSir page states. onViewCreated
 * attaches the fragment to the presenter before super runs, and onDestroy hides any dialog and
 * detaches it before super. Error, loading and success each switch LoadSir to a fixed callback
 * class; the error state first installs a hook that writes the message into that callback's view.
 * Activity results are passed on to every child fragment.
 */
package com.solvotec.commonbase.base.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.helper.LoadingDialogHelper
import app.util2.ActivityUtils
import com.solvotec.commonbase.R
import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import app.ui.overlay.ThemedTextBackgroundView
import app.ui.overlay.ThemedLottieBackgroundView
import com.kingja.loadsir.callback.SuccessCallback

abstract class BaseDialogFragment<P : MvpPresenter<out BaseView>> : BaseKtDialogFragment() , BaseView {

    /**
     * Created on first read, so one instance lives through view recreation and is attached again
     * on each onViewCreated.
     */
    val mPresenter: P by lazy{
        createPresenter()
    }

    abstract fun createPresenter(): P

    override fun hideLoading() {
        // Falls back to the top activity when activity is null because the fragment is no longer
        // attached.
        LoadingDialogHelper.hideDialog(activity ?: ActivityUtils.getTopActivity())
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // childFragmentManager is only usable while the fragment has a host, so results arriving
        // after removal are dropped.
        if (!isAdded){
            return
        }
        for (fragment in childFragmentManager.fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroy() {
        hideLoading()
        mPresenter.detachView()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mPresenter.attachView(this)
        super.onViewCreated(view, savedInstanceState)
    }

    private fun showLoadSirError(
        errorMessage: String?,
        context: Context,
        view: View,
    ) {
        if (errorMessage == null || errorMessage.isEmpty()) {
            return
        }
        val tvErrorMessage = view.findViewById<TextView>(R.id.tv_error_message)
        tvErrorMessage?.text = errorMessage
    }

    override fun showLoadSirError(errorMsg: String?) {
        mLoadService?.setCallBack(ThemedTextBackgroundView::class.java) { context: Context, view: View ->
            showLoadSirError(errorMsg, context, view)
        }
        showLoadSriTargetCallback(ThemedTextBackgroundView::class.java)
    }

    override fun showLoadSirLoading() {
        showLoadSriTargetCallback(ThemedLottieBackgroundView::class.java)
    }

    override fun showLoadSirSuccess() {
        showLoadSriTargetCallback(SuccessCallback::class.java)
    }

    override fun showLoading(msg: String?) {
        LoadingDialogHelper.showDialog(msg = msg)
    }
}
