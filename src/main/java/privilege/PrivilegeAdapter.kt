package privilege

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.image.loadImageSafe
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.palpal.R

/**
 * One row of the VIP privilege table: its name and icon, the value for ordinary users
 * (tableValue) and for VIPs (vipTableValue), whether the viewer holds it (isVip), and the code
 * the buy page opens on.
 */
data class PrivilegeItem(
    val name: String = "",
    val icon: String = "",
    val tableValue: String? = null,
    val vipTableValue: String? = null,
    val isVip: Boolean = false,
    val code: String? = null,
)

/** The VIP privilege table rows: icon, name and the value that applies to the viewer. */
class PrivilegeAdapter : BaseQuickAdapter<PrivilegeItem, BaseViewHolder>(R.layout.item_vip_authority_info) {
    override fun convert(holder: BaseViewHolder, item: PrivilegeItem) {
        holder.getView<AppCompatImageView>(R.id.iv_privilege_icon).loadImageSafe(pic = item.icon)
        holder.getView<AppCompatTextView>(R.id.tv_privilege_name).text = item.name
        holder.getView<AppCompatTextView>(R.id.tv_privilege_value).text =
            (if (item.isVip) item.vipTableValue else item.tableValue).orEmpty()
    }
}
