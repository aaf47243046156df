/*
 * Binds a prize row showing count, name, price and picture. The price text is visible only when
 * the price is above zero, and one image serves as both placeholder and error fallback.
 */
package app.redpacket.rain

import android.widget.ImageView
import app.chat.adapter.LifecycleQuickAdapter
import app.image.loadImage
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.dao.resp.RedPacketStuff

class StuffAdapter : LifecycleQuickAdapter<RedPacketStuff, BaseViewHolder>(R.layout.item_list) {
    override fun convert(holder: BaseViewHolder, item: RedPacketStuff) {
        holder.setText(R.id.text_two, item.count.toString())
        holder.setText(R.id.text_one, item.name)
        holder.setText(R.id.text_free, item.price.toString())
        holder.setVisible(R.id.text_free, item.price > 0)

        holder.getView<ImageView>(R.id.image).loadImage(
            url = item.pic,
            placeholder = R.mipmap.icon_unpack_you,
            errorRes = R.mipmap.icon_unpack_you,
            centerInside = true
        )
    }
}
