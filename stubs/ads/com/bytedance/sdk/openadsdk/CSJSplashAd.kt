// Stand-in for the GroMore/Pangle ad SDK (not served): a loaded splash ad.
package com.bytedance.sdk.openadsdk

import android.view.View
import com.bytedance.sdk.openadsdk.mediation.MediationManager

class CSJSplashAd(val splashView: View?, val splashCardView: View?) {
    val mediationManager: MediationManager? = null
    private var listener: SplashAdListener? = null

    fun setSplashAdListener(listener: SplashAdListener?) {
        this.listener = listener
    }

    /** Splash show listener: clicked, shown, closed. */
    interface SplashAdListener {
        fun onSplashAdClick(ad: CSJSplashAd?)
        fun onSplashAdShow(ad: CSJSplashAd?)
        fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int)
    }
}
