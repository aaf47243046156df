/*
 * Binds a small prize cell with price, name and picture but no count; RedPacketRainManage uses it
 * for the countdown dialog's prize grid.
 */
package app.redpacket.rain

import android.widget.ImageView
import app.chat.adapter.LifecycleQuickAdapter
import app.image.loadImage
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.dao.resp.RedPacketStuff

class StuffCompactAdapter : LifecycleQuickAdapter<RedPacketStuff, BaseViewHolder>(
    R.layout.item_stuff_small
) {
    override fun convert(holder: BaseViewHolder, item: RedPacketStuff) {
        holder.setText(R.id.text_price, item.price.toString())
        holder.setText(R.id.text_one, item.name)
        holder.getView<ImageView>(R.id.image_stuff).loadImage(url = item.pic)
    }
}
