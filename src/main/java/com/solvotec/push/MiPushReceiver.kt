/*
 * Receives Xiaomi push callbacks. Notification arrivals and pass-through messages are only logged.
 * A notification click passes its "ext" extra to RouterHelper.openSplashTransitByPush. Command
 * results update the registration id, which is then saved with the Xiaomi push type in PushConfig2
 * and posted as a PushToken event.
 */
package com.solvotec.push

import android.content.Context
import app.event.PushToken
import app.helper.PushConfig2
import app.helper.RouterHelper
import log.EventDispatcher
import app.log.LogHelper
import app.api.AppConfig
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver

class MiPushReceiver : PushMessageReceiver() {

    /**
     * Held on this instance and set only by a "register" result. Nothing here ever resets it.
     */
    private var mRegId: String? = null

    /**
     * 接收服务器推送的通知消息
     */
    override fun onNotificationMessageArrived(context: Context, miPushMessage: MiPushMessage) {
        super.onNotificationMessageArrived(context, miPushMessage)
        LogHelper.instance.logInfo("MiPushReceiver", "onNotificationMessageArrived  \n$miPushMessage")
    }

    /**
     * 点击通知触发
     */
    override fun onNotificationMessageClicked(context: Context, miPushMessage: MiPushMessage) {
        super.onNotificationMessageClicked(context, miPushMessage)
        LogHelper.instance.logInfo("MiPushReceiver", "onNotificationMessageClicked  \n$miPushMessage")
        // When extra is null, ext is null and is still passed to the router.
        val ext = miPushMessage.extra?.get("ext")
        RouterHelper.openSplashTransitByPush(context, ext)
    }

    /**
     * 接收透传消息
     */
    override fun onReceivePassThroughMessage(context: Context, miPushMessage: MiPushMessage) {
        // Unlike the notification callbacks, this one does not call super and only logs.
        LogHelper.instance.logInfo("MiPushReceiver", "onReceivePassThroughMessage  \n$miPushMessage")
    }

    /**
     * 接收MiPushClient接口的执行结果
     */
    override fun onReceiveRegisterResult(context: Context, miPushCommandMessage: MiPushCommandMessage) {
        LogHelper.instance.logInfo("MiPushReceiver", "onReceiveRegisterResult  \n$miPushCommandMessage")
        val command = miPushCommandMessage.command
        val args = miPushCommandMessage.commandArguments
        // This is the first command argument, or null when the arguments are null or empty. For a
        // register command it is taken as the id.
        val arg1 = if (args != null && !args.isEmpty()) args[0] else null

        if ("register" == command) {
            // Only a result code of 0 stores arg1, so a failed register keeps any earlier id. A
            // successful register with no arguments sets mRegId to null.
            if (miPushCommandMessage.resultCode == 0L) {
                mRegId = arg1
            }
        }
        // Runs for every command result once an id is known, so the last known id is saved and
        // posted again; nothing is saved or posted while that id is null.
        if (mRegId != null) {
            PushConfig2.saveToken(mRegId)
            PushConfig2.savePushType(AppConfig.xiaomiPushType)
            EventDispatcher.post(
                    PushToken(AppConfig.xiaomiPushType,
                            mRegId)
            )
        }

    }

}
