/*
 * Contract for deleting one chat message, with the UI refresh left to the caller through a
 * callback.
 */
package com.solvotec.chat.chat.handler

import com.tencent.imsdk.v2.V2TIMMessage

interface MsgDeleteHandler {
    /**
     * 执行删除消息的入口
     */
    fun onDelete(
        strConvType: String?,
        convId: String?,
        strMsgType: String?,
        msgId: String?,
        timMsg: V2TIMMessage?,
        updateUICallback: () -> Unit
    )
}
