package app.util2

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.ext.ActivityExt
import com.blankj.utilcode.util.a_2
import com.blankj.utilcode.util.r0_2

/**
 * Each call is forwarded to a_2 unchanged, except where a check is added below.
 */
object ActivityUtils {
    fun addLifecycleCallback(callback: r0_2.a_2) {
        a_2.b(callback)
    }


    fun finishActivity(activity: Activity, showAnim: Boolean = true) {
        a_2.e(activity, showAnim)
    }


    fun finishActivityByClass(clazz: Class<out Activity?>, showFinishAnim: Boolean = true) {
        a_2.h(clazz, showFinishAnim)
    }

    fun finishAllActivities() {
        a_2.i()
    }

    fun finishOtherActivities(clazz: Class<out Activity?>)  {
        a_2.o(clazz)
    }


    fun getActivityList2(): List<Activity>  {
        return a_2.D()
    }


    fun getTopActivity(): Activity?  {
        return a_2.P()
    }

    /**
     * Same top activity as getTopActivity, but null unless ActivityExt.isActivityReady accepts it.
     */
    fun getAliveTopActivity(): Activity? {
        val topActivity = a_2.P()
        return topActivity?.takeIf { ActivityExt.isActivityReady(it) }
    }


    fun isAppForeground(context: Context?): Boolean {
        // A null context returns false without reaching a_2.
        if (context == null) return false
        return a_2.S(context)
    }


    fun isActivityExists(clazz: Class<out Activity?>): Boolean {
        return a_2.V(clazz)
    }


    fun startActivityByIntent(intent: Intent)  {
        a_2.N0(intent)
    }
}
