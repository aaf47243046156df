// Stand-in for the GroMore/Pangle ad SDK (not served): the SDK entry. No ad network is reachable
// here, so every load ends in an error callback, unless a test itself sets a reward video's outcome.
package com.bytedance.sdk.openadsdk

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.bytedance.sdk.openadsdk.mediation.j_2

object x_2 {
    const val NO_AD = 20001

    class AdManager {
        fun createAdNative(context: Context): w_2 = StandInAdNative
    }

    class MediationManager {
        fun preload(activity: Activity, requests: List<j_2>, parallelNum: Int, requestIntervalS: Int) {}
    }

    /** The next reward videos: null, no ad fills; else an ad that shows and reports its reward valid (true) or not. Only a test's own call sets it. */
    @JvmStatic
    var rewardValid: Boolean? = null

    private val manager = AdManager()
    private val mediation = MediationManager()

    fun a(): AdManager = manager
    fun c(): MediationManager = mediation

    private object StandInAdNative : w_2 {
        override fun loadSplashAd(slot: b_2, listener: w_2.a_2, timeoutMs: Int) {
            listener.b(d_2(NO_AD, "no ad network"))
        }

        override fun loadRewardVideoAd(slot: b_2, listener: w_2.g_2) {
            val valid = rewardValid ?: return listener.onError(NO_AD, "no ad network")
            // As from the network: the ad arrives later, on the main thread.
            Handler(Looper.getMainLooper()).post {
                val ad = P_2(valid)
                listener.b(ad)
                listener.c(ad)
            }
        }
    }
}
