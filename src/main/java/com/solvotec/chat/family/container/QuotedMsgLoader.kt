/*
 * Looks up locally stored messages for a quoted message id, logging the error and returning null
 * if the lookup throws.
 */
package com.solvotec.chat.family.container

import app.log.LogHelper
import app.msglistener.MsgManager
import com.tencent.imsdk.v2.V2TIMMessage

// 根据引用的msgId 去获取引用的消息
suspend fun loadQuotedMsg(quotedId: String) : List<V2TIMMessage>? {
    try {
        return MsgManager.findLocalMsg(quotedId)
    } catch (e: Exception) {
        LogHelper.instance.logError("FamilyChatContainerFragment", "initInput findLocalMsg failure ${e.message}")
    }
    return null
}
