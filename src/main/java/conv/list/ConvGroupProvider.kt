/*
 * Binds the group conversation row, view type 3, from a GroupItem. convert fills every view, while
 * the payload convert maps codes 1 to 9 from a change list onto the matching bind method, so only
 * the changed views are touched. Both convert methods ignore non-group items.
 */
package conv.list

import android.widget.TextView
import androidx.core.view.isVisible
import app.conv.MessageItem
import app.log.getColor
import app.ui.BaseMsgProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.weight.CompositionAvatarView

class ConvGroupProvider : BaseMsgProvider<MessageItem>() {
    override val itemViewType: Int
        get() = 3

    override val layoutId: Int
        get() = R.layout.act_conv_group_item

    override fun convert(helper: BaseViewHolder, item: MessageItem) {
        if (item !is MessageItem.GroupItem) return
        bindAvatars(helper, item)
        bindBadgeVisibility(helper, item)
        bindName(helper, item)
        bindPinnedState(helper, item)
        bindStatusText(helper, item)
        bindTitle(helper, item)
        bindSubtitle(helper, item)
        bindUnreadCount(helper, item)
        bindMuteState(helper, item)
    }

    override fun convert(helper: BaseViewHolder, item: MessageItem, payloads: List<Any>) {
        if (item !is MessageItem.GroupItem) return
        // Payloads that are not a List, and codes outside 1 to 9, are skipped. A code listed twice
        // simply rebinds its view twice.
        payloads.forEach { payload ->
            if (payload is List<*>) {
                for (position in payload) {
                    if (position !is Int) continue
                    when (position) {
                        1 -> bindName(helper, item)
                        2 -> bindTitle(helper, item)
                        3 -> bindUnreadCount(helper, item)
                        4 -> bindStatusText(helper, item)
                        5 -> bindSubtitle(helper, item)
                        6 -> bindAvatars(helper, item)
                        7 -> bindPinnedState(helper, item)
                        8 -> bindMuteState(helper, item)
                        9 -> bindBadgeVisibility(helper, item)
                    }
                }
            }
        }
    }

    fun bindAvatars(helper: BaseViewHolder, item: MessageItem.GroupItem) {
        helper.getView<CompositionAvatarView>(R.id.IvDefaultAvatar).setAvatars(item.images)
    }

    fun bindTitle(
        helper: BaseViewHolder,
        item: MessageItem.GroupItem
    ) {
        helper.setText(R.id.RcFriendName, item.name)
    }

    fun bindMuteState(
        helper: BaseViewHolder,
        item: MessageItem.GroupItem
    ) {
        // A muted group shows the mute marker and switches the unread badge background to the mute
        // drawable, and unmuting reverses both. Code 8 therefore rebinds the marker and the badge
        // together.
        helper.setGone(R.id.TxtChatHomeFriendMsgNumMute, !item.isMute)
        helper.setBackgroundResource(
            R.id.RcHomeMsgNumView,
            if (item.isMute) R.drawable.main_icon_unreadmsg_mute else R.drawable.main_icon_unreadmsg
        )
    }

    fun bindName(
        helper: BaseViewHolder,
        item: MessageItem.GroupItem
    ) {
        helper.setText(R.id.TvGroupChatName, item.name)
    }

    fun bindBadgeVisibility(
        helper: BaseViewHolder,
        item: MessageItem.GroupItem
    ) {
        // Shows the ity_item_w_h view only when pinToTop is true. Code 9 rebinds it.
        helper.setVisible(R.id.ity_item_w_h, item.pinToTop)
    }

    fun bindPinnedState(
        helper: BaseViewHolder,
        item: MessageItem.GroupItem
    ) {
        // IvOnline is set to GONE unless isHasRoom is true. Code 7 rebinds it.
        helper.setGone(R.id.IvOnline, !item.isHasRoom)
    }

    fun bindSubtitle(
        helper: BaseViewHolder,
        item: MessageItem.GroupItem
    ) {
        helper.setText(R.id.RcChatMsgTxtView, item.content)
        helper.setGone(R.id.RcChatMsgTxtView, item.content.isNullOrEmpty())
    }

    fun bindStatusText(
        helper: BaseViewHolder,
        item: MessageItem.GroupItem
    ) {
        // Returns early when the layout has no CtlGroupMainTag view, so the row then shows no
        // status tag at all.
        val tvStatus = helper.getViewOrNull<TextView>(R.id.CtlGroupMainTag) ?: return
        val text = item.officialTool
        // The tag is hidden when officialTool is null or empty, but its text is still assigned.
        tvStatus.isVisible = !text.isNullOrEmpty()
        tvStatus.text = text
        // The text color depends on groupTool: a value of 2 picks color_D63C83 and any other value
        // picks color_FCC8CF. This is why a change in groupTool also emits code 4.
        tvStatus.setTextColor(getColor(context, if (item.groupTool == 2) R.color.color_D63C83 else R.color.color_FCC8CF))
    }

    fun bindUnreadCount(
        helper: BaseViewHolder,
        item: MessageItem.GroupItem
    ) {
        // Counts above 99 are capped for display, so 150 shows as 99+ and 42 shows as 42. A count
        // of 0 is still set as "0", but the next line makes the badge invisible.
        val unreadText = if (item.unreadNum > 99) "99+" else item.unreadNum.toString()
        helper.setText(R.id.RcHomeMsgNumView, unreadText)
        helper.setVisible(R.id.RcHomeMsgNumView, item.unreadNum > 0)
    }
}
