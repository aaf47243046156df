// Stand-in for the vivo push SDK (not served): this device has no vivo push service.
package com.vivo.push

class PushConfig private constructor(val agreePrivacyStatement: Boolean) {
    class Builder {
        private var agree = false
        fun agreePrivacyStatement(agree: Boolean): Builder = apply { this.agree = agree }
        fun build(): PushConfig = PushConfig(agree)
    }
}
