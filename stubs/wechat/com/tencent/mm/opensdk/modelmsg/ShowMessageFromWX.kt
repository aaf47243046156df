// Stand-in for the WeChat open SDK: no WeChat app is on this device, so nothing is sent to it.
package com.tencent.mm.opensdk.modelmsg

import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq

class ShowMessageFromWX {
    class Req : BaseReq() {
        @JvmField
        var message: WXMediaMessage = WXMediaMessage()

        override val type: Int get() = ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX
    }
}
