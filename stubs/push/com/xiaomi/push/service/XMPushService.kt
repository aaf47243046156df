// Stand-in for the Xiaomi push SDK's push service (not served): this device has no Xiaomi push channel.
package com.xiaomi.push.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class XMPushService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
