/*
 * Implements SplashAdService by forwarding each call to OuterSplashAdManager. Several calls reach
 * a manager method under a different name.
 */
package ads.bridge

import ads.service.ActivityChecker
import ads.service.SplashAdAbility
import ads.service.SplashAdService
import android.app.Activity
import com.solvotec.commonbase.dao.resp.SplashAdConfig
import splash.OuterSplashAdManager

class SplashAdBridge : SplashAdService {
    override fun clearAdCache() {
        OuterSplashAdManager.clearAdCache()
    }

    /**
     * The destroy request reaches the manager as onHostDestroy.
     */
    override fun destroy() {
        OuterSplashAdManager.onHostDestroy()
    }

    override fun setActivityFilter(callback: ActivityChecker) {
        OuterSplashAdManager.setChecker(callback)
    }

    override fun turnOnAdMobTestTool(activity: Activity) {
        OuterSplashAdManager.turnOnAdMobTestTool(activity)
    }

    /**
     * The manager loads the splash ad with the config, the ability object and the scene, all
     * unchanged.
     */
    override fun show(
        config: SplashAdConfig,
        splashAdAcAbility: SplashAdAbility,
        scene: String
    ) {
        OuterSplashAdManager.loadSplashAd(config, splashAdAcAbility, scene)
    }

    override fun isShowing(): Boolean {
        return OuterSplashAdManager.isShowing
    }

    /**
     * Returns whatever checkSplashAdAvailable gives for the launch scene. A null result passes
     * through as is.
     */
    override fun getConfig(launchScene: String): SplashAdConfig? {
        return OuterSplashAdManager.checkSplashAdAvailable(launchScene)
    }
}
