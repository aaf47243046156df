/*
 * Binds the greet conversation row, registered as view type 1. The full convert sets the name,
 * subtitle and unread badge, while the payload convert rebinds only the views whose codes appear
 * in a change list. Both convert methods ignore items of any other MessageItem kind.
 */
package conv.list

import app.conv.MessageItem
import app.ui.BaseMsgProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ConvGreetProvider : BaseMsgProvider<MessageItem>() {
    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.act_conv_default_item

    override fun convert(helper: BaseViewHolder, item: MessageItem) {
        if (item !is MessageItem.GreetItem) return
        bindSubtitle(helper, item)
        bindName(helper, item)
        bindBadge(helper, item)
    }

    override fun convert(helper: BaseViewHolder, item: MessageItem, payloads: List<Any>) {
        if (item !is MessageItem.GreetItem) return
        // Each payload is expected to be a List of Int codes. Other payloads and unknown codes are
        // skipped, so an empty code list rebinds nothing.
        payloads.forEach { payload ->
            if (payload is List<*>) {
                for (position in payload) {
                    if (position !is Int) continue
                    when (position) {
                        2 -> bindName(helper, item)
                        3 -> bindBadge(helper, item)
                        5 -> bindSubtitle(helper, item)
                    }
                }
            }
        }
    }

    fun bindName(
        helper: BaseViewHolder,
        item: MessageItem.GreetItem
    ) {
        helper.setText(R.id.RcFriendName, item.name)
    }

    fun bindSubtitle(
        helper: BaseViewHolder,
        item: MessageItem.GreetItem
    ) {
        helper.setText(R.id.RcChatMsgTxtView, item.content)
        // The subtitle view is set to GONE when content is null or empty, and is shown again once
        // content has text.
        helper.setGone(R.id.RcChatMsgTxtView, item.content.isNullOrEmpty())
    }

    fun bindBadge(
        helper: BaseViewHolder,
        item: MessageItem.GreetItem
    ) {
        // The badge becomes invisible, still keeping its space, when unreadNum is zero or below.
        // Code 3 rebinds it.
        helper.setVisible(2131296619, item.unreadNum > 0)
    }
}
