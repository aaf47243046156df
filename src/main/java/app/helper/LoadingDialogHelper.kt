/*
 * Keeps at most one loading dialog per activity class name, created on the main thread and cached
 * through a SoftReference until dismissed. showDialog posts its work to the main dispatcher and
 * records the pending Job against the page it was asked on. dismiss, which runs on the caller's
 * thread, can then cancel shows that have not run yet before closing the cached dialog. After
 * registerCallbacks, each activity stop or destroy dismisses that activity's dialog.
 */
package app.helper

import android.app.Activity
import app.dialog.LoadingDialog
import app.log.LogHelper
import app.util2.ActivityUtils
import com.blankj.utilcode.util.Utils
import java.lang.ref.SoftReference
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Job

/**
 *
 * 统一管理加载中显示与隐藏dialog
 *
 */
object LoadingDialogHelper {

    @JvmStatic
    val instance: LoadingDialogHelper get() = this

    /**
     * Keyed by localClassName, so two instances of one activity class share an entry; if the
     * SoftReference is cleared, the next show builds a new dialog.
     */
    private val dialogs =
        mutableMapOf<String, SoftReference<LoadingDialog>>()

    fun registerCallbacks() {
        ActivityUtils.addLifecycleCallback(DialogActivityCallbacks())
    }

    /** Shows posted and not run yet, with the page each was asked on: a dismiss of that page drops them. */
    private val pendingShows = ConcurrentHashMap<Job, String>()

    /**
     * Showing is posted to the main thread, while dismiss runs at once on the caller's thread: a
     * dismiss issued before the posted show has run drops it, so no dialog is left up after it.
     */
    fun showDialog(activity: Activity? = null, msg: String? = null, stopFocus: Boolean = false) {
        // Resolved on the calling thread; the posted block resolves the activity again, so when
        // none is passed the top activity may differ by then.
        val asked = (activity ?: ActivityUtils.getTopActivity())?.localClassName
        val job = AppScopeHelper.launchOnMain {
            val act = activity ?: ActivityUtils.getTopActivity() ?: return@launchOnMain
            if (!ActivityUtils.isAppForeground(act)) return@launchOnMain //后台不显示
            val logMsg = "Loading dialog show activity = ${act.localClassName}"
            try {
                val clazz = act.localClassName
                if (dialogs[clazz]?.get() == null) {
                    dialogs[clazz] = SoftReference(LoadingDialog(act))
                }
                val dialog = dialogs[clazz]?.get()
                dialog?.showNotFocusable(msg, stopFocus)
            } catch (e: Exception) {
                LogHelper.logError("CatchUtils", "$logMsg failure error = ${e.message}")
            }
        }
        // When no page is known the job is not tracked, so no dismiss can cancel it.
        // invokeOnCompletion runs its handler at once if the job has already finished, so the
        // entry is removed even then.
        if (asked != null) {
            pendingShows[job] = asked
            job.invokeOnCompletion { pendingShows.remove(job) }
        }
    }

    fun show() {
        showDialog(msg = "")
    }

    fun dismiss(activity: Activity? = ActivityUtils.getTopActivity(), stopFocus: Boolean = false) {
        if (activity != null) {
            val logMsg = "Loading dialog dismiss activity = ${activity.localClassName})"
            try {
                val clazz = activity.localClassName
                // A job cancelled before the main thread picks it up never starts its block.
                pendingShows.filterValues { it == clazz }.keys.forEach { it.cancel() }
                dialogs[clazz]?.get()?.dismissWithFocus(stopFocus)
                dialogs.remove(clazz)
            } catch (e: Exception) {
                LogHelper.logError("CatchUtils", "$logMsg failure error = ${e.message}")
            }
        }
    }

    fun hideDialog(activity: Activity? = ActivityUtils.getTopActivity()) {
        dismiss(activity)
    }

    private class DialogActivityCallbacks : Utils.ActivityLifecycleCallbacks() {

        override fun onActivityDestroyed(activity: Activity) {
            dismiss(activity)
            super.onActivityDestroyed(activity)
        }

        override fun onActivityStopped(activity: Activity) {
            dismiss(activity)
            super.onActivityStopped(activity)
        }

    }
}
