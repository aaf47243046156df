package ads.service

import android.app.Activity

/**
 * Tells whether an activity is the splash or transit page, where no hot splash ad is shown.
 */
fun interface ActivityChecker {
    fun isSplashOrTransit(activity: Activity?): Boolean
}
