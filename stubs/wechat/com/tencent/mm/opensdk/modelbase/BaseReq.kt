// Stand-in for the WeChat open SDK: no WeChat app is on this device, so nothing is sent to it.
package com.tencent.mm.opensdk.modelbase

abstract class BaseReq {
    @JvmField
    var transaction: String? = null

    @JvmField
    var openId: String? = null

    abstract val type: Int
}
