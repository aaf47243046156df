// Stand-in for the GroMore/Pangle ad SDK (not served): a loaded splash ad.
package com.bytedance.sdk.openadsdk

import android.view.View
import com.bytedance.sdk.openadsdk.mediation.MediationManager

class f_2(val splashView: View?, val splashCardView: View?) {
    val mediationManager: MediationManager? = null
    private var listener: a_2? = null

    fun setSplashAdListener(listener: a_2?) {
        this.listener = listener
    }

    /** Splash show listener: clicked, shown, closed. */
    interface a_2 {
        fun a(ad: f_2?)
        fun b(ad: f_2?)
        fun c(ad: f_2?, closeType: Int)
    }
}
