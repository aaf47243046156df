/*
 * Renders each emoticon cell by loading pic into an 80 dp image and showing the name. Items that
 * are not usable are dimmed to 40% alpha and show a lock.
 */
package room.interact.emoticon

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.chat.adapter.LifecycleQuickAdapter
import app.helper.SizeHelper
import app.image.loadUrl
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class EmoticonsAdapter :
    LifecycleQuickAdapter<RoomInteractPosEmoticonsItemUIState, BaseViewHolder>(R.layout.item_room_interact_pos_emoticon) {

    override fun convert(holder: BaseViewHolder, item: RoomInteractPosEmoticonsItemUIState) {
        val ivEmoticon = holder.getView<AppCompatImageView>(R.id.ivEmoticon)
        // Both sizes are 80 dp converted to pixels. The same default gift drawable is passed for
        // both drawable arguments.
        ivEmoticon.loadUrl(
            item.pic,
            SizeHelper.dpToPx(80),
            SizeHelper.dpToPx(80),
            R.drawable.ic_default_gift,
            R.drawable.ic_default_gift
        )
        // 可用性效果
        ivEmoticon.alpha = if (item.usable) 1f else 0.4f

        val tvName = holder.getView<AppCompatTextView>(R.id.tvName)
        tvName.text = item.name
        // The name uses the same alpha rule as the image, so the two always fade together.
        tvName.alpha = if (item.usable) 1f else 0.4f

        // The lock shows exactly when the cell is dimmed.
        holder.setVisible(R.id.ivLock, !item.usable)
    }
}
