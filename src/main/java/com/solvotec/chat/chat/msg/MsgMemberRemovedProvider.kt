/*
 * Builds the group notice for members being removed. It shows the operator's clickable name, then
 * the kick-out string, then each target user's clickable name in list order, and ends with the
 * group string.
 */
package com.solvotec.chat.chat.msg

import app.log.getString
import app.util2.SpanBuilder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType
import com.solvotec.chat.R
import message.model.MsgGroupSystem

/**
 * 群成员被移除信息
 */
class MsgMemberRemovedProvider : MsgGroupNoticeProvider() {
    override val itemViewType: Int
        get() = MsgShowType.MemberRemoved.value

    override fun handleNotice(
        helper: BaseViewHolder,
        notice: MsgGroupSystem,
        span: SpanBuilder
    ) {
        span.append(getOperateName(notice.operator))
            .setClickListener(mainColor, false, buildNicknameClick(notice.operator?.nickName))
            .append(" ")
            .append(getString(R.string.chat_kick_out))
            .append(" ")

        // hasComma is false only for the last entry. With three targets, indexes 0 and 1 get
        // endWithComma(true) and index 2 gets false. A null list appends no names, leaving the
        // operator text followed directly by the group string.
        notice.targetUsers?.forEachIndexed { index, userInfo ->
            val hasComma =
                (index + 1) != (notice.targetUsers?.size ?: 0)
            span.append(getOperateName(userInfo))
                .setClickListener(
                    mainColor,
                    false,
                    buildNicknameClick(userInfo.nickName)
                )
                .append(endWithComma(hasComma))
                .setForegroundColor(mainColor)
        }
        span.append(getString(R.string.chat_group)).build()

    }
}
