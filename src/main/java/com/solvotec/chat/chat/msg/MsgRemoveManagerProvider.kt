/*
 * Builds the group notice text for removing one or more managers. The line reads: the clickable
 * operator name, hasOrHave plus the remove string, each clickable target name with a separator
 * chosen by position, and finally the manager string. Inheriting from MsgGroupNoticeProvider
 * leaves only the span content to this provider.
 */
package com.solvotec.chat.chat.msg

import app.log.getString
import app.util2.SpanBuilder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType
import com.solvotec.chat.R
import message.model.MsgGroupSystem

class MsgRemoveManagerProvider : MsgGroupNoticeProvider() {

    override val itemViewType: Int
        get() = MsgShowType.RemoveManager.value

    override fun handleNotice(helper: BaseViewHolder, notice: MsgGroupSystem, span: SpanBuilder) {
        val operator = notice.operator
        span.append(getOperateName(operator))
            .setClickListener(mainColor, false, buildNicknameClick(operator?.identity))
            .append(" ").append(hasOrHave(operator)).append(getString(R.string.remove)).append(" ")

        // When targetUsers is null, no names are added, but the manager suffix is still appended.
        notice.targetUsers?.forEachIndexed { index, target ->
            val hasNext = index + 1 != notice.targetUsers?.size ?: 0
            span.append(getOperateName(target)).setClickListener(
                mainColor,
                false,
                buildNicknameClick(target.identity)
            ).append(endWithComma(hasNext)).setForegroundColor(mainColor)
        }

        // create4 applies the finished spans only after every segment has been appended.
        span.append(getString(R.string.manager)).create4()
    }
}
