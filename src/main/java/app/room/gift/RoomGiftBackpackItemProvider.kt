/*
 * Binds one backpack gift cell in the room gift panel. A full bind sets the name, price, thumbnail
 * and an optional tag image, then runs the count, selection and remaining-time binders. The
 * payload overload re-runs only the binders named by integer codes in list payloads. Both paths
 * share bindBoxTip, bindSelection and bindTip, so a partial refresh draws a part the same way a
 * full bind does. itemViewType and layoutId tie this provider to the Backpack item type and its
 * layout.
 */
package app.room.gift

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

class RoomGiftBackpackItemProvider : BaseMsgProvider<RoomGiftPanelItemUIState>() {
    override fun convert(helper: BaseViewHolder, item: RoomGiftPanelItemUIState) {
        helper.setText(R.id.roomGiftNameTv, item.name)
        helper.setText(R.id.roomGiftPriceTv, item.price.toString())
        helper.getView<ImageView>(R.id.roomGiftIv).loadThumbnail(item.pic, sizeType = 3, forceStaticPic = false)
        helper.getView<AppCompatImageView>(R.id.giftTagImg).apply {
            // A null or empty tag hides the tag image, and only a non-empty tag is loaded, so the
            // !! below never sees null.
            visibility = if (item.tag.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (!item.tag.isNullOrEmpty()) {
                loadUrl(item.tag!!, SizeHelper.dpToPx(100), SizeHelper.dpToPx(100))
            }
        }

        bindBoxTip(helper, item)
        bindSelection(helper, item)
        bindTip(helper, item)
    }

    override fun convert(
        helper: BaseViewHolder,
        item: RoomGiftPanelItemUIState,
        payloads: List<Any>
    ) {
        super.convert(helper, item, payloads)
        // Only List payloads are read, and each Int element picks one binder; other values and
        // codes outside 0–2 are ignored. For example, listOf(1, 2) runs bindSelection and then
        // bindTip, leaving the price and images untouched.
        payloads.forEach { payload ->
            if (payload is List<*>) {
                payload.forEach { changeType ->
                    if (changeType is Int) {
                        // payload codes: 0 = count, 1 = selection, 2 = tip
                        when (changeType) {
                            0 -> bindBoxTip(helper, item)
                            1 -> bindSelection(
                                helper,
                                item
                            )
                            2 -> bindTip(helper, item)
                        }
                    }
                }
            }
        }
    }

    fun bindTip(helper: BaseViewHolder, item: RoomGiftPanelItemUIState) {
        // The tip's visibility and its text both come from the item's remaining-time helpers.
        helper.setVisible(R.id.roomGiftTipTv, item.hasRemainingTime())
        helper.setText(R.id.roomGiftTipTv, item.getRemainingText())
    }

    fun bindBoxTip(helper: BaseViewHolder, item: RoomGiftPanelItemUIState) {
        helper.setText(R.id.roomGiftNumTv, item.count.toString())
    }

    fun bindSelection(helper: BaseViewHolder, item: RoomGiftPanelItemUIState) {
        helper.getView<ConstraintLayout>(R.id.roomGiftConstraintLayout).apply {
            isSelected = item.selected
        }
        // The name is hidden while the cell is selected and shown again when it is deselected.
        helper.setGone(R.id.roomGiftNameTv, item.selected)
    }

    override val itemViewType: Int
        get() = RoomGiftPanelItemUIType.Backpack.type

    override val layoutId: Int
        get() = R.layout.item_room_gift_bag
}
