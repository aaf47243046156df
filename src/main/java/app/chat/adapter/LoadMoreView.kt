/*
 * Load-more footer for the quick adapters. It inflates a vertical layout by default, or a
 * horizontal one when requested. For each load state (loading, complete, end, failed) it returns
 * the matching child view by id, and the base class switches visibility between them.
 */
package app.chat.adapter

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class LoadMoreView(private val horizontal: Boolean = false) : BaseLoadMoreView() {
    override fun getLoadComplete(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_complete_view)
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_end_view)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_fail_view)
    }

    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_loading_view)
    }

    override fun getRootView(parent: ViewGroup): View {
        // With horizontal false, the default, the common vertical layout is used. Both layouts
        // must contain all four state view ids.
        return parent.getItemView(if (!horizontal) R.layout.layout_common_load_more else R.layout.layout_common_load_more_horizontal)
    }
}
