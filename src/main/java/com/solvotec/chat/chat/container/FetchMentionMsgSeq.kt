/*
 * Returns the last message time that ConvManagerV2 reports for the current conversation.
 */
package com.solvotec.chat.chat.container

import app.conv.ConvManagerV2
import com.solvotec.commonbase.type.ConvType

/**
 * 查询当前会话中 @ 消息的 seq，非单聊时按群聊查询.
 *
 * @return @ 消息的 seq
 */
internal suspend fun ChatContainerPresenter.fetchMentionMsgSeq(): Long {
    // Any type other than C2C is queried as a group, and a null mConvId throws.
    return ConvManagerV2.getLastMessageTime(
        convId = mConvId!!,
        isGroup = mConvType != ConvType.C2C,
    )
}
