/*
 * A quick adapter that inflates item_more_setting for each MoreSettingConfigInfo and binds only
 * the item's name into tvName; no other field of the item is shown.
 */
package setting.ui

import androidx.appcompat.widget.AppCompatTextView
import app.chat.adapter.LifecycleQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.dao.resp.MoreSettingConfigInfo

class MoreSettingAdapter : LifecycleQuickAdapter<MoreSettingConfigInfo, BaseViewHolder>(R.layout.item_more_setting) {
    override fun convert(holder: BaseViewHolder, item: MoreSettingConfigInfo) {
        holder.getView<AppCompatTextView>(R.id.tvName).text = item.name
    }
}
