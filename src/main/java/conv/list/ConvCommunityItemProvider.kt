/*
 * Binds rows whose item is a CommunityItem, using the item_conv_community layout and view type 5.
 * A full bind runs every convert helper. A partial bind reads payloads as lists of integer change
 * codes and reruns only the matching helpers. Items of other MessageItem subtypes are ignored. It
 * follows the same payload scheme as ConvC2CItemProvider, but codes 7 and 8 here select different
 * helpers.
 */
package conv.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.conv.MessageItem
import app.conv.MessageItem.CommunityItem
import app.image.loadAvatar
import app.image.loadImageSafe
import app.log.getColor
import app.ui.BaseMsgProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.weight.family.FamilyLevelView

class ConvCommunityItemProvider : BaseMsgProvider<MessageItem>() {

    override val layoutId: Int
        get() = R.layout.item_conv_community

    override val itemViewType: Int
        get() = 5

    override fun convert(helper: BaseViewHolder, item: MessageItem) {
        // A non-CommunityItem leaves the recycled row's views untouched.
        if (item !is CommunityItem) {
            return
        }

        convertNickname(helper, item)
        convertAvatar(helper, item)
        convertName(helper, item)
        convertTag(helper, item)
        convertDescription(helper, item)
        convertUnreadCount(helper, item)
        convertTopMark(helper, item)
        convertLabelBackground(helper, item)
        convertDivider(helper, item)
        convertLevelBadge(helper, item)
    }

    override fun convert(helper: BaseViewHolder, item: MessageItem, payloads: List<Any>) {
        val viewType = item
        if (viewType !is CommunityItem) {
            return
        }

        // Each payload is a list of change codes; only the affected parts are rebound.
        payloads.forEach {
            if (it is List<*>) {
                it.forEach {
                    // Non-Int entries are skipped. Only 1 to 9 and 16 are handled, so, for
                    // example, code 17 does nothing here. Example: listOf(3, 8) refreshes the
                    // unread text and its mute background together.
                    if (it is Int) {
                        when (it) {
                            1 -> convertNickname(helper, viewType)
                            2 -> convertName(helper, viewType)
                            3 -> convertUnreadCount(helper, viewType)
                            4 -> convertDescription(helper, viewType)
                            5 -> convertTag(helper, viewType)
                            6 -> convertAvatar(helper, viewType)
                            7 -> convertDivider(helper, viewType)
                            8 -> convertLabelBackground(helper, viewType)
                            9 -> convertTopMark(helper, viewType)
                            16 -> convertLevelBadge(helper, viewType)
                        }
                    }
                }
            }
        }
    }

    private fun convertName(helper: BaseViewHolder, item: CommunityItem) {
        // Writes item.content into the title view; convertNickname separately writes item.name
        // into tv_nickname.
        helper.setText(R.id.title, item.content)
    }

    private fun convertAvatar(helper: BaseViewHolder, item: CommunityItem) {
        val imavatar = helper.getView<ImageView>(R.id.community_avatar)
        imavatar.loadAvatar(item.faceUrl, 2)
    }

    private fun convertLevelBadge(helper: BaseViewHolder, item: CommunityItem) {
        // A null familyRank2 hides both badge views, yet the rank image is still loaded and the
        // level is set to 0 on the hidden views. Example: rank 4 shows both views with level 4.
        helper.setGone(R.id.iv_level, item.familyRank2 == null)
        helper.setGone(R.id.family_level_view, item.familyRank2 == null)
        val badgeImageView = helper.getView<ImageView>(R.id.iv_level)
        badgeImageView.loadImageSafe(item.familyRankUrl, isOriginal = true)
        val badgeTextView = helper.getView<FamilyLevelView>(R.id.family_level_view)
        badgeTextView.setLevel(
            item.familyRank2 ?: 0
        )
    }

    private fun convertLabelBackground(helper: BaseViewHolder, item: CommunityItem) {
        // When isMute2 is true, the tab_forbid2 view is shown and the unread badge switches to the
        // mute background. The badge's own visibility is left to convertUnreadCount.
        helper.setGone(R.id.tab_forbid2, !item.isMute2)
        helper.setBackgroundResource(R.id.msg_number, if (item.isMute2) R.drawable.bg_conv_badge_mute else R.drawable.bg_conv_badge_unread)
    }

    private fun convertNickname(helper: BaseViewHolder, item: CommunityItem) {
        helper.setText(R.id.tv_nickname, item.name)
    }

    private fun convertTopMark(helper: BaseViewHolder, item: CommunityItem) {
        helper.setVisible(R.id.im_top_mark, item.pinToTop)
    }

    private fun convertDivider(helper: BaseViewHolder, item: CommunityItem) {
        // Shows svga_active_room only while isContainerActiveRoom is true.
        helper.setGone(R.id.svga_active_room, !item.isContainerActiveRoom)
    }

    private fun convertTag(helper: BaseViewHolder, item: CommunityItem) {
        helper.setText(R.id.tv_time, item.time)
        helper.setGone(R.id.tv_time, item.time.isNullOrEmpty())
    }

    private fun convertDescription(helper: BaseViewHolder, item: CommunityItem) {
        // Layouts without R.id.content skip this helper. Empty tip text hides the view, and a
        // tipType of 2 uses Red_Down while any other value uses color_Common_Tip.
        val description = helper.getViewOrNull<TextView>(R.id.content) ?: return
        description.visibility = if (!item.tipContent.isNullOrEmpty()) View.VISIBLE else View.GONE
        description.text = item.tipContent
        description.setTextColor(getColor(context, if (item.tipType == 2) R.color.Red_Down else R.color.color_Common_Tip))
    }

    private fun convertUnreadCount(helper: BaseViewHolder, item: CommunityItem) {
        // Counts above 99 show as 99+. A count of 0 keeps the text 0 but hides the badge. Example:
        // 120 shows 99+ and 12 shows 12.
        helper.setText(R.id.msg_number, if (item.unreadNum > 99) "99+" else item.unreadNum.toString())
        helper.setVisible(R.id.msg_number, item.unreadNum > 0)
    }
}
