package ads.service

import android.app.Activity
import com.solvotec.commonbase.dao.resp.SplashAdConfig

interface SplashAdService {
    fun clearAdCache()
    fun onHostDestroy()
    fun setChecker(callback: ActivityChecker)
    fun turnOnAdMobTestTool(activity: Activity)
    fun loadSplashAd(config: SplashAdConfig, splashAdAcAbility: SplashAdAbility, scene: String)
    fun isShowing(): Boolean
    fun checkSplashAdAvailable(launchScene: String): SplashAdConfig?
}
