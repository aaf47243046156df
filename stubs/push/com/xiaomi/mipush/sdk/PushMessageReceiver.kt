// Stand-in for the Xiaomi push SDK (not served): this device has no Xiaomi push service.
package com.xiaomi.mipush.sdk

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

abstract class PushMessageReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {}

    open fun onNotificationMessageArrived(context: Context, message: MiPushMessage) {}

    open fun onNotificationMessageClicked(context: Context, message: MiPushMessage) {}

    open fun onReceivePassThroughMessage(context: Context, message: MiPushMessage) {}

    open fun onReceiveRegisterResult(context: Context, message: MiPushCommandMessage) {}
}
