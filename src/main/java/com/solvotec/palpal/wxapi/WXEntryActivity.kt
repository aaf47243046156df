/*
 * Receives callbacks from the WeChat SDK and turns them into app actions. On creation and on every
 * new intent, the SDK reads the intent and calls back onReq or onResp on this activity. A request
 * showing a WeChat message is routed through the schema link in its extra data. An auth response
 * becomes a VerifyState posted on the EventBus, with flags chosen by the error code. The activity
 * finishes after a show-message request and after every response.
 */
package com.solvotec.palpal.wxapi

import app.event.VerifyState
import app.helper.RouterHelper
import app.log.EventBus
import app.log.LogHelper
import util.ResourceHelper
import app.log.ToastHelper
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.solvotec.palpal.R
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {
    companion object {
        private const val WX_APP_ID = "YOUR_WECHAT_APP_ID"
    }

    /**
     * Built lazily on first use, which is the registerApp call in onCreate, with this activity as
     * context; the true flag asks the SDK to check the app signature.
     */
    private val api: IWXAPI by lazy { WXAPIFactory.createWXAPI(this, WX_APP_ID, true) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api.registerApp(WX_APP_ID)
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent, so later getIntent calls return this one rather than the
        // launch intent.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq) {
         LogHelper.instance.logInfo("WXEntryActivity", "WX onReq type: ${baseReq.type}" +
                 " openId: ${baseReq.openId} transaction: ${baseReq.transaction}")
        // A message opened from WeChat may carry a schema link to route to
        if (baseReq.type == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX && baseReq is ShowMessageFromWX.Req) {
            // A messageExt that is not valid JSON or has no schema_link throws here; the error is
            // logged and the activity still finishes.
            try {
                val msg = baseReq.message
                val element: JsonElement = JsonParser.parseString(msg.messageExt)
                // Valid JSON that is not an object, such as an array, skips routing but still
                // finishes.
                if (element is JsonObject) {
                    val schemaLink: String = element.get("schema_link").asString
                    RouterHelper.openSplashTransit(this, schemaLink)
                }
                this.finish()
            } catch (e: Exception) {
                LogHelper.instance.logError("WXEntryActivity", "onReq handle failure error = ${e.message}")
                this.finish()
            }
        }
    }

    override fun onResp(baseResp: BaseResp) {
        LogHelper.instance.logInfo("WXEntryActivity", "WX onResp type:${baseResp.type}" +
                " errCode: ${baseResp.errCode} errStr: ${baseResp.errStr} openId: ${baseResp.openId}" +
                " transaction: ${baseResp.transaction}")

            // Only auth responses produce an event; any other response type is just logged and
            // then finishes.
            when (baseResp.type) {
                ConstantsAPI.COMMAND_SENDAUTH -> {
                    // The cast relies on the SDK pairing COMMAND_SENDAUTH with a SendAuth.Resp.
                    val response = baseResp as SendAuth.Resp
                    when (response.errCode) {
                        BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                            ToastHelper.showShort(ResourceHelper.getString(R.string.wx_login_denied))
                            val verifyState = VerifyState()
                            verifyState.expired = true
                            verifyState.extraInfo = "\u7528\u6237\u62d2\u7edd\u6388\u6743"
                            EventBus.post(verifyState)
                        }
                        // A user cancel is reported as sent rather than expired, and shows no
                        // toast.
                        BaseResp.ErrCode.ERR_USER_CANCEL -> {
                            val verifyState = VerifyState()
                            verifyState.sent = true
                            EventBus.post(verifyState)
                        }
                        // Unsupported and unlisted codes both expire the state and carry the raw
                        // numeric code in extraInfo; only the unsupported case also shows a toast.
                        BaseResp.ErrCode.ERR_UNSUPPORT -> {
                            ToastHelper.showShort(ResourceHelper.getString(R.string.wx_highest_not_supported))
                            val verifyState = VerifyState()
                            verifyState.expired = true
                            verifyState.extraInfo = "error code = ${response.errCode}"
                            EventBus.post(verifyState)
                        }
                        BaseResp.ErrCode.ERR_OK -> {
                            // On success the auth code goes to the VerifyState constructor, and
                            // the state is marked verified.
                            val verifyState = VerifyState(response.code.toString())
                            verifyState.verified = true
                            EventBus.post(verifyState)
                        }
                        else -> {
                            val verifyState = VerifyState()
                            verifyState.expired = true
                            verifyState.extraInfo = "error code = ${response.errCode}"
                            EventBus.post(verifyState)
                        }
                    }

                }
            }
        // Runs for every response type, including the ones ignored above, so the activity never
        // stays open after a response.
        this.finish()
    }
}
