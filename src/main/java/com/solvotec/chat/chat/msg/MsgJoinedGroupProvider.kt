/*
 * Renders member-joined notices: with no operator, it lists the joined users and the joined
 * phrase; otherwise it shows the operator, the invitation phrase and each invited user.
 */
package com.solvotec.chat.chat.msg

import app.log.getString
import app.util2.SpanBuilder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType
import com.solvotec.chat.R
import message.model.MsgGroupSystem

// 群聊 入群消息
class MsgJoinedGroupProvider : MsgGroupNoticeProvider() {

    override val itemViewType: Int
        get() = MsgShowType.JoinedGroup.value

    override fun handleNotice(
        helper: BaseViewHolder,
        notice: MsgGroupSystem,
        span: SpanBuilder
    ) {
        if (notice.operator == null) {
            // 系统消息
            notice.targetUsers?.forEachIndexed { index, user ->
                val addComma = index + 1 != notice.targetUsers?.size ?: 0
                handleUserNickname(span, user)
                span.append(endWithComma(addComma))
                    .setForegroundColor(mainColor)
            }
            span.append(" ")
                .append(getString(R.string.joined_group))
                .create4()
            // Returns early so the operator form below is not appended.
            return
        }

        handleUserNickname(span, notice.operator)
            .append(" ")
            .append(getString(R.string.invitation))
            .append(" ")

        // 构造被邀入群成员
        notice.targetUsers?.forEach { targetUser ->
            span.append(getOperateName(targetUser))
                .setClickListener(
                    mainColor, false,
                    buildNicknameClick(
                        targetUser.identity
                    )
                )
                .append(" ")
        }
        span.append(getString(R.string.into_group))
            .create4()
    }
}
