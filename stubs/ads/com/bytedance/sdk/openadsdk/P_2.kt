// Stand-in for the GroMore/Pangle ad SDK (not served): a loaded reward video ad.
package com.bytedance.sdk.openadsdk

import android.app.Activity
import android.os.Bundle
import com.bytedance.sdk.openadsdk.mediation.MediationManager

class P_2(private val rewardValid: Boolean? = null) {
    val mediationManager: MediationManager? = null
    private var listener: a_2? = null
    private var downloadListener: z_2? = null

    fun setRewardAdInteractionListener(listener: a_2?) {
        this.listener = listener
    }

    fun setDownloadListener(listener: z_2?) {
        downloadListener = listener
    }

    /** Without the ad network the show fails at once; an ad a test let fill shows, reports its reward and closes. */
    fun showRewardVideoAd(activity: Activity) {
        val l = listener ?: return
        val valid = rewardValid ?: return l.e()
        l.a()
        l.f(valid, 0, null)
        l.onVideoComplete()
        l.c()
    }

    /** Reward video interaction listener. */
    interface a_2 {
        fun a()
        fun b()
        fun c()
        fun d()
        fun e()
        fun f(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?)
        fun onVideoComplete()
        fun g(verify: Boolean, amount: Int, name: String?, code: Int, msg: String?)
    }
}
