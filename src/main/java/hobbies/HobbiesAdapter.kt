/*
 * Binds each hobby row: the check icon is visible and the text is selected exactly when the item's
 * checked flag is true.
 */
package hobbies

import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.entity.HobbiesInfo

class HobbiesAdapter : BaseQuickAdapter<HobbiesInfo, BaseViewHolder>(R.layout.item_hobbies_adapter) {
    override fun convert(holder: BaseViewHolder, item: HobbiesInfo) {
        holder.setVisible(R.id.iv_hobbies_checked,item.checked)
        holder.getView<AppCompatTextView>(R.id.tv_hobbies).run {
            text = item.name
            isSelected = item.checked
        }
    }
}
