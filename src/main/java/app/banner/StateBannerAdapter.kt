/*
 * Feeds BannerState items to a banner and gives each state kind its own holder. getItemViewType
 * maps an item's subclass to a BannerViewType code. onCreateHolder turns that code back into a
 * holder inflated from one of two layouts, and onBindView hands the item to whichever holder was
 * created. Charm and wealth share one layout, while relation uses its own. The adapter starts with
 * an empty list.
 */
package app.banner

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.banner.holder.RankingCharmViewHolder
import app.banner.holder.RankingRelationShipViewHolder
import app.banner.holder.RankingWealthViewHolder
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils
import util.CollectionsUtils

class StateBannerAdapter :
    BannerAdapter<BannerState, RecyclerView.ViewHolder>(CollectionsUtils.emptyList()) {
    override fun onBindView(holder: RecyclerView.ViewHolder?, data: BannerState?, position: Int, size: Int) {
        // A null item is skipped, so the holder keeps whatever it last bound.
        if (data == null) return
        when (holder) {
            is RankingWealthViewHolder -> holder.bind(data)
            is RankingCharmViewHolder -> holder.bind(data)
            is RankingRelationShipViewHolder -> holder.bind(data)
        }
    }

    fun createCharmHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = BannerUtils.getView(parent, R.layout.item_ranking_rv_layout)
        return RankingCharmViewHolder(view)
    }

    fun createWealthHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = BannerUtils.getView(parent, R.layout.item_ranking_rv_layout)
        return RankingWealthViewHolder(view)
    }

    fun createRelationHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = BannerUtils.getView(parent, R.layout.item_ranking_rv_relation_layout)
        return RankingRelationShipViewHolder(view)
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        return when (viewType) {
            BannerViewType.charmType -> {
                // A null parent makes the elvis return null from onCreateHolder itself, so no
                // holder is created.
                createCharmHolder(parent ?: return null)
            }
            BannerViewType.relationType -> {
                createRelationHolder(parent ?: return null)
            }
            else -> {
                // Any other code, wealthType included, falls through to the wealth holder.
                createWealthHolder(parent ?: return null)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // getRealPosition turns the banner's adapter position into an index into its data, so
        // looped pages map back to real items.
        return when (getData(getRealPosition(position))) {
            is BannerState.RelationState -> {
                BannerViewType.relationType
            }
            is BannerState.CharmState -> {
                BannerViewType.charmType
            }
            is BannerState.WealthState -> {
                BannerViewType.wealthType
            }
            else -> {
                // Reached only when no item is found at that index, because the three subclasses
                // cover the whole sealed hierarchy.
                super.getItemViewType(position)
            }
        }

    }

}
