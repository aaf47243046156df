package adapter

import android.widget.ImageView
import app.image.loadSizedUrl
import app.model3.HomepageTravelInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.palpal.R

/**
 * The visited-countries row of a homepage: one flag per country, and for the entry marked isAdd
 * (kept last by the callers) the add picture in its place.
 */
class TravelAdapter : BaseQuickAdapter<HomepageTravelInfo, BaseViewHolder>(R.layout.item_country_flag) {
    override fun convert(holder: BaseViewHolder, item: HomepageTravelInfo) {
        val flag = holder.getView<ImageView>(R.id.flag_img)
        if (item.isAdd) {
            flag.setImageResource(R.drawable.ic_add_user)
        } else {
            flag.loadSizedUrl(item.countryInfo?.flagUrl)
        }
    }
}
