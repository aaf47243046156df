// Stand-in for the Honor push SDK (not served): this device has no Honor push service.
package com.hihonor.push.sdk

import android.content.Context

class HonorPushClient private constructor() {
    fun checkSupportHonorPush(context: Context): Boolean = false

    fun init(context: Context, autoInitToken: Boolean) {}

    fun getPushToken(callback: HonorPushCallback<String?>) {
        callback.onFailure(NOT_SUPPORTED, "honor push not supported")
    }

    companion object {
        const val NOT_SUPPORTED = 8001002
        private val instance = HonorPushClient()

        @JvmStatic
        fun getInstance(): HonorPushClient = instance
    }
}
