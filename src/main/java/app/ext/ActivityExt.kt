package app.ext

import android.app.Activity
import app.util2.ActivityUtils

/**
 * Readiness is judged only by the app being in the foreground, not by this activity's own state.
 */
fun Activity.isActivityReady(): Boolean {
    return ActivityUtils.isAppForeground(this)
}
