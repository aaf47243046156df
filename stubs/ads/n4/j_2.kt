// Stand-in for the GroMore/Pangle ad SDK (not served): mediation options of an ad slot.
package n4

class j_2 private constructor(val splashRequestInfo: o_2?) {
    class b_2 {
        private var info: o_2? = null
        fun f(info: o_2): b_2 = apply { this.info = info }
        fun a(): j_2 = j_2(info)
    }
}
