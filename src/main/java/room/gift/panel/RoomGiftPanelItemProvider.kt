/*
 * Binds gift panel rows. A full bind fills the content and then the selected state. A partial
 * bind, driven by integer payloads, redraws only the selection or only the content. Both paths use
 * bindContent and bindSelection, so a change to either affects both kinds of refresh.
 */
package room.gift.panel

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.helper.SizeHelper
import app.image.loadThumbnail
import app.image.loadUrl
import app.ui.BaseMsgProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.room.core.gift.RoomGiftPanelItemUIState
import com.solvotec.room.core.gift.RoomGiftPanelItemUIType

/**
 * <pre>
 *    desc   : 自定义 Provider
 * </pre>
 */
class RoomGiftPanelItemProvider : BaseMsgProvider<RoomGiftPanelItemUIState>() {

    override val itemViewType: Int
        get() = RoomGiftPanelItemUIType.Panel.type

    override val layoutId: Int
        get() = R.layout.item_gift_list

    /**
     * 只有`带有payload`的情况才会调用
     */
    override fun convert(helper: BaseViewHolder, item: RoomGiftPanelItemUIState, payloads: List<Any>) {
        super.convert(helper, item, payloads)

        // Each payload is expected to be a List of Int codes. Entries that are not lists, and
        // codes other than 1 and 3, are skipped. So [[1, 3]] rebinds the selection and then the
        // content, and [[2]] changes nothing.
        for (obj in payloads) {
            if (obj is List<*>) {
                for (payload in obj) {
                    if (payload is Int) {
                        // 1：刷新选中状态，3：刷新内容
                        when (payload) {
                            1 -> {
                                bindSelection(helper, item)
                            }
                            3 -> {
                                bindContent(helper, item)
                            }
                        }
                    }
                }
            }
        }
    }

    fun bindContent(helper: BaseViewHolder, item: RoomGiftPanelItemUIState) {
        helper.setText(R.id.tvName, item.name)
        helper.setText(R.id.tvPrice, item.price.toString())
        helper.getView<ImageView>(R.id.imageView).loadThumbnail(item.pic, sizeType = 3, forceStaticPic = false)

        // The tag icon is hidden when tag is null or empty. Otherwise it is shown and the tag is
        // loaded as an image URL at 100dp by 100dp.
        helper.getView<AppCompatImageView>(R.id.icon).run {
            visibility =
                if (item.tag.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (!item.tag.isNullOrEmpty() == true) {
                loadUrl(item.tag, SizeHelper.dpToPx(100), SizeHelper.dpToPx(100))
            }
        }
    }

    private fun bindSelection(helper: BaseViewHolder, item: RoomGiftPanelItemUIState) {
        helper.getView<ConstraintLayout>(R.id.layoutListContainer).isSelected = item.selected
        // The name label is hidden while the item is selected and shown again when it is not.
        helper.setGone(R.id.tvName, item.selected)
    }

    override fun convert(helper: BaseViewHolder, item: RoomGiftPanelItemUIState) {
        bindContent(helper, item)
        bindSelection(helper, item)
    }

}
