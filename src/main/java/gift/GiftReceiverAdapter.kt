/*
 * Binds each gift receiver UI state to a row of a shared layout, showing the receiver's avatar,
 * nation flag and name. convert runs whenever a row is bound and sets all three views each time,
 * so a recycled row shows the current item's values.
 */
package gift

import android.widget.ImageView
import app.chat.adapter.LifecycleQuickAdapter
import app.helper.SizeHelper
import app.image.loadAvatar
import app.image.loadUrl
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.weight.CommonTextView
import com.solvotec.room.core.gift.receiver.RoomGiftReceiverUIState

class GiftReceiverAdapter :
    LifecycleQuickAdapter<RoomGiftReceiverUIState, BaseViewHolder>(R.layout.layout_choose_favorite_room_item) {

    override fun convert(holder: BaseViewHolder, item: RoomGiftReceiverUIState) {
        val avatarView = holder.getView<ImageView>(R.id.avatar)
        avatarView.loadAvatar(pic = item.avatar, sizeType = 1)
        val tagView = holder.getView<ImageView>(R.id.tag)
        // The flag image is loaded at 8dp by 8dp, converted to pixels.
        tagView.loadUrl(item.nationFlag, SizeHelper.dp2px(8.0f), SizeHelper.dp2px(8.0f))
        val name = holder.getView<CommonTextView>(R.id.name)
        name.text = item.name
    }

}
