package com.solvotec.commonbase.base.activity

import android.view.View
import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter

/**
 * An MVP screen shown as a dialog over the page below it: it opens and closes without the
 * activity slide, and its content fades in once showDialogContent is called.
 */
abstract class BaseDialogActivity<P : MvpPresenter<out BaseView>> : BaseActivity<P>() {

    private var closing = false

    fun showDialogContent() {
        val content = findViewById<View>(android.R.id.content) ?: return
        content.alpha = 0f
        content.animate().alpha(1f).setDuration(DIALOG_ANIM_DURATION).start()
    }

    /** Closes the dialog once; later calls while it is finishing do nothing. */
    open fun closeDialog() {
        if (closing || isFinishing) return
        closing = true
        finish()
        overridePendingTransition(0, 0)
    }

    fun dismissDialog() = closeDialog()

    fun exitDialog() = closeDialog()

    fun close() = closeDialog()

    fun onRetry() = closeDialog()

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        closeDialog()
    }

    companion object {
        const val DIALOG_ANIM_DURATION = 200L
    }
}
