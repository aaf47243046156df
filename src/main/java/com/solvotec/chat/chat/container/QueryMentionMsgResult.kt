/*
 * Looks up history messages at a mention's sequence number in a conversation; on failure it logs
 * the error and returns null instead of throwing.
 */
package com.solvotec.chat.chat.container

import com.solvotec.commonbase.type.ConvType
import com.tencent.imsdk.v2.V2TIMMessage
import app.log.LogHelper
import app.msglistener.MsgManager

internal suspend fun queryMentionMsgResult(
    convId: String, convType: ConvType, mentionMsgSeq: Long
): List<V2TIMMessage>? = try {
    MsgManager.getHistoryMessageAt(convId, convType, mentionMsgSeq)
} catch (e: Exception) {
    e.printStackTrace()
    LogHelper.logE("ChatContainerPresenter", "queryMsgBySeq failure " + e.message)
    null
}
