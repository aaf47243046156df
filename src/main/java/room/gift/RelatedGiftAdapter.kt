/*
 * Binds each related PropsInfo into one item_related_gift row, showing its name, thumbnail and
 * price as text.
 */
package room.gift

import android.widget.ImageView
import app.chat.adapter.LifecycleQuickAdapter
import app.image.loadThumbnail
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.dao.resp.PropsInfo

/**
 * The given list is copied with toMutableList, so later changes to the caller's list don't reach
 * the adapter.
 */
class RelatedGiftAdapter(relatedGift: List<PropsInfo>) : LifecycleQuickAdapter<PropsInfo, BaseViewHolder>(R.layout.item_related_gift, relatedGift.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: PropsInfo) {
        holder.setText(R.id.textOne, item.name)
        val imageView = holder.getView<ImageView>(R.id.imageOne)
        imageView.loadThumbnail(item.picUrl, sizeType = 2, forceStaticPic = false)
        holder.setText(R.id.textThree, item.price.toString())
    }
}
