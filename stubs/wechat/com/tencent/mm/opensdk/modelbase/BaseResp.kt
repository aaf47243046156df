// Stand-in for the WeChat open SDK: no WeChat app is on this device, so nothing is sent to it.
package com.tencent.mm.opensdk.modelbase

abstract class BaseResp {
    @JvmField
    var errCode: Int = 0

    @JvmField
    var errStr: String? = null

    @JvmField
    var transaction: String? = null

    @JvmField
    var openId: String? = null

    abstract val type: Int

    object ErrCode {
        const val ERR_OK = 0
        const val ERR_USER_CANCEL = -2
        const val ERR_AUTH_DENIED = -4
    }
}
