// Stand-in for the Honor push SDK (not served): this device has no Honor push service.
package com.hihonor.push.sdk

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class HonorMessageService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    open fun onMessageReceived(msg: HonorPushDataMsg?) {}

    open fun onNewToken(token: String?) {}
}
