/*
 * Shows one dialing-code row per RegionCode. It loads the icon URL into the image view and labels
 * the row with the country followed by its code in full-width parentheses.
 */
package region.picker

import android.widget.ImageView
import app.image.loadSizedUrl
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.dao.resp.RegionCodeBean

/**
 * 区号选择适配器
 *
 */
class RegionCodeAdapter : BaseQuickAdapter<RegionCodeBean.RegionLetter.RegionCode, BaseViewHolder>(R.layout.common_item_region_code) {

    /**
     * 根据传入数据填充并显示区号选择item条目
     *
     * @param holder BaseViewHolder
     * @param item RegionCode
     */
    public override fun convert(holder: BaseViewHolder, item: RegionCodeBean.RegionLetter.RegionCode) {
        holder.getView<ImageView>(R.id.commonIvIcon).loadSizedUrl(item.icon)
        // For example, country Japan with code 81 renders as Japan（81）.
        holder.setText(R.id.commonTvTitle, "${item.country}（${item.code}）")
    }
}
