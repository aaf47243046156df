// Stand-in for the WeChat open SDK: no WeChat app is on this device, so nothing is sent to it.
package com.tencent.mm.opensdk.constants

object ConstantsAPI {
    const val COMMAND_SENDAUTH = 1
    const val COMMAND_SHOWMESSAGE_FROM_WX = 4
    const val COMMAND_PAY_BY_WX = 5
}
