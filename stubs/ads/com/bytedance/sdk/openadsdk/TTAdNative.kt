// Stand-in for the GroMore/Pangle ad SDK (not served): loads splash and reward video ads.
package com.bytedance.sdk.openadsdk

interface TTAdNative {
    fun loadSplashAd(slot: AdSlot, listener: CSJSplashAdListener, timeoutMs: Int)
    fun loadRewardVideoAd(slot: AdSlot, listener: RewardVideoAdListener)

    /** Splash load listener: loaded, load failed, render failed, rendered. */
    interface CSJSplashAdListener {
        fun onSplashLoadSuccess(splashAd: CSJSplashAd?)
        fun onSplashLoadFail(adError: CSJAdError?)
        fun onSplashRenderFail(splashAd: CSJSplashAd?, adError: CSJAdError?)
        fun onSplashRenderSuccess(splashAd: CSJSplashAd?)
    }

    /** Reward video load listener. */
    interface RewardVideoAdListener {
        fun onError(code: Int, msg: String?)
        fun onRewardVideoAdLoad(ad: TTRewardVideoAd)
        fun onRewardVideoCached(ad: TTRewardVideoAd)
        fun onRewardVideoCached()
    }
}
