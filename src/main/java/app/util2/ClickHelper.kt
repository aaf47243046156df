/*
 * Wraps utilcode's ClickUtils to attach click listeners that ignore repeated taps, to widen a
 * view's touch area and to give a base class for multi-click listeners. The per-view forms use
 * single debouncing, while applyClickListener uses ClickUtils' global debouncing instead. The
 * alias functions near the end all lead into applySingleDebouncing or applyClickListenerSafe.
 */
package app.util2

import android.view.View
import app.log.LogHelper
import com.blankj.utilcode.util.ClickUtils

object ClickHelper {

    const val TAG = "ClickHelper"

    fun expandClickArea(view: View, expandSize: Int) {
        ClickUtils.expandClickArea(view, expandSize)
    }


    fun applyDebouncingToViews(views: Array<out View?>, duration: Long, listener: View.OnClickListener) {
        // Null entries are removed first, so an array of only nulls attaches nothing; the
        // remaining views share one listener and one duration.
        ClickUtils.applySingleDebouncing(views.filterNotNull().toTypedArray(), duration, listener)
    }

 
    fun applyClickListenerSafe(view: View, listener: View.OnClickListener) {
        // No duration is passed, so ClickUtils' default single-debounce interval applies.
        ClickUtils.applySingleDebouncing(view, listener)
    }


    fun applyClickListener(view: View, listener: View.OnClickListener) {
        ClickUtils.applyGlobalDebouncing(view, listener)
    }


    fun applySingleDebouncing(view: View?, duration: Long, listener: View.OnClickListener?) {
        // A null view is logged and skipped; a null listener is still handed on to ClickUtils.
        if (view == null) {
            LogHelper.instance.logWarn(TAG, "applySingleDebouncing: view is null")
            return
        }
        ClickUtils.applySingleDebouncing(view, duration, listener)
    }


    // The same debounced click under the names some callers use.
    fun throttleClick(view: View?, duration: Long, listener: View.OnClickListener?) = applySingleDebouncing(view, duration, listener)

    fun singleClick(view: View?, duration: Long, listener: View.OnClickListener?) = applySingleDebouncing(view, duration, listener)

    fun setSingleClickListener(view: View?, duration: Long, listener: View.OnClickListener?) = applySingleDebouncing(view, duration, listener)

    fun setOnClick(view: View, listener: View.OnClickListener) = applyClickListenerSafe(view, listener)

    /**
     * The arguments, with clickInterval 500 ms unless given, go straight to
     * ClickUtils.OnMultiClickListener; the class adds nothing, so subclasses implement its
     * abstract callbacks.
     */
    abstract class MultiClickListener(triggerClickCount: Int, clickInterval: Long = 500L) : ClickUtils.OnMultiClickListener(triggerClickCount, clickInterval) {
    }
}
