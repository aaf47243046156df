/*
 * On any broadcast, clears all notifications and then switches the room to floating mode; the
 * context and intent are ignored.
 */
package com.solvotec.room.float_

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.dorvarel.DorvaRelHelper
import app.util2.NotificationHelper

class FloatNotificationBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        NotificationHelper.cancelAllNotifications()
        DorvaRelHelper.toFloatRoom()
    }
}
