package regionlist

import android.widget.ImageView
import app.image.loadSizedUrl
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.palpal.R
import com.solvotec.commonbase.entity.RegionData

/**
 * The multi-choice region list (visited places): per region its flag, its name and a check mark
 * that follows the region's selected flag (the screen flips it and redraws).
 */
class RegionListAdapter : BaseQuickAdapter<RegionData.RegionLetter.Region, BaseViewHolder>(R.layout.region_item) {
    override fun convert(holder: BaseViewHolder, item: RegionData.RegionLetter.Region) {
        holder.getView<ImageView>(R.id.nationalFlag).loadSizedUrl(item.flag)
        holder.setText(R.id.regionName, item.name)
        holder.getView<ImageView>(R.id.chooseStatus).isSelected = item.selected
        holder.setVisible(R.id.chooseStatus, item.selected)
    }
}
