/*
 * Shows each CollectionGiftInfo in the homepage gift layout as a 37 dp square icon with a count
 * label.
 */
package app.room.homepage

import android.widget.ImageView
import app.chat.adapter.LifecycleQuickAdapter
import app.helper.SizeHelper
import app.image.loadImageSafe
import app.model3.CollectionGiftInfo
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.weight.CommonTextView

class PrinoLiaRoomHomepageAdapter : LifecycleQuickAdapter<CollectionGiftInfo, BaseViewHolder>(
    R.layout.item_gift_wall_homepage_gift
) {

    override fun convert(holder: BaseViewHolder, item: CollectionGiftInfo) {
        holder.getView<ImageView>(R.id.iv_receive_gift).loadImageSafe(
            item.icon,
            width = SizeHelper.dpToPx(37),
            height = SizeHelper.dpToPx(37)
        )
        // The count is prefixed with x, so a count of 3 shows as x3; no other formatting is
        // applied.
        holder.getView<CommonTextView>(R.id.tv_receive_gift_count).text = "x${item.count}"
    }
}
