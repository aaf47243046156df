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

    // The names other callers use.
    fun getActivityList(): List<Activity> = getActivityList2()

    /** True when the activity is not null, not finishing and not destroyed. */
    fun isActivityAlive(activity: Activity?): Boolean = BlankjActivityUtils.isActivityAlive(activity)

    // The getters above as properties, as Kotlin callers read them.
    val topActivity: Activity? @JvmName("topActivityValue") get() = getTopActivity()

    val aliveTopActivity: Activity? @JvmName("aliveTopActivityValue") get() = getAliveTopActivity()

    val activityList2: List<Activity> @JvmName("activityList2Value") get() = getActivityList2()

    /** Finishes the activities above the newest one of [clazz], leaving it on top. */
    fun finishToActivity(clazz: Class<out Activity>, isIncludeSelf: Boolean = false): Boolean =
        BlankjActivityUtils.finishToActivity(clazz, isIncludeSelf)
}
