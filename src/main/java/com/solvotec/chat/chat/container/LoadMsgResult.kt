/*
 * Returns the messages that MsgManager loads for a conversation id, type and nullable last
 * message.
 */
package com.solvotec.chat.chat.container

import app.msglistener.MsgManager
import com.solvotec.commonbase.type.ConvType
import com.tencent.imsdk.v2.V2TIMMessage

suspend fun loadMsgResult(
    convId: String,
    type: ConvType,
    lastMsg: V2TIMMessage?
): List<V2TIMMessage> {
    return MsgManager.loadMsgData(convId, type, lastMsg)
}
