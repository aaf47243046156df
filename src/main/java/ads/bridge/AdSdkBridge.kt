/*
 * Implements AdSdkAbility by handing config clearing, channel name lookup and the config expiry
 * check to OuterAdConfigManager.
 */
package ads.bridge

import ad.OuterAdConfigManager
import ads.service.AdSdkAbility

class AdSdkBridge : AdSdkAbility {
    override fun clearConfig() {
        OuterAdConfigManager.clearConfig()
    }

    override fun getChannelName(): String {
        return OuterAdConfigManager.getChannelName()
    }

    override fun checkConfigExpire() {
        OuterAdConfigManager.checkAdConfigExpire()
    }
}
