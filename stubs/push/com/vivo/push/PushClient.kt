// Stand-in for the vivo push SDK (not served): this device has no vivo push service.
package com.vivo.push

import android.content.Context
import com.vivo.push.listener.IPushQueryActionListener

class PushClient private constructor() {
    private var config: PushConfig? = null

    fun initialize(config: PushConfig) {
        this.config = config
    }

    fun checkManifest(): Boolean = true

    /**
     * Fixed false, unlike the vivo SDK, which checks the device; each call below answers only with
     * failure code 101.
     */
    fun isSupport(): Boolean = false

    fun turnOnPush(listener: IPushActionListener) {
        listener.onStateChanged(NOT_SUPPORTED)
    }

    fun turnOffPush(listener: IPushActionListener) {
        listener.onStateChanged(NOT_SUPPORTED)
    }

    fun getRegId(listener: IPushQueryActionListener) {
        listener.onFail(NOT_SUPPORTED)
    }

    companion object {
        const val NOT_SUPPORTED = 101
        private val instance = PushClient()

        @JvmStatic
        fun getInstance(context: Context): PushClient = instance
    }
}
