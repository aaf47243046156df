package app.util2

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.ext.isActivityReady
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.ActivityUtils as BlankjActivityUtils

/**
 * Each call is forwarded to utilcode's ActivityUtils unchanged, except where a check is added below.
 */
object ActivityUtils {
    fun addLifecycleCallback(callback: Utils.ActivityLifecycleCallbacks) {
        BlankjActivityUtils.addActivityLifecycleCallbacks(callback)
    }


    fun finishActivity(activity: Activity, showAnim: Boolean = true) {
        BlankjActivityUtils.finishActivity(activity, showAnim)
    }


    fun finishActivityByClass(clazz: Class<out Activity?>, showFinishAnim: Boolean = true) {
        BlankjActivityUtils.finishActivity(clazz, showFinishAnim)
    }

    fun finishAllActivities() {
        BlankjActivityUtils.finishAllActivities()
    }

    fun finishOtherActivities(clazz: Class<out Activity?>)  {
        BlankjActivityUtils.finishOtherActivities(clazz)
    }


    fun getActivityList2(): List<Activity>  {
        return BlankjActivityUtils.getActivityList()
    }


    fun getTopActivity(): Activity?  {
        return BlankjActivityUtils.getTopActivity()
    }

    /**
     * Same top activity as getTopActivity, but null unless ActivityExt.isActivityReady accepts it.
     */
    fun getAliveTopActivity(): Activity? {
        val topActivity = BlankjActivityUtils.getTopActivity()
        return topActivity?.takeIf { it.isActivityReady() }
    }


    fun isAppForeground(context: Context?): Boolean {
        // A null context returns false without reaching utilcode.
        if (context == null) return false
        return AppUtils.isAppForeground()
    }


    fun isActivityExists(clazz: Class<out Activity?>): Boolean {
        return BlankjActivityUtils.isActivityExistsInStack(clazz)
    }


    fun startActivityByIntent(intent: Intent)  {
        BlankjActivityUtils.startActivity(intent)
    }
}
