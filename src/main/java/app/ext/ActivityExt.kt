package app.ext

import android.app.Activity
import app.util2.ActivityUtils

/**
 * Readiness is judged only by the app being in the foreground, not by this activity's own state.
 */
fun Activity.isActivityReady(): Boolean {
    return ActivityUtils.isAppForeground(this)
}

/** [isActivityReady] called on this object, as some callers do; a null activity is not ready. */
object ActivityExt {
    @OptIn(kotlin.contracts.ExperimentalContracts::class)
    fun isActivityReady(activity: Activity?): Boolean {
        kotlin.contracts.contract { returns(true) implies (activity != null) }
        return activity != null && activity.isActivityReady()
    }
}
