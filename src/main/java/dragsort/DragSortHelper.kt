package dragsort

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import java.util.Collections

/**
 * Reordering of an adapter's items by drag: while enabled, a drag moves the item within the
 * adapter's data (headers are skipped) and tells the list. Off until setDragEnabled(true).
 */
class DragSortHelper(private val adapter: BaseQuickAdapter<*, *>) {

    var isDragEnabled: Boolean = false
        private set

    fun setDragEnabled(enabled: Boolean) {
        isDragEnabled = enabled
    }

    private fun dataIndex(holder: RecyclerView.ViewHolder): Int = holder.bindingAdapterPosition - adapter.headerLayoutCount

    /** Whether the row of [holder] is one of the adapter's items (not a header, footer or empty view). */
    fun isItem(holder: RecyclerView.ViewHolder): Boolean = dataIndex(holder) in adapter.data.indices

    /** Moves the dragged item onto the target's place; false when either is not an item. */
    fun move(source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val from = dataIndex(source)
        val to = dataIndex(target)
        val data = adapter.data
        if (from !in data.indices || to !in data.indices) return false
        if (from < to) {
            for (i in from until to) Collections.swap(data, i, i + 1)
        } else {
            for (i in from downTo to + 1) Collections.swap(data, i, i - 1)
        }
        adapter.notifyItemMoved(source.bindingAdapterPosition, target.bindingAdapterPosition)
        return true
    }
}

/** The drag helper under the name the gift wall imports. */
typealias BaseItemAdapter = DragSortHelper
