// Stand-in for the OPPO (HeyTap) push SDK (not served): this device has no OPPO push service.
package com.heytap.msp.push

import android.content.Context
import com.heytap.msp.push.callback.ICallBackResultService
import com.heytap.msp.push.callback.ISetAppNotificationCallBackService

object HeytapPushManager {
    const val NOT_SUPPORTED = -2

    @JvmStatic
    fun isSupportPush(context: Context): Boolean = false

    @JvmStatic
    fun init(context: Context, debug: Boolean) {}

    @JvmStatic
    fun register(context: Context, appKey: String, appSecret: String, callback: ICallBackResultService?) {
        callback?.onError(NOT_SUPPORTED, "oppo push not supported", context.packageName, null)
    }

    @JvmStatic
    fun enableAppNotificationSwitch(callback: ISetAppNotificationCallBackService?) {
        callback?.onSetAppNotificationSwitch(NOT_SUPPORTED)
    }
}
