/*
 * Supplies a load-more footer by inflating item_room_name and mapping the loading, load-end,
 * load-complete and load-failed states to four child views found by id.
 */
package app.room.home

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Every id passed to getView must exist in the item_room_name layout inflated by getRootView.
 */
internal class RoomViewHolderViews : BaseLoadMoreView() {
    override fun getRootView(parent: ViewGroup): View = parent.getItemView(R.layout.item_room_name)

    /**
     * If one of these ids is missing from item_room_name, getView throws when the footer binds
     * instead of returning null.
     */
    override fun getLoadingView(holder: BaseViewHolder): View = holder.getView(R.id.ll_divider)

    override fun getLoadEndView(holder: BaseViewHolder): View = holder.getView(R.id.iv_play)

    override fun getLoadComplete(holder: BaseViewHolder): View = holder.getView(R.id.tv_desc)

    override fun getLoadFailView(holder: BaseViewHolder): View  = holder.getView(R.id.tv_num_count)
}
