// Stand-in for the OPPO (HeyTap) push SDK (not served): this device has no OPPO push service.
package com.heytap.msp.push.callback

fun interface ISetAppNotificationCallBackService {
    fun onSetAppNotificationSwitch(responseCode: Int)
}
