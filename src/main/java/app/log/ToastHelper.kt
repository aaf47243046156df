/*
 * Shows short and long toasts through Toaster, styled by ToastStyle once init has run. Each show
 * method quietly skips null or blank text, does nothing before Toaster is initialised, and logs
 * any exception that Toaster or ResHelper throws instead of passing it on. Text exactly equal to
 * jobCancelledMessage is never shown.
 */
package app.log

import androidx.annotation.StringRes
import app.base.BaseApplication
import com.hjq.toast.Toaster

object ToastHelper {

    @JvmStatic
    val instance: ToastHelper get() = this
    /**
     * Compared for exact equality only, so text that merely contains this message is still shown.
     */
    val jobCancelledMessage = "Job was cancelled"

    /**
     * This must run before any show call, since every show call checks Toaster.isInit and does
     * nothing until then.
     */
    fun init(application: BaseApplication) {
        Toaster.init(application)
        Toaster.setStyle(ToastStyle())
    }

    @JvmStatic
    fun cancel() {
        try {
            Toaster.cancel()
        } catch (e: Exception) {
            LogHelper.logError("CatchUtils", "ToastHelper cancel failure error = ${e.message}")
        }
    }

    @JvmStatic
    fun showShortRes(@StringRes content: Int?) {
        if (content == null) return
        if (Toaster.isInit()) {
            try {
                Toaster.showShort(ResHelper.getString(content))
            } catch (e: Exception) {
                LogHelper.logError("CatchUtils", "ToastHelper show failure error = ${e.message}")
            }
        }
    }

    @JvmStatic
    fun showShort(content: String?) {
        // isBlank also covers empty text, so whitespace-only text never produces a toast.
        if (content.isNullOrEmpty() || content.isBlank()) return
        if (Toaster.isInit()) {
            if (content == jobCancelledMessage) return
            try {
                Toaster.showShort(content)
            } catch (e: Exception) {
                LogHelper.logError("CatchUtils", "ToastHelper show failure error = ${e.message}")
            }
        }
    }

    @JvmStatic
    fun showLongRes(@StringRes content: Int?) {
        if (content == null) return
        if (Toaster.isInit()) {
            try {
                Toaster.showLong(ResHelper.getString(content))
            } catch (e: Exception) {
                LogHelper.logError("CatchUtils", "ToastHelper showLong failure error = ${e.message}")
            }
        }
    }

    @JvmStatic
    fun showLong(content: String?) {
        if (content.isNullOrEmpty() || content.isBlank()) return
        if (Toaster.isInit()) {
            if (content == jobCancelledMessage) return
            try {
                Toaster.showLong(content)
            } catch (e: Exception) {
                LogHelper.logError("CatchUtils", "ToastHelper showLong failure error = ${e.message}")
            }
        }
    }

    // The toasts above under the names other callers use.
    fun toast(content: String?) = showShort(content)

    fun show(@StringRes content: Int?) = showShortRes(content)

    fun showToast(content: String?) = showShort(content)
}
