/*
 * Renders a group invitation notice as the operator's clickable name followed by the
 * invited-to-group phrase.
 */
package com.solvotec.chat.chat.msg

import app.log.getString
import app.util2.SpanBuilder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType
import com.solvotec.chat.R
import message.model.MsgGroupSystem

// 群聊 群邀请消息
class MsgJoinGroupByRoomProvider : MsgGroupNoticeProvider() {

    override val itemViewType: Int
        get() = MsgShowType.JoinGroupByRoom.value

    override fun handleNotice(
        helper: BaseViewHolder,
        notice: MsgGroupSystem,
        span: SpanBuilder
    ) {
        // handleUserNickname returns the builder, so the rest of the text chains straight onto the
        // name span.
        handleUserNickname(span, notice.operator)
            .append(" ")
            .append(getString(R.string.invite_joined_group))
            .create4()
    }
}
