/*
 * Hands out one bridge object per ad ability. Each bridge is built on its first request and then
 * reused for the life of this locator. The lazy delegates use LazyThreadSafetyMode.NONE, which
 * takes no lock, so two threads making the first access at the same moment may each build their
 * own bridge.
 */
package ads.bridge

import ads.service.AdSdkAbility
import ads.service.BalanceAdAbility
import ads.service.LifecycleAbility
import ads.service.SplashAdService
import ads.service.TranslateAdServiceProvider
import ads.service.TranslateRewardAdService
import ads.service.VisitorRewardAbility
import kotlin.LazyThreadSafetyMode

class AdServiceLocator : TranslateAdServiceProvider {

    /**
     * Getters return these delegates, so a bridge that is never requested is never created.
     */
    private val sdkBridge: AdSdkBridge by lazy(LazyThreadSafetyMode.NONE) { createSdkBridge() }
    private val splashBridge: SplashAdBridge by lazy(LazyThreadSafetyMode.NONE) { createSplashBridge() }
    private val visitorRewardBridge: VisitorRewardBridge by lazy(LazyThreadSafetyMode.NONE) { createVisitorRewardBridge() }
    private val balanceBridge: BalanceAdBridge by lazy(LazyThreadSafetyMode.NONE) { createBalanceBridge() }
    private val adResultBridge: AdResultBridge by lazy(LazyThreadSafetyMode.NONE) { createAdResultBridge() }
    private val lifecycleBridge: AdLifecycleBridge by lazy(LazyThreadSafetyMode.NONE) { createLifecycleBridge() }

    override fun getAdSdkAbility(): AdSdkAbility {
        return sdkBridge
    }

    override fun getSplashAdManager(): SplashAdService {
        return splashBridge
    }

    override fun getVisitorRewardAbility(): VisitorRewardAbility {
        return visitorRewardBridge
    }

    override fun getBalanceAbility(): BalanceAdAbility {
        return balanceBridge
    }

    override fun getTranslateRewardAbility(): TranslateRewardAdService {
        return adResultBridge
    }

    override fun getLifecycleAbility(): LifecycleAbility {
        return lifecycleBridge
    }

    /**
     * Clears the splash ad cache first and then the SDK config. Reading the two fields here builds
     * those bridges if no getter has requested them yet.
     */
    override fun release() {
        splashBridge.clearAdCache()
        sdkBridge.clearConfig()
    }

    /**
     * Each create method only constructs its bridge and is called only from the matching lazy
     * initializer above.
     */
    private fun createLifecycleBridge(): AdLifecycleBridge {
        return AdLifecycleBridge()
    }

    private fun createBalanceBridge(): BalanceAdBridge {
        return BalanceAdBridge()
    }

    private fun createSdkBridge(): AdSdkBridge {
        return AdSdkBridge()
    }

    private fun createSplashBridge(): SplashAdBridge {
        return SplashAdBridge()
    }

    private fun createAdResultBridge(): AdResultBridge {
        return AdResultBridge()
    }

    private fun createVisitorRewardBridge(): VisitorRewardBridge {
        return VisitorRewardBridge()
    }
}
