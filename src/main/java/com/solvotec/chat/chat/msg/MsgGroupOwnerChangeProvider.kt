/*
 * Renders a group-owner change notice: the operator's name as a clickable span, followed by the
 * become-owner phrase.
 */
package com.solvotec.chat.chat.msg

import app.log.getString
import app.util2.SpanBuilder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType
import com.solvotec.chat.R
import message.model.MsgGroupSystem

class MsgGroupOwnerChangeProvider : MsgGroupNoticeProvider() {

    override val itemViewType: Int
        get() = MsgShowType.GroupOwnerChange.value

    override fun handleNotice(
        helper: BaseViewHolder,
        notice: MsgGroupSystem,
        span: SpanBuilder
    ) {
        val targetUser = notice.operator
        // Same as handleUserNickname written inline; the operator, not a target user, is named as
        // the new owner, and tapping opens a chat with them.
        span.append(getOperateName(targetUser))
            .setClickListener(mainColor, false,
                buildNicknameClick(
                    targetUser?.identity
                )
            )
            .append(" ")
            .append(getString(R.string.become_group_owner))
            .append(" ")
            .create4()
    }
}
