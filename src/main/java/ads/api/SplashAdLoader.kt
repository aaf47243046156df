/*
 * Contract for loading splash ads and reporting their state through an event listener, with an
 * optional preload step.
 */
package ads.api

import android.app.Activity
import com.solvotec.commonbase.dao.resp.SplashAdConfig
import ads.service.SplashAdAbility

interface SplashAdLoader {
    /**
     * Default does nothing.
     */
    fun preload(codeId: String, activity: Activity){}
    fun release()
    fun loadSplashAd(
        splashAdConfig: SplashAdConfig,
        splashAdAcAbility: SplashAdAbility,
        eventListener: AdEventListener
    )
}
