/*
 * Shows regions from RegionData in a list, inflating the region_region layout once per row and
 * filling it in convert whenever a row is bound.
 */
package region.select

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.entity.RegionData

class RegionAdapter : BaseQuickAdapter<RegionData.RegionLetter.Region, BaseViewHolder>(R.layout.region_region) {
    override fun convert(holder: BaseViewHolder, item: RegionData.RegionLetter.Region) {
        // Each row shows only the region's name.
        holder.setText(R.id.region_tv_region, item.name)
    }
}
