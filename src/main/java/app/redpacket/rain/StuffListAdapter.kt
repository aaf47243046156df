/*
 * Binds an unpacking prize row with count, price, name and picture; unlike StuffAdapter it always
 * shows the price, zero included, and sets no placeholder.
 */
package app.redpacket.rain

import android.widget.ImageView
import app.chat.adapter.LifecycleQuickAdapter
import app.image.loadImage
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.dao.resp.RedPacketStuff

class StuffListAdapter :
    LifecycleQuickAdapter<RedPacketStuff, BaseViewHolder>(R.layout.item_unpacking) {
    override fun convert(holder: BaseViewHolder, item: RedPacketStuff) {
        holder.setText(R.id.text_two, item.count.toString())
        holder.setText(R.id.text_price, item.price.toString())
        holder.setText(R.id.text_one, item.name)
        holder.getView<ImageView>(R.id.image_stuff).loadImage(url = item.pic)
    }
}
