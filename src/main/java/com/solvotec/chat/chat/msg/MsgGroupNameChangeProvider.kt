/*
 * Renders a group rename notice as the clickable operator name, an English verb when needed, the
 * rename phrase and the new group name.
 */
package com.solvotec.chat.chat.msg

import app.log.getColor
import app.log.getString
import app.util2.SpanBuilder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType
import com.solvotec.chat.R
import message.model.MsgGroupSystem

// 群聊 更名消息
class MsgGroupNameChangeProvider : MsgGroupNoticeProvider() {

    override val itemViewType: Int
        get() = MsgShowType.GroupNameChange.value

    override fun handleNotice(
        helper: BaseViewHolder,
        notice: MsgGroupSystem,
        span: SpanBuilder
    ) {
        handleUserNickname(span, notice.operator)
        // hasOrHave gives "has " or "have " in English and a lone space otherwise; a null newName
        // renders as an empty string.
        span.append(" ")
            .append(hasOrHave(notice.operator))
            .append(getString(R.string.changed_group_name))
            .append(" ")
            .append(notice.newName ?: "")
            .setForegroundColor(getColor(context, R.color.color_989595))
            .create4()
    }
}
