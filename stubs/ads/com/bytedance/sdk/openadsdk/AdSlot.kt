// Stand-in for the GroMore/Pangle ad SDK (not served): an ad request slot and its builder.
package com.bytedance.sdk.openadsdk

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot

class AdSlot private constructor(val codeId: String, val loadType: TTAdLoadType, val mediationSlot: MediationAdSlot?) {
    class Builder {
        private var codeId = ""
        private var loadType = TTAdLoadType.UNKNOWN
        private var mediationSlot: MediationAdSlot? = null

        fun setCodeId(codeId: String): Builder = apply { this.codeId = codeId }
        /**
         * These size and orientation setters drop their arguments; the real SDK's builder stores
         * them.
         */
        fun setImageAcceptedSize(widthPx: Int, heightPx: Int): Builder = this
        fun setExpressViewAcceptedSize(widthDp: Number, heightDp: Number): Builder = this
        fun setOrientation(orientation: Int): Builder = this
        fun setAdLoadType(type: TTAdLoadType): Builder = apply { loadType = type }
        fun setMediationAdSlot(slot: MediationAdSlot): Builder = apply { mediationSlot = slot }
        fun build(): AdSlot = AdSlot(codeId, loadType, mediationSlot)
    }
}
