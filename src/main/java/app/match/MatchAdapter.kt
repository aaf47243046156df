/*
 * A multi-type list adapter for the match page. It registers the recommendation provider (type 1)
 * and the banner provider (type 2), and picks a provider for each row by that item's itemType.
 */
package app.match

import androidx.lifecycle.LifecycleOwner
import app.chat.adapter.LifecycleProviderAdapter
import module.AdapterExtension

class MatchAdapter(lifecycleOwner: LifecycleOwner) : LifecycleProviderAdapter<MatchItem>(lifecycleOwner), AdapterExtension {

    init {

        addItemProvider(RecommendItemProvider())
        addItemProvider(BannerItemProvider())
    }

    override fun getItemType(data: List<MatchItem>, position: Int): Int {
        return data[position].itemType
    }

    fun getRecommendCount(): Int {
        // Counts only type-1 rows, so banner rows are left out.
        return  this.data.count { it.itemType == 1 }
    }

    private var boundLifecycleOwner :LifecycleOwner ?=null

    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner){
        this.boundLifecycleOwner  =lifecycleOwner
    }
}
