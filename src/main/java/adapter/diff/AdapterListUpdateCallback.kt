/*
 * Forwards list change events from a diff or a direct edit to the BaseQuickAdapter, shifting every
 * position by headerLayoutCount so that list index 0 lands on the first row after the headers.
 * Counts are passed on unchanged, except in one case of onRemoved.
 */
package adapter.diff

import androidx.recyclerview.widget.ListUpdateCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule

internal class AdapterListUpdateCallback(
        private val mAdapter: BaseQuickAdapter<*, *>
    ) : ListUpdateCallback {


        override fun onInserted(position: Int, count: Int) {
            // With 2 header rows, onInserted(0, 3) becomes notifyItemRangeInserted(2, 3).
            mAdapter.notifyItemRangeInserted(position + mAdapter.headerLayoutCount, count)
        }

        /**
         * The extra row is counted only when the adapter implements LoadMoreModule, has a
         * load-more view, and itemCount is 0 at the time of the call. Otherwise exactly count rows
         * are reported.
         */
        override fun onRemoved(position: Int, count: Int) {
            // When the adapter shows a load-more row and itemCount is 0, one extra row after the
            // range is removed as well.
            if (mAdapter is LoadMoreModule && mAdapter.loadMoreModule.hasLoadMoreView() && mAdapter.itemCount == 0) {
                mAdapter.notifyItemRangeRemoved(position + mAdapter.headerLayoutCount, count + 1)
            } else {
                mAdapter.notifyItemRangeRemoved(position + mAdapter.headerLayoutCount, count)
            }
        }

        override fun onMoved(fromPosition: Int, toPosition: Int) {
            // Both ends are shifted by the same header count, so with 1 header, onMoved(4, 0)
            // becomes notifyItemMoved(5, 1).
            mAdapter.notifyItemMoved(
                fromPosition + mAdapter.headerLayoutCount,
                toPosition + mAdapter.headerLayoutCount
            )
        }

        override fun onChanged(position: Int, count: Int, payload: Any?) {
            mAdapter.notifyItemRangeChanged(position + mAdapter.headerLayoutCount, count, payload)
        }
    }
