/*
 * Sets up the third-party ad module at startup. It loads the ad config first, then listens for
 * delivered config items and for foreground/background changes. Those changes are forwarded to the
 * splash trigger. From the delivered items, initAppConfig takes the first one keyed
 * "third_party_ad_config", turns its value into JSON and passes the result to
 * OuterAdConfigManager.updateConfig.
 */
package ad

import android.app.Activity
import app.base.AppModule
import app.helper.AppInitHelper
import app.helper.ConfigItemsCallback
import app.log.JsonHelper
import app.log.LogHelper
import app.manager.AppLifecycleStateManager
import app.manager.AppProgressCallback
import app.model.AppConfigItem
import splash.SplashBackgroundTrigger

class OuterAdApplication : AppModule() {
    override fun onCreate() {
        OuterAdConfigManager.initConfig()
        AppInitHelper.addAppInitCallback(object : ConfigItemsCallback {
            override fun onConfigItemsReady(appConfigItems: List<AppConfigItem>) = initAppConfig(appConfigItems)
        })
        AppLifecycleStateManager.addCallback(object : AppProgressCallback {
            override fun onAppProgressChanged(background: Boolean, activity: Activity?) =
                SplashBackgroundTrigger.onAppStatusChange(background, activity)
        })
    }

    fun initAppConfig(appConfigItems: List<AppConfigItem>) {
        // A missing key or a null value ends the chain without a log; only an empty JSON string
        // logs a warning before being dropped.
        appConfigItems.firstOrNull {
            it.key == "third_party_ad_config"
        }?.value?.let { JsonHelper.toJson(it) }?.takeIf { adConfigStr ->
            if (adConfigStr.isEmpty()) {
                LogHelper.logWarn("OuterAdApplication", "initAppConfig: adConfigStr is empty")
                return@takeIf false
            }
            return@takeIf true
        }?.let(OuterAdConfigManager::updateConfig)
    }
}
