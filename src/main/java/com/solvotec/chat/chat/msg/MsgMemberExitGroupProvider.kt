/*
 * Draws the system notice for a member leaving the group. handleNotice writes the operator's
 * nickname into the supplied span through the base helper, then appends a space and the
 * leave-group string, and builds the result.
 */
package com.solvotec.chat.chat.msg

import app.log.getString
import app.util2.SpanBuilder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType
import com.solvotec.chat.R
import message.model.MsgGroupSystem

/**
 * 群成员退群消息(自己退群)
 */
class MsgMemberExitGroupProvider : MsgGroupNoticeProvider() {

    override val itemViewType: Int
        get() = MsgShowType.MemberExitGroup.value

    override fun handleNotice(
        helper: BaseViewHolder,
        notice: MsgGroupSystem,
        span: SpanBuilder
    ) {
        handleUserNickname(span, notice.operator)
        span.append(" ")
            .append(getString(R.string.chat_leave_group))
            .build()
    }

}
