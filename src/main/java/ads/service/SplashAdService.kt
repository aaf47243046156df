/*
 * Splash ad control: getConfig picks a launch scene's config, show displays it through the host
 * page, and isShowing reports whether one is up.
 */
package ads.service

import android.app.Activity
import com.solvotec.commonbase.dao.resp.SplashAdConfig

interface SplashAdService {
    fun clearAdCache()
    fun destroy()
    fun setActivityFilter(callback: ActivityChecker)
    fun turnOnAdMobTestTool(activity: Activity)
    fun openTest(activity: Activity) = turnOnAdMobTestTool(activity)
    fun show(config: SplashAdConfig, splashAdAcAbility: SplashAdAbility, scene: String)
    fun isShowing(): Boolean
    fun getConfig(launchScene: String): SplashAdConfig?
}
