// Stand-in for the WeChat open SDK: no WeChat app is on this device, so nothing is sent to it.
package com.tencent.mm.opensdk.openapi

import android.content.Intent
import com.tencent.mm.opensdk.modelbase.BaseReq

interface IWXAPI {
    fun registerApp(appId: String?): Boolean
    fun handleIntent(intent: Intent?, handler: IWXAPIEventHandler?): Boolean
    fun sendReq(req: BaseReq?): Boolean
}
