/*
 * Receives Honor push callbacks. Data messages go only to the base class. A new non-empty token is
 * saved with the Honor push type in PushConfig2 and then posted as a PushToken event.
 */
package com.solvotec.push

import app.event.PushToken
import app.helper.PushConfig2
import log.EventDispatcher
import app.log.LogHelper
import app.api.AppConfig
import com.hihonor.push.sdk.HonorMessageService
import com.hihonor.push.sdk.HonorPushDataMsg

class HonorMsgService : HonorMessageService() {

    override fun onMessageReceived(handlerMsg: HonorPushDataMsg?) {
        super.onMessageReceived(handlerMsg)
    }

    override fun onNewToken(token: String?) {
        super.onNewToken(token)
        LogHelper.instance.logInfo("HonorMsgService", "onNewToken = $token")
        // A null or empty token is logged but neither saved nor posted.
        if (token.isNullOrEmpty()) {
            return
        }
        PushConfig2.saveToken(token)
        PushConfig2.savePushType(AppConfig.honorPushType)
        EventDispatcher.post(
                PushToken(AppConfig.honorPushType,
                        token)
        )
    }
}
