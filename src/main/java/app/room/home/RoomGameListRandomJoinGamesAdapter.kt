/*
 * Shows one image per game, loaded from each item's image into R.id.image. Each bind first applies
 * AutoSizeHelper's density to the resources, then sets the item's end margin from the list size.
 */
package app.room.home

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.chat.adapter.LifecycleQuickAdapter
import app.helper.AutoSizeHelper
import app.helper.SizeHelper
import app.image.loadImageSafe
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RoomGameListRandomJoinGamesAdapter : LifecycleQuickAdapter<RoomGameListRandomJoinGamesItemState, BaseViewHolder>(R.layout.item_room_random_join_game) {
    override fun convert(holder: BaseViewHolder, item: RoomGameListRandomJoinGamesItemState) {
        updateItemMargin(holder)
        holder.getView<ImageView>(R.id.image).loadImageSafe(pic = item.image)
    }

    private fun updateItemMargin(holder: BaseViewHolder) {
        // Exactly 3 items get 8 dp gaps; any other count, such as 5, gets 6 dp.
        val margin = SizeHelper.dpToPx(if (data.size == SMALL_LIST_SIZE) WIDE_MARGIN_DP else DEFAULT_MARGIN_DP)
        val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
        // The last position gets no end margin, so no gap follows the final image.
        val isLast = holder.bindingAdapterPosition == (data.size - 1)
        layoutParams.setMarginEnd(if (isLast) 0 else margin)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        AutoSizeHelper.instance.adaptExternalDensity(context.resources)
        super.onBindViewHolder(holder, position)
    }

    companion object {
        const val DEFAULT_MARGIN_DP = 6
        const val SMALL_LIST_SIZE = 3
        const val WIDE_MARGIN_DP = 8
    }
}
