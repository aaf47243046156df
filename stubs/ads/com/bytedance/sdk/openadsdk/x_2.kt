// Stand-in for the GroMore/Pangle ad SDK (not served): the SDK entry. No ad network is reachable
// here, so every load ends in an error callback.
package com.bytedance.sdk.openadsdk

import android.app.Activity
import android.content.Context
import com.bytedance.sdk.openadsdk.mediation.j_2

object x_2 {
    const val NO_AD = 20001

    class AdManager {
        fun createAdNative(context: Context): w_2 = StandInAdNative
    }

    class MediationManager {
        fun preload(activity: Activity, requests: List<j_2>, parallelNum: Int, requestIntervalS: Int) {}
    }

    private val manager = AdManager()
    private val mediation = MediationManager()

    fun a(): AdManager = manager
    fun c(): MediationManager = mediation

    private object StandInAdNative : w_2 {
        override fun loadSplashAd(slot: b_2, listener: w_2.a_2, timeoutMs: Int) {
            listener.b(d_2(NO_AD, "no ad network"))
        }

        override fun loadRewardVideoAd(slot: b_2, listener: w_2.g_2) {
            listener.onError(NO_AD, "no ad network")
        }
    }
}
