package app.util2

import android.view.View
import app.log.LogHelper
import com.blankj.utilcode.util.s_2

object ClickHelper {

    const val TAG = "ClickHelper"

    fun expandClickArea(view: View, expandSize: Int) {
        s_2.z(view, expandSize)
    }


    fun applyDebouncingToViews(views: Array<View>, duration: Long, listener: View.OnClickListener) {
        s_2.s(views, duration, listener)
    }

 
    fun applyClickListenerSafe(view: View, listener: View.OnClickListener) {
        s_2.r(view, listener)
    }


    fun applyClickListener(view: View, listener: View.OnClickListener) {
        s_2.c(view, listener)
    }


    fun applySingleDebouncing(view: View?, duration: Long, listener: View.OnClickListener?) {
        // A null view is logged and skipped; a null listener is still handed on to s_2.
        if (view == null) {
            LogHelper.instance.logWarn(TAG, "applySingleDebouncing: view is null")
            return
        }
        s_2.q(view, duration, listener)
    }


    /**
     * Subclasses choose how many clicks trigger; clickInterval defaults to 500L.
     */
    abstract class MultiClickListener(triggerClickCount: Int, clickInterval: Long = 500L) : s_2.f_2(triggerClickCount, clickInterval) {
    }
}
