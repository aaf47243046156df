// Stand-in for the vivo push SDK (not served): this device has no vivo push service.
package com.vivo.push.sdk

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.vivo.push.model.UPSNotificationMessage

abstract class OpenClientPushMessageReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {}

    open fun onReceiveRegId(context: Context, regId: String) {}

    open fun onNotificationMessageClicked(context: Context, msg: UPSNotificationMessage) {}
}
