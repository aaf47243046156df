/*
 * Binds each gift count option to a text view whose selected state follows the item's selected
 * flag.
 */
package app.room.gift2

import app.chat.adapter.LifecycleQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.weight.CommonTextView

class GiftNumAdapter : LifecycleQuickAdapter<RoomGiftNumChooseUIState, BaseViewHolder>(
    R.layout.item_gift_num_live_package
) {

    override fun convert(holder: BaseViewHolder, item: RoomGiftNumChooseUIState) {
        holder.setText(R.id.tvGiftNumDisplay, item.num)
        // The selected flag drives the view's selected-state styling.
        holder.getView<CommonTextView>(R.id.tvGiftNumDisplay).isSelected = item.selected
    }
}
