// Stand-in for the WeChat open SDK: no WeChat app is on this device, so nothing is sent to it.
package com.tencent.mm.opensdk.modelmsg

class WXMediaMessage {
    @JvmField
    var messageExt: String? = null
}
