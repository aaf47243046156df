/*
 * Binds gift-panel items of the operate-ad type. It fills in the title and description, loads the
 * main picture at 160 by 160 dp, and shows a corner tag image only when the item has a non-empty
 * tag URL.
 */
package app.gift

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import app.helper.SizeHelper
import app.image.loadUrl
import app.ui.BaseMsgProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.room.core.gift.RoomGiftPanelItemUIState
import com.solvotec.room.core.gift.RoomGiftPanelItemUIType

class RoomGiftPanelAdProvider : BaseMsgProvider<RoomGiftPanelItemUIState>() {
    override val itemViewType: Int get() = RoomGiftPanelItemUIType.OperateAD.type

    override val layoutId: Int get() = R.layout.provider_room_gift_panel_ad

    override fun convert(helper: BaseViewHolder, item: RoomGiftPanelItemUIState) {
        helper.setText(R.id.tv_ad_title, item.name)
        helper.setText(R.id.tv_desc, item.adDesc)

        val image = helper.getView<ImageView>(R.id.iv_ad)
        image.loadUrl(item.pic, SizeHelper.dpToPx(160), SizeHelper.dpToPx(160))

        val imageTag = helper.getView<AppCompatImageView>(R.id.iv_tag)
        // Set on every bind, since a reused view would otherwise keep the previous item's tag
        // visibility.
        imageTag.isVisible = !item.tag.isNullOrEmpty()
        if (!item.tag.isNullOrEmpty()) {
            imageTag.loadUrl(item.tag, SizeHelper.dpToPx(80), SizeHelper.dpToPx(100))
        }
    }


}
