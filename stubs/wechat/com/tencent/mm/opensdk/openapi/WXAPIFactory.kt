// Stand-in for the WeChat open SDK: no WeChat app is on this device, so nothing is sent to it.
package com.tencent.mm.opensdk.openapi

import android.content.Context
import android.content.Intent
import com.tencent.mm.opensdk.modelbase.BaseReq

object WXAPIFactory {
    @JvmStatic
    fun createWXAPI(context: Context?, appId: String?, checkSignature: Boolean): IWXAPI = NoWeChatApi

    /** Without WeChat, registering and sending fail and no intent carries a WeChat message. */
    private object NoWeChatApi : IWXAPI {
        override fun registerApp(appId: String?): Boolean = false
        override fun handleIntent(intent: Intent?, handler: IWXAPIEventHandler?): Boolean = false
        override fun sendReq(req: BaseReq?): Boolean = false
    }
}
