/*
 * Builds the text of a group notice from the operator's name, the set_as string, each target
 * user's name and finally the yunying_guanliyuan string. Each name gets a click handler from
 * buildNicknameClick with that user's identity.
 */
package com.solvotec.chat.chat.msg

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType
import com.solvotec.chat.R

import app.log.getString
import app.util2.SpanBuilder

import message.model.MsgGroupSystem

class MsgSetManagerProvider : MsgGroupNoticeProvider() {
    override val itemViewType: Int
        get() = MsgShowType.SetAsManager.value

    override fun handleNotice(helper: BaseViewHolder, notice: MsgGroupSystem, span: SpanBuilder) {
        span.append(getOperateName(notice.operator))
            .setClickListener(mainColor, false, buildNicknameClick(notice.operator?.identity))
            .append(" ")
            .append(getString(R.string.set_as))
            .append(" ")
        // The endWithComma flag is true for every target but the last. With three targets, indexes
        // 0 and 1 pass true and index 2 passes false. A null list adds no names.
        notice.targetUsers?.forEachIndexed { index, targetInfo ->
            span.append(getOperateName(targetInfo))
                .setClickListener(mainColor, false, buildNicknameClick(targetInfo.identity))
                .append(endWithComma(index + 1 != (notice.targetUsers?.size ?: 0)))
                .setForegroundColor(mainColor)
        }
        span.append(getString(R.string.yunying_guanliyuan))
        span.create()
    }
}
