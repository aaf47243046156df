/*
 * Renders join-request notices in two forms, chosen by whether the notice has an operator: without
 * one, the listed users followed by a submitted-application phrase; with one, the approving
 * operator and the approved users. Both end with a clickable "to process" span that opens the
 * group's application list.
 */
package com.solvotec.chat.chat.msg

import app.helper.RouterHelper
import app.log.getString
import app.util2.SpanBuilder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType
import com.solvotec.chat.R
import message.model.MsgGroupSystem

class MsgJoinGroupApplyProvider : MsgGroupNoticeProvider() {

    override val itemViewType: Int
        get() = MsgShowType.JoinGroupApply.value

    override fun handleNotice(
        helper: BaseViewHolder,
        notice: MsgGroupSystem,
        span: SpanBuilder
    ) {
        if (notice.operator == null) {
            notice.targetUsers?.forEachIndexed { index, user ->
                handleUserNickname(span, user)
                // Every name except the last is followed by a comma, and the last by a space; for
                // three users, indices 0 and 1 get commas and index 2 gets a space.
                span.append(endWithComma(index + 1 != notice.targetUsers?.size ?: 0))
                    .setForegroundColor(mainColor)
            }
            span.append(" ")
                .append(getString(R.string.submit_joined_group_application))
                .append(" ")
                .append(getString(R.string.to_process))
                .setClickListener(operateColor, false) {
                    // Uses the adapter's current conversation id; if the adapter or its
                    // conversation info is null, the click does nothing.
                    msgAdapter?.mConvInfo?.apply {
                        RouterHelper.openGroupApply(
                            context,
                            convId
                        )
                    }
                }
                .create4()
        } else {
            // The wording order here is fixed: owner-allowed phrase, operator, approve phrase,
            // then the approved users.
            span.append(getString(R.string.group_owner_allow))
                .append(" ")
            handleUserNickname(span, notice.operator)
            span.append(" ")
                .append(getString(R.string.approve_to_join_group))
            notice.targetUsers?.forEachIndexed { index, user ->
                handleUserNickname(span, user)
                span.append(endWithComma(index + 1 != notice.targetUsers?.size ?: 0))
                    .setForegroundColor(mainColor)
            }
            span.append(" ")
                .append(getString(R.string.join_group))
                .append(" ")
                .append(getString(R.string.to_process))
                .setClickListener(operateColor, false) {
                    msgAdapter?.mConvInfo?.apply {
                        RouterHelper.openGroupApply(
                            context,
                            convId
                        )
                    }
                }
                .create4()
        }
    }
}
