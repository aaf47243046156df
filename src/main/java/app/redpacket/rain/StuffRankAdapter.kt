/*
 * Binds prize cells in the result dialog's horizontal lists, with a background chosen by the
 * ranking fixed at construction. -1 marks the user's own prizes, and 1 and 2 have their own
 * images. Any other value, such as 0 from a null rank or 3, shares a fourth. The image view
 * carries both this background and the loaded prize picture.
 */
package app.redpacket.rain

import android.widget.ImageView
import app.chat.adapter.LifecycleQuickAdapter
import app.image.loadImage
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.dao.resp.RedPacketStuff

// 物资奖品横向排列
class StuffRankAdapter(val ranking: Int) : LifecycleQuickAdapter<RedPacketStuff, BaseViewHolder>(
    R.layout.item_stuff
) {
    override fun convert(holder: BaseViewHolder, item: RedPacketStuff) {
        val bgDrawableRes = when (ranking) {
            -1 -> R.mipmap.icon_unlocked_red
            1 -> R.mipmap.icon_unlocked_yellow_one
            2 -> R.mipmap.icon_unlocked_blue_three
            else -> R.mipmap.icon_unlocked_blue_four
        }

        holder.setBackgroundResource(R.id.image, bgDrawableRes)
        holder.setText(R.id.text_two, item.count.toString())
        holder.setText(R.id.text_free, item.price.toString())
        holder.getView<ImageView>(R.id.image).loadImage(
            url = item.pic
        )
    }
}
