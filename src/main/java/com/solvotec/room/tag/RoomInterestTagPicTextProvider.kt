/*
 * Shows an interest tag with a picture: convert loads the image into a 48dp square, sets the title
 * and marks the row selected, while row type 2 keeps these rows apart from text-only ones.
 */
package com.solvotec.room.tag

import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.helper.SizeHelper
import com.solvotec.commonbase.weight.CommonTextView
import app.image.loadUrl
import app.ui.BaseMsgProvider

/**
 * picText
 */
class RoomInterestTagPicTextProvider : BaseMsgProvider<RoomInterestTagState>() {

    override val itemViewType get() = 2

    override val layoutId get() = com.solvotec.room.R.layout.room_item_interest_pic_text

    override fun convert(helper: BaseViewHolder, item: RoomInterestTagState) {
        // Text-only states are left unbound here.
        if (item !is RoomInterestTagState.PicText) {
            return
        }
        helper.getViewOrNull<AppCompatImageView>(com.solvotec.room.R.id.tagPic)?.let {
            it.loadUrl(item.pic, SizeHelper.dpToPx(48), SizeHelper.dpToPx(48))
        }
        helper.getViewOrNull<CommonTextView>(com.solvotec.room.R.id.tagTitle)?.let {
            it.text = item.tagName
        }
        // Selection is set on the item view itself, so the whole row shows it.
        helper.itemView.isSelected = item.isSelected
    }
}
