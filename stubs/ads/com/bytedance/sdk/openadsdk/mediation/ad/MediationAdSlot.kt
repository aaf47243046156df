// Stand-in for the GroMore/Pangle ad SDK (not served): mediation options of an ad slot.
package com.bytedance.sdk.openadsdk.mediation.ad

class MediationAdSlot private constructor(val splashRequestInfo: MediationSplashRequestInfo?) {
    class Builder {
        private var info: MediationSplashRequestInfo? = null
        fun setMediationSplashRequestInfo(info: MediationSplashRequestInfo): Builder = apply { this.info = info }
        fun build(): MediationAdSlot = MediationAdSlot(info)
    }
}
