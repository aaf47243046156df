/*
 * Renders a local group notice as one line of text, reusing the base group-notice layout and span
 * setup and supplying only the wording.
 */
package com.solvotec.chat.chat.msg

import app.log.getString
import app.util2.SpanBuilder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType
import com.solvotec.chat.R
import message.model.MsgGroupSystem

class MsgGroupLocalNoticeProvider : MsgGroupNoticeProvider() {

    // 群聊 自定义消息
    // Selects this provider for local group notices.
    override val itemViewType: Int
        get() = MsgShowType.GroupLocalNotice.value

    override fun handleNotice(
        helper: BaseViewHolder,
        notice: MsgGroupSystem,
        span: SpanBuilder
    ) {
        // A null localContent falls back to the generic local-notice string, so the row always has
        // text.
        span.append(notice.localContent ?: getString(R.string.group_local_notice))
            .create4()
    }
}
