/*
 * Rows are built in code, not from a layout: the base adapter gets layout id 0, and
 * onCreateDefViewHolder makes a padded, full-width TextView as the root of each row, which convert
 * then fills.
 */
package recycler

import android.view.ViewGroup
import android.widget.TextView
import app.helper.SizeHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** A plain text list (one padded line per string), used by the test screen. */
class RecyclerListAdapter : BaseQuickAdapter<String?, BaseViewHolder>(0) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val text = TextView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val padding = SizeHelper.dpToPx(12)
            setPadding(padding, padding, padding, padding)
            textSize = 14f
        }
        return createBaseViewHolder(text)
    }

    /**
     * The cast holds because every row's root is the TextView made above; a null item shows as
     * blank text.
     */
    override fun convert(holder: BaseViewHolder, item: String?) {
        (holder.itemView as TextView).text = item.orEmpty()
    }
}
