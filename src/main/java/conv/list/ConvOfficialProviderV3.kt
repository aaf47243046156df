package conv.list

import app.image.loadImageSafe
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import app.conv.MessageItem
import app.image.loadAvatar
import app.image.loadUrl
import app.log.getColor
import app.ui.BaseMsgProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ConvOfficialProviderV3 : BaseMsgProvider<MessageItem>() {
    // This must match MessageItem.type for official items, or these rows are never bound here.
    override val itemViewType: Int
        get() = 4

    override val layoutId: Int
        get() = R.layout.official_sub_item

    init {
        // Avatar taps go to the adapter's child click listener instead of the row click.
        addChildClickViewIds(R.id.imgAvatar)
    }

    override fun convert(helper: BaseViewHolder, item: MessageItem) {
        // Items of any other subtype leave the recycled holder untouched.
        if (item !is MessageItem.OfficialItem)
            return
        // Rows are recycled, so the flag is both hidden when null and set when present.
        helper.setGone(R.id.imgNationFlag, item.nationalFlag == null)
        item.nationalFlag?.let {
            helper.getView<ImageView>(R.id.imgNationFlag).loadImageSafe(it)
        }
        convertName(helper, item)
        convertAvatar(helper, item)
        convertCover(helper, item)
        convertSubtitle(helper, item)
        convertTitle(helper, item)
        convertBadge(helper, item)
        convertStatus(helper, item)
        convertUnreadDot(helper, item)
    }


    /**
     * Each payload is a list of Int field ids. Non-list payloads, non-Int entries and unknown ids
     * are skipped. For example, a payload of [6, 9] reloads only the avatar and the unread dot.
     */
    override fun convert(helper: BaseViewHolder, item: MessageItem, payloads: List<Any>) {
        if (item is MessageItem.OfficialItem) {
            for (payload in payloads) {
                if (payload !is List<*>) continue
                for (id in payload) {
                    if (id is Int) {
                        when (id) {
                            17 -> convertCover(helper, item)

                            6 -> convertAvatar(helper, item)  //头像

                            9 -> convertUnreadDot(helper, item) //未读小红点

                            1 -> convertName(helper, item)

                            2 -> convertTitle(helper, item)

                            5 -> convertSubtitle(helper, item)

                            4 -> convertStatus(helper, item) //状态

                            3 -> convertBadge(helper, item) //未读

                        }
                    }
                }
            }
        }
    }


    private fun convertAvatar(helper: BaseViewHolder, item: MessageItem.OfficialItem) {
        val imageView = helper.getView<ImageView>(R.id.imgAvatar)
        imageView.loadAvatar(item.avatar, 2)
    }

    private fun convertTitle(helper: BaseViewHolder, item: MessageItem.OfficialItem) {
        helper.setText(R.id.txtTitle, item.name)
    }

    private fun convertCover(helper: BaseViewHolder, item: MessageItem.OfficialItem) {
        val imageView = helper.getView<ImageView>(R.id.imgCover)
        item.officialTag?.let { imageView.setImageResource(it) }
    }

    private fun convertUnreadDot(helper: BaseViewHolder, item: MessageItem.OfficialItem) {
        helper.setVisible(R.id.view_unread_red_dot, item.pinToTop)
    }

    private fun convertSubtitle(helper: BaseViewHolder, item: MessageItem.OfficialItem) {
        helper.setText(R.id.txtSubTitle, item.time)
        // A null or empty subtitle removes the view from layout.
        helper.setGone(R.id.txtSubTitle, item.time.isNullOrEmpty())
    }

    private fun convertStatus(helper: BaseViewHolder, item: MessageItem.OfficialItem) {
        // The layout may lack txtStatus, in which case status is skipped.
        val txtStatus = helper.getViewOrNull<TextView>(R.id.txtStatus) ?: return
        txtStatus.isVisible = item.tipContent.isNullOrEmpty().not()
        txtStatus.text = item.tipContent
        // statusType 2 uses ff4655. Every other value uses ls_primary.
        txtStatus.setTextColor(getColor(context, if (item.tipType == 2) R.color.ff4655 else R.color.ls_primary))
    }

    private fun convertName(helper: BaseViewHolder, item: MessageItem.OfficialItem) {
        helper.setText(R.id.txtContent, item.content)
    }

    private fun convertBadge(helper: BaseViewHolder, item: MessageItem.OfficialItem) {
        // For example, 150 shows "99+", 42 shows "42", and 0 sets "0" but the badge is hidden.
        helper.setText(R.id.badgeView, if (item.unreadNum > 99) "99+" else item.unreadNum.toString())
        helper.setVisible(R.id.badgeView, item.unreadNum > 0)
    }
}
