/*
 * Binds an upgrade prop row: the picture with a placeholder, a level tag for levels 1 to 3, and an
 * arrow after every item except the last.
 */
package room.gift

import android.widget.ImageView
import app.chat.adapter.LifecycleQuickAdapter
import app.image.loadImage
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.dao.resp.UpgradePropItem

class UpgradePropAdapter : LifecycleQuickAdapter<UpgradePropItem, BaseViewHolder>(R.layout.item_upgrade_props) {

    override fun convert(holder: BaseViewHolder, item: UpgradePropItem) {
        val intValue = item.level
        // Levels above 3 pick the lv3 drawable, but the tag is hidden below, as it is for a null
        // level.
        intValue?.let {
            val imageView = holder.getView<ImageView>(R.id.imageTwo)
            val resId = when (it) {
                1 -> R.drawable.img_gift_upgrade_tag_lv1
                2 -> R.drawable.img_gift_upgrade_tag_lv2
                else -> R.drawable.img_gift_upgrade_tag_lv3
            }
            imageView.loadImage(resId, crossFade = true)
        }
        val intRange = 1..3
        // The level tag is only shown for levels 1 to 3
        val levelVisible = item.level?.let { it in intRange } ?: false
        holder.setGone(R.id.imageTwo, !levelVisible)
        // Comparing the item's position with itemCount - 1 hides the arrow only on the final row;
        // with 3 items, rows 0 and 1 keep it.
        holder.setGone(R.id.arrowImage, getItemPosition(item) == itemCount - 1)
        val imageView = holder.getView<ImageView>(R.id.imageOne)
        imageView.loadImage(item.pic, placeHolderRes = R.drawable.lw_bg_placeholder_gift, crossFade = true)
    }
}
