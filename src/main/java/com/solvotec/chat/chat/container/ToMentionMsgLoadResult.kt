/*
 * Loads mention messages in a conversation starting at a given time over a period, logging any
 * failure and returning an empty list instead.
 */
package com.solvotec.chat.chat.container

import com.tencent.imsdk.v2.V2TIMMessage
import app.log.LogHelper
import app.msglistener.MsgManager

internal suspend fun loadToMentionMsgResult(
    convId: String, msgStartTime: Long, period: Long
): List<V2TIMMessage> = try {
    MsgManager.loadMentionMsgs(convId, msgStartTime, period)
} catch (e: Exception) {
    e.printStackTrace()
    LogHelper.logE("ChatContainerPresenter", "toMentionMsg loadToMentionMsg failure " + e.message)
    emptyList()
}
