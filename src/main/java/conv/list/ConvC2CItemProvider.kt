/*
 * Binds rows whose item is a C2cItem in a multi-type message list, using the item_conv_child
 * layout and view type 2. A full bind runs every convert helper on the row. A partial bind reads
 * payloads as lists of integer change codes and runs only the matching helpers, so each helper
 * must set its views from the item alone. Both binds ignore items of any other MessageItem
 * subtype.
 */
package conv.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.conv.MessageItem
import app.conv.MessageItem.C2cItem
import app.image.loadAvatar
import app.image.loadImageSafe
import app.log.getColor
import app.ui.BaseMsgProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.weight.noble.TvNickname
import com.solvotec.relation_export.RelationLevelView
import de.hdodenhof.circleimageview.CircleImageView

class ConvC2CItemProvider() : BaseMsgProvider<MessageItem>() {
    override val layoutId: Int
        get() = R.layout.item_conv_child

    init {
        // Registers the avatar view so that taps on it are reported through the adapter's child
        // click listener.
        addChildClickViewIds(R.id.im_avatar)
    }

    override val itemViewType: Int
        get() = 2

    override fun convert(helper: BaseViewHolder, item: MessageItem) {
        // Guard for the shared MessageItem type; a non-C2cItem leaves the recycled row's views as
        // they were.
        if (item !is C2cItem) {
            return
        }

        convertAvatar(helper, item)
        convertCover(helper, item)
        convertDisplayName(helper, item)
        convertNicknameColor(helper, item)
        convertDivider(helper, item)
        convertRelationLevel(helper, item)
        convertDescription(helper, item)
        convertTitle(helper, item)
        convertTag(helper, item)
        convertUnreadCount(helper, item)
        convertTopMark(helper, item)
        convertSubtitle(helper, item)
        convertCircleAvatar(helper, item)
        convertBadgeIcon(helper, item)
    }

    override fun convert(helper: BaseViewHolder, item: MessageItem, payloads: List<Any>) {
        val viewType = item
        if (viewType !is C2cItem) {
            return
        }
        // Each payload is a list of change codes; only the affected parts are rebound.
        payloads.forEach {
            if (it is List<*>) {
                it.forEach {
                    // Non-Int entries are skipped. Codes 11 and 14 both rerun the nickname color,
                    // and 8, 16 and any unlisted code change nothing. Example: a payload listOf(3,
                    // 9) updates only the unread badge and the pin mark.
                    if (it is Int) {
                        when (it) {
                            1 -> convertDisplayName(helper, viewType)
                            2 -> convertTitle(helper, viewType)
                            3 -> convertUnreadCount(helper, viewType)
                            4 -> convertDescription(helper, viewType)
                            5 -> convertTag(helper, viewType)
                            6 -> convertAvatar(helper, viewType)
                            7 -> convertSubtitle(helper, viewType)
                            9 -> convertTopMark(helper, viewType)
                            10 -> convertDivider(helper, viewType)
                            11 -> convertNicknameColor(helper, viewType)
                            12 -> convertCircleAvatar(helper, viewType)
                            13 -> convertRelationLevel(helper, viewType)
                            14 -> convertNicknameColor(helper, viewType)
                            15 -> convertBadgeIcon(helper, viewType)
                            17 -> convertCover(helper, viewType)
                        }
                    }
                }
            }
        }
    }

    private fun convertBadgeIcon(helper: BaseViewHolder, item: C2cItem) {
        // officialTag is used as a drawable resource id; null hides the badge and skips setting an
        // image.
        helper.setGone(R.id.iv_badge_icon, item.officialTag == null)
        item.officialTag ?: return
        helper.setImageResource(R.id.iv_badge_icon, item.officialTag)
    }

    private fun convertAvatar(helper: BaseViewHolder, item: C2cItem) {
        val imCavatar = helper.getView<ImageView>(R.id.im_avatar)
        imCavatar.loadAvatar(item.avatar, 2)
    }

    private fun convertCircleAvatar(helper: BaseViewHolder, item: C2cItem) {
        val starImage = helper.getView<CircleImageView>(R.id.im_star_circle_avatar)
        // Visibility follows avatarBox; when it is null the view is gone and no new image is
        // loaded into it.
        starImage.visibility = if (item.avatarBox != null) View.VISIBLE else View.GONE
        item.avatarBox ?: return
        starImage.loadImageSafe(item.avatarBox.pic, isOriginal = true)
    }

    private fun convertTitle(helper: BaseViewHolder, item: C2cItem) {
        helper.setText(R.id.title, item.content)
    }

    private fun convertSubtitle(helper: BaseViewHolder, item: C2cItem) {
        // A null or empty currentRoomId hides both the room layout and the playing animation view;
        // any other value shows both.
        helper.setGone(R.id.im_room_layout, item.currentRoomId.isNullOrEmpty())
        helper.setGone(R.id.svga_playing, item.currentRoomId.isNullOrEmpty())
    }

    private fun convertDisplayName(helper: BaseViewHolder, item: C2cItem) {
        helper.setText(R.id.tv_nickname, item.name)
    }

    private fun convertNicknameColor(helper: BaseViewHolder, item: C2cItem) {
        val tvNickname = helper.getView<TvNickname>(R.id.tv_nickname)
        // The color is set after updateUserLevel, so the colors below are the last ones applied to
        // the nickname text.
        tvNickname.updateUserLevel(item.nobleLevel,item.id)
        // A nobleLevel of 7 or higher takes the common color even for VIP users. Below 7, VIP
        // users get the VIP color and everyone else the common color. Example: level 8 VIP gives
        // the common color; level 3 VIP gives the VIP color.
        if (item.nobleLevel >= 7) {
            tvNickname.setTextColor(getColor(context, R.color.color_Common_Text))
        } else if (item.isVip) {
            tvNickname.setTextColor(getColor(context, R.color.color_Vip_Text))
        } else {
            tvNickname.setTextColor(getColor(context, R.color.color_Common_Text))
        }
    }

    private fun convertCover(helper: BaseViewHolder, item: C2cItem) {
        val ivCover = helper.getView<ImageView>(R.id.iv_cover)
        ivCover.loadImageSafe(item.nationalFlag, isOriginal = true)
    }

    private fun convertDivider(helper: BaseViewHolder, item: C2cItem) {
        // The tab_anvtive_room view is shown only while isOnline is true.
        helper.setGone(R.id.tab_anvtive_room, !item.isOnline)
    }

    private fun convertTopMark(helper: BaseViewHolder, item: C2cItem) {
        // The pin mark uses setVisible, unlike the setGone calls in the other helpers.
        helper.setVisible(R.id.im_top_mark, item.pinToTop)
    }

    private fun convertRelationLevel(helper: BaseViewHolder, item: C2cItem) {
        val relationLevelView = helper.getView<RelationLevelView>(R.id.relation_level_view)
        // Hidden when relationSimpleInfo is null; otherwise its titleId and level are bound after
        // it is shown.
        relationLevelView.visibility = if (item.relationSimpleInfo != null) View.VISIBLE else View.GONE
        item.relationSimpleInfo ?: return
        relationLevelView.bindLevel(item.relationSimpleInfo.titleId, item.relationSimpleInfo.level)
    }

    private fun convertTag(helper: BaseViewHolder, item: C2cItem) {
        // The text is set first; the view is then hidden when time is null or empty.
        helper.setText(R.id.tv_time, item.time)
        helper.setGone(R.id.tv_time, item.time.isNullOrEmpty())
    }

    private fun convertDescription(helper: BaseViewHolder, item: C2cItem) {
        // Layouts without an R.id.content view skip this helper entirely.
        val tvDescription = helper.getViewOrNull<TextView>(R.id.content) ?: return
        // Empty tip text hides the view. A tipType of 2 colors the text Red_Down, and any other
        // value uses color_Common_Tip.
        tvDescription.visibility = if (!item.tipContent.isNullOrEmpty()) View.VISIBLE else View.GONE
        tvDescription.text = item.tipContent
        tvDescription.setTextColor(
            getColor(
            context,
            if (item.tipType == 2)
                R.color.Red_Down
            else
                R.color.color_Common_Tip)
        )
    }

    private fun convertUnreadCount(helper: BaseViewHolder, item: C2cItem) {
        // Counts above 99 show as 99+, and the badge is visible only for counts above 0. Example:
        // 150 shows 99+, 7 shows 7, and 0 sets the text to 0 but hides it.
        helper.setText(R.id.msg_number, if (item.unreadNum > 99) "99+" else item.unreadNum.toString())
        helper.setVisible(R.id.msg_number, item.unreadNum > 0)
    }
}
