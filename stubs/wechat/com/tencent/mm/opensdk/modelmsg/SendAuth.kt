// Stand-in for the WeChat open SDK: no WeChat app is on this device, so nothing is sent to it.
package com.tencent.mm.opensdk.modelmsg

import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp

class SendAuth {
    class Req : BaseReq() {
        @JvmField
        var scope: String? = null

        @JvmField
        var state: String? = null

        override val type: Int get() = ConstantsAPI.COMMAND_SENDAUTH
    }

    class Resp : BaseResp() {
        @JvmField
        var code: String? = null

        @JvmField
        var state: String? = null

        override val type: Int get() = ConstantsAPI.COMMAND_SENDAUTH
    }
}
