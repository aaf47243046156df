/*
 * Binds each region row's name and flag image, and shows the level view only for the selected
 * region.
 */
package app.region

import android.widget.ImageView
import app.image.loadSizedUrl
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.entity.RegionData

class RegionAdapter : BaseQuickAdapter<RegionData.RegionLetter.Region, BaseViewHolder>(R.layout.item_region_layout) {
    override fun convert(holder: BaseViewHolder, item: RegionData.RegionLetter.Region) {
        holder.setText(R.id.name, item.name)
        holder.getView<ImageView>(R.id.avatar).loadSizedUrl(item.flag)
        // setGone hides the view when passed true, so only items with selected set to true show
        // it.
        holder.setGone(R.id.level, !item.selected)
    }

}
