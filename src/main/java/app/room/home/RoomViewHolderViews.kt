package app.room.home

import android.view.View
import android.view.ViewGroup
import M4.a_2
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Every id passed to getView must exist in the item_room_name layout inflated by f.
 */
internal class RoomViewHolderViews : a_2() {
    override fun f(parent: ViewGroup): View = P4.a_2.a(parent, R.layout.item_room_name)

    override fun e(holder: BaseViewHolder): View = holder.getView(R.id.ll_divider)

    override fun c(holder: BaseViewHolder): View = holder.getView(R.id.iv_play)

    override fun b(holder: BaseViewHolder): View = holder.getView(R.id.tv_desc)

    override fun d(holder: BaseViewHolder): View  = holder.getView(R.id.tv_num_count)
}
