// Stand-in for the GroMore/Pangle ad SDK (not served): an ad request slot and its builder.
package com.bytedance.sdk.openadsdk

import n4.j_2

class b_2 private constructor(val codeId: String, val loadType: TTAdLoadType, val mediationSlot: j_2?) {
    class b_3 {
        private var codeId = ""
        private var loadType = TTAdLoadType.UNKNOWN
        private var mediationSlot: j_2? = null

        fun g(codeId: String): b_3 = apply { this.codeId = codeId }
        fun l(widthPx: Int, heightPx: Int): b_3 = this
        fun i(widthDp: Number, heightDp: Number): b_3 = this
        fun q(orientation: Int): b_3 = this
        fun d(type: TTAdLoadType): b_3 = apply { loadType = type }
        fun o(slot: j_2): b_3 = apply { mediationSlot = slot }
        fun a(): b_2 = b_2(codeId, loadType, mediationSlot)
    }
}
