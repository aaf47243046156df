/*
 * Builds the notice shown when join-group audit is closed. The operator's name becomes a clickable
 * span in mainColor, bound to buildNicknameClick with the operator's identity. It is followed by a
 * space, the hasOrHave word for that operator and the join_group string.
 */
package com.solvotec.chat.chat.msg

import app.log.getString
import app.util2.SpanBuilder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType
import com.solvotec.chat.R
import message.model.MsgGroupSystem

class MsgCloseGroupAuditProvider : MsgGroupNoticeProvider() {
    override val itemViewType: Int
        get() = MsgShowType.CloseJoinGroupAudit.value

    override fun handleNotice(helper: BaseViewHolder, notice: MsgGroupSystem, span: SpanBuilder) {
        // getOperateName and hasOrHave both receive the same operator, which may be null.
        span.append(getOperateName(notice.operator))
            .setClickListener(mainColor, false, buildNicknameClick(notice.operator?.identity))
            .append(" ")
            .append(hasOrHave(notice.operator))
            .append(getString(R.string.join_group))
            .build()
    }
}
