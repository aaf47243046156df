/*
 * Handles Huawei HMS token callbacks. Both onNewToken overloads do the same work: they log the
 * token, skip it if it is null or empty, save it with the Huawei push type in PushConfig2, and
 * post a PushToken event.
 */
package com.solvotec.push

import android.os.Bundle
import app.event.PushToken
import app.helper.PushConfig2
import log.EventDispatcher
import app.log.LogHelper
import app.api.AppConfig
import com.huawei.hms.push.HmsMessageService

class HuaWeiPushReceiver : HmsMessageService() {

    override fun onNewToken(token: String?) {
        super.onNewToken(token)
        LogHelper.instance.logInfo("HuaWeiPushReceiver", "onNewToken = $token")
        if (token.isNullOrEmpty()) {
            return
        }
        PushConfig2.saveToken(token)
        PushConfig2.savePushType(AppConfig.huaweiPushType)
        EventDispatcher.post(
                PushToken(AppConfig.huaweiPushType,
                        token)
        )
    }

    /**
     * This overload repeats the steps of the one above, so any change to token handling must be
     * made in both.
     */
    override fun onNewToken(token: String?, bundle: Bundle) {
        super.onNewToken(token, bundle)
        LogHelper.instance.logInfo("HuaWeiPushReceiver", "onNewToken with bundle = $token")
        if (token.isNullOrEmpty()) {
            return
        }
        PushConfig2.saveToken(token)
        PushConfig2.savePushType(AppConfig.huaweiPushType)
        EventDispatcher.post(
                PushToken(AppConfig.huaweiPushType,
                        token)
        )
    }

}
