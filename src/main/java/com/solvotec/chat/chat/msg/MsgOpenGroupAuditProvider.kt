/*
 * Writes the group notice for changing group joining from direct entry to approval-required. The
 * span gets the operator's clickable name, a space, a verb form chosen by hasOrHave for that
 * operator, and the group-verify string, then is built.
 */
package com.solvotec.chat.chat.msg

import app.log.getString
import app.util2.SpanBuilder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType
import com.solvotec.chat.R
import message.model.MsgGroupSystem

/**
 * 修改群直接加入为需审核状态
 */
class MsgOpenGroupAuditProvider : MsgGroupNoticeProvider() {

    override val itemViewType: Int
        get() = MsgShowType.OpenJoinGroupAudit.value

    override fun handleNotice(
        helper: BaseViewHolder,
        notice: MsgGroupSystem,
        span: SpanBuilder
    ) {
        span.append(getOperateName(notice.operator))
            .setClickListener(mainColor, false, buildNicknameClick(notice.operator?.nickName))
            .append(" ")
            .append(hasOrHave(notice.operator))
            .append(getString(R.string.chat_group_verify)).build()
    }
}
