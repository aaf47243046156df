/*
 * Shows gift receivers in a list, with a selection flag stored on each RoomGiftReceiverUIState.
 * The full convert draws the avatar and either the name or the interaction index, then calls
 * updateItemState for the parts that depend on selection. Selection changes notify with
 * PAYLOAD_SELECTION, so the payload convert redraws only those parts. selectAll and toggleItem
 * change the items, notify the list, then tell selectionListener whether every item is now
 * selected.
 */
package app.room.gift3

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import app.chat.adapter.LifecycleQuickAdapter
import app.log.getColor
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.weight.CommonAvatarView
import com.solvotec.room.core.gift.receiver.RoomGiftReceiverUIState

class RoomGiftReceiverAdapter : LifecycleQuickAdapter<RoomGiftReceiverUIState, BaseViewHolder>(R.layout.room_gift_list_item) {

    companion object {
        /**
         * A notify payload marking a selection-only change, so rebinding skips avatar and text
         * setup.
         */
        const val PAYLOAD_SELECTION = 1
    }

    // 选中状态变化回调
    var selectionListener: ((isAllSelected: Boolean) -> Unit)? = null

    override fun convert(helper: BaseViewHolder, item: RoomGiftReceiverUIState) {
        helper.getView<CommonAvatarView>(R.id.roomGiftItemAvatar).setData(
            avatar = item.avatar,
            national = item.nationFlag,
            sizeType = 2
        )
        helper.getView<AppCompatTextView>(R.id.roomGiftItemName).run {
            // Name and index never show together: receivers with isInteracted show their index,
            // and the others show their name.
            isVisible = !item.isInteracted
            text = item.name
            setTextColor(
                getColor(if (item.isSelected) R.color.common_common_color else R.color.color_FFFFFF)
            )
        }
        helper.getView<AppCompatTextView>(R.id.roomGiftItemIndex).run {
            isVisible = item.isInteracted
            text = "${item.interactIndex}"
        }
        updateItemState(helper, item)
    }

    override fun convert(helper: BaseViewHolder, item: RoomGiftReceiverUIState, payloads: List<Any>) {
        super.convert(helper, item, payloads)
        // Payloads other than PAYLOAD_SELECTION are ignored. Repeated PAYLOAD_SELECTION entries
        // rerun updateItemState once each.
        payloads.forEach { payload ->
            if (payload is Int && payload == PAYLOAD_SELECTION) {
                updateItemState(helper, item)
            }
        }
    }

    // 获取选中的item列表
    fun getSelectedItems(): List<RoomGiftReceiverUIState> {
        return data.filter { it.isSelected }
    }

    // 是否全选
    fun isAllSelected(): Boolean {
        // An empty list counts as all selected.
        if (data.isEmpty()) return true
        return data.all { it.isSelected }
    }

    // 全选/反选
    fun selectAll(selected: Boolean) {
        // Unlike isAllSelected, an empty list returns here with no notify and no listener call.
        if (data.isEmpty()) return
        data.forEach { it.isSelected = selected }
        notifyItemRangeChanged(0, data.size, PAYLOAD_SELECTION)
        // The listener gets selected directly: true after selecting all, false after clearing all.
        selectionListener?.invoke(selected)
    }

    // 切换单个item的选中状态
    fun toggleItem(position: Int) {
        // An out-of-range position gives null, so the call does nothing.
        getItemOrNull(position)?.let { item ->
            item.isSelected = !item.isSelected
            notifyItemChanged(position, PAYLOAD_SELECTION)
            // Example: with 3 items and 2 selected, toggling the third makes isAllSelected true,
            // and the listener receives true.
            selectionListener?.invoke(isAllSelected())
        }
    }

    fun updateItemState(helper: BaseViewHolder, item: RoomGiftReceiverUIState) {
        helper.setVisible(R.id.roomGiftItemIcon, item.isSelected)
        // The index view's selected state mirrors the item, so any state-based drawable on it
        // follows the selection.
        helper.getView<AppCompatTextView>(R.id.roomGiftItemIndex).isSelected = item.isSelected
        // The name color is set again here so that payload-only rebinds also update it.
        helper.getView<AppCompatTextView>(R.id.roomGiftItemName).run {
            setTextColor(
                getColor(if (item.isSelected) R.color.common_common_color else R.color.color_FFFFFF)
            )
        }
    }
}
