/*
 * Receives Vivo push callbacks and only logs them. Unlike the other receivers, the registration id
 * is not saved or posted as a PushToken.
 */
package com.solvotec.push

import android.content.Context
import app.log.LogHelper
import com.vivo.push.model.UPSNotificationMessage
import com.vivo.push.sdk.OpenClientPushMessageReceiver

class VivoPushMessageReceiverImpl : OpenClientPushMessageReceiver() {

    /**
     * regId is only written to the log and is not stored anywhere.
     */
    override fun onReceiveRegId(context: Context, regId: String) {
        LogHelper.instance.logInfo("VivoPushMessageReceiverImpl", "onReceiveRegId regId = $regId")
    }

    override fun onNotificationMessageClicked(context: Context, upsNotificationMessage: UPSNotificationMessage) {
        // This override does not call super and opens nothing for the click.
        LogHelper.instance.logInfo("VivoPushMessageReceiverImpl", "onNotificationMessageClicked msg = \n$upsNotificationMessage")
    }
}
