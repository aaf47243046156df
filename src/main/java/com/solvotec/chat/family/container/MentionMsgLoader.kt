/*
 * Fetches mention messages for one group between the start and end bounds through MsgManager; any
 * exception is printed and logged, and the caller gets an empty list instead.
 */
package com.solvotec.chat.family.container

import com.tencent.imsdk.v2.V2TIMMessage
import app.log.LogHelper
import app.msglistener.MsgManager

internal class MentionMsgLoader(private val groupId: String, private val start: Long,
    private val end: Long
){
    suspend fun load(): List<V2TIMMessage> {
        return try {
            val res = MsgManager.loadMentionMsgs(
                groupId,
                start,
                end
            )

            res
        } catch (e: Exception) {
            e.printStackTrace()
            LogHelper.logError(
                "CommunityChatContainerPresenter",
                "toMentionMsg loadToMentionMsg failure ${e.message}"
            )

            // A failed load therefore looks the same to callers as a load that found no mentions.
            emptyList()
        }
    }
}
