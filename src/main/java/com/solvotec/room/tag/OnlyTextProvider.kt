/*
 * Shows a text-only interest tag in a list row, putting its name on the text view and carrying its
 * selection state onto that view.
 */
package com.solvotec.room.tag

import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.ui.BaseMsgProvider

/**
 * onlyText
 */
class OnlyTextProvider : BaseMsgProvider<RoomInterestTagState>() {

    override val itemViewType get() = 1

    override val layoutId get() = com.solvotec.room.R.layout.room_item_interest_only_text

    override fun convert(helper: BaseViewHolder, item: RoomInterestTagState) {
        // Picture tags are skipped, so this row is left unbound for them.
        if (item !is RoomInterestTagState.OnlyText) {
            return
        }
        helper.getViewOrNull<AppCompatTextView>(com.solvotec.room.R.id.tagName)?.let {
            it.text = item.tagName
            it.isSelected = item.isSelected
        }
    }
}
