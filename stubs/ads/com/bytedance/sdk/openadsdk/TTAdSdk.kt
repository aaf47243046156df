// Stand-in for the GroMore/Pangle ad SDK (not served): the SDK entry. No ad network is reachable
// here, so every load ends in an error callback, unless a test itself sets a reward video's outcome.
package com.bytedance.sdk.openadsdk

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.bytedance.sdk.openadsdk.mediation.MediationPreloadRequestInfo

object TTAdSdk {
    const val NO_AD = 20001

    class AdManager {
        fun createAdNative(context: Context): TTAdNative = StandInAdNative
    }

    class MediationManager {
        fun preload(activity: Activity, requests: List<MediationPreloadRequestInfo>, parallelNum: Int, requestIntervalS: Int) {}
    }

    /** The next reward videos: null, no ad fills; else an ad that shows and reports its reward valid (true) or not. Only a test's own call sets it. */
    @JvmStatic
    var rewardValid: Boolean? = null

    private val manager = AdManager()
    private val mediation = MediationManager()

    fun getAdManager(): AdManager = manager
    fun getMediationManager(): MediationManager = mediation

    private object StandInAdNative : TTAdNative {
        override fun loadSplashAd(slot: AdSlot, listener: TTAdNative.CSJSplashAdListener, timeoutMs: Int) {
            listener.onSplashLoadFail(CSJAdError(NO_AD, "no ad network"))
        }

        override fun loadRewardVideoAd(slot: AdSlot, listener: TTAdNative.RewardVideoAdListener) {
            val valid = rewardValid ?: return listener.onError(NO_AD, "no ad network")
            // As from the network: the ad arrives later, on the main thread.
            Handler(Looper.getMainLooper()).post {
                val ad = TTRewardVideoAd(valid)
                listener.onRewardVideoAdLoad(ad)
                listener.onRewardVideoCached(ad)
            }
        }
    }
}
