/*
 * Builds the group-created notice: the operator's name as a clickable span in mainColor, bound to
 * buildNicknameClick with the operator's identity, followed by a space and the create_group
 * string. Unlike the audit-closed notice, it has no hasOrHave word.
 */
package com.solvotec.chat.chat.msg

import app.log.getString
import app.util2.SpanBuilder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType
import com.solvotec.chat.R
import message.model.MsgGroupSystem

class MsgCreateGroupProvider : MsgGroupNoticeProvider() {
    override val itemViewType: Int
        get() = MsgShowType.CreateGroup.value

    override fun handleNotice(helper: BaseViewHolder, notice: MsgGroupSystem, span: SpanBuilder) {
        span.append(getOperateName(notice.operator))
            .setClickListener(mainColor, false, buildNicknameClick(notice.operator?.identity))
            .append(" ")
            .append(getString(R.string.create_group))
            .build()
    }
}
