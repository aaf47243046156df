/*
 * Logs each app foreground/background switch and forwards it to OuterSplashAdManager: going to
 * background calls onEnterBackground, and returning calls onReturnForeground with the activity,
 * which may be null.
 */
package splash

import android.app.Activity
import app.log.AppLogger

object SplashBackgroundTrigger {

    const val TAG = "SplashAdBackgroundTrigger"

    /**
     * 应用切到后台或回到前台时通知闪屏广告管理，回到前台时可传入当前[Activity]
     */
    fun onAppStatusChange(appBackground: Boolean, activity: Activity?  = null) {
        AppLogger.instance.logInfo(TAG, "onAppStatusChange: appBackground = [$appBackground] , activity = [$activity]")
        when (appBackground) {
            true -> OuterSplashAdManager.onEnterBackground()
            false -> OuterSplashAdManager.onReturnForeground(activity)
        }
    }
}
