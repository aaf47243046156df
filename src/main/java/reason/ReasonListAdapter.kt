/*
 * Binds each reason string into the tv_reason text of an item_reason_selection row, giving one row
 * per string.
 */
package reason

import app.chat.adapter.LifecycleQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ReasonListAdapter : LifecycleQuickAdapter<String, BaseViewHolder>(R.layout.item_reason_selection) {

    override fun convert(
        holder: BaseViewHolder,
        item: String
    ) {
        holder.setText(R.id.tv_reason, item)
    }
}
