/*
 * Lifecycle-bound adapter with load-more support for room home items. Each item's own type field
 * is its view type, so it must equal the itemViewType of the one registered cover provider. Clicks
 * pass through dispatchItemClick to a stored callback.
 */
package app.room.home

import androidx.lifecycle.LifecycleOwner
import app.chat.adapter.LifecycleProviderAdapter
import com.solvotec.room.home.RoomHomeCoverProvider
import com.solvotec.room.home.RoomHomeItem
import com.chad.library.adapter.base.module.LoadMoreModule

class RoomHomeAdapter(
    lifecycleOwner: LifecycleOwner,
) : LifecycleProviderAdapter<RoomHomeItem>(lifecycleOwner), LoadMoreModule {

    init {
        addItemProvider(RoomHomeCoverProvider())
    }

    private var itemClickCallback: ItemClickCallback? = null

    override fun getItemType(data: List<RoomHomeItem>, position: Int): Int {
        return data[position].type
    }

    fun setItemClickCallback(customItemClickCallback: ItemClickCallback) {
        itemClickCallback = customItemClickCallback
    }

    fun dispatchItemClick(position: Int) {
        // Does nothing until setItemClickCallback has been called.
        itemClickCallback?.onItemClick(position)
    }
}
