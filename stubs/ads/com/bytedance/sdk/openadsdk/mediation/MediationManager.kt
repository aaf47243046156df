// Stand-in for the GroMore/Pangle ad SDK (not served): mediation info of a loaded ad.
package com.bytedance.sdk.openadsdk.mediation

class MediationManager {
    class Ecpm(val sdkName: String?, val ecpm: String?)

    val showEcpm: Ecpm? = null

    fun destroy() {}
}
