// Stand-in for the Huawei push SDK (HMS, not served): no HMS core here, so no token arrives.
package com.huawei.hms.push

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder

open class HmsMessageService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    open fun onNewToken(token: String?) {}

    open fun onNewToken(token: String?, bundle: Bundle) {}
}
