// Stand-in for the GroMore/Pangle ad SDK (not served): loads splash and reward video ads.
package com.bytedance.sdk.openadsdk

interface w_2 {
    fun loadSplashAd(slot: b_2, listener: a_2, timeoutMs: Int)
    fun loadRewardVideoAd(slot: b_2, listener: g_2)

    /** Splash load listener: loaded, load failed, render failed, rendered. */
    interface a_2 {
        fun a(splashAd: f_2?)
        fun b(adError: d_2?)
        fun c(splashAd: f_2?, adError: d_2?)
        fun d(splashAd: f_2?)
    }

    /** Reward video load listener. */
    interface g_2 {
        fun onError(code: Int, msg: String?)
        fun b(ad: P_2)
        fun c(ad: P_2)
        fun a()
    }
}
