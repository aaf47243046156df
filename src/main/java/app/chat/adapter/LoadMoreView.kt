package app.chat.adapter

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * horizontal only chooses which layout is inflated. Both layouts must define all four state view
 * ids looked up below.
 */
class LoadMoreView(private val horizontal: Boolean = false) : M4.a_2() {
    override fun b(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_complete_view)
    }

    override fun c(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_end_view)
    }

    override fun d(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_fail_view)
    }

    override fun e(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_loading_view)
    }

    override fun f(parent: ViewGroup): View {
        return P4.a_2.a(parent, if (!horizontal) R.layout.layout_common_load_more else R.layout.layout_common_load_more_horizontal)
    }
}
