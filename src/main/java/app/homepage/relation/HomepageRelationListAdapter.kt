/*
 * Decides which of three row layouts to draw for each RelationCardState in the homepage relation
 * list: relation cards, locked slots and invite slots. Each registered provider declares the
 * constant that getItemType returns for its variant. hasPendingRelation scans the bound data for
 * an openable relation card.
 */
package app.homepage.relation

import app.chat.adapter.LifecycleProviderAdapter
import com.solvotec.user.mine.relation.RelationCardState

class HomepageRelationListAdapter : LifecycleProviderAdapter<RelationCardState>() {

    /**
     * Each provider's itemViewType equals the constant returned below for one variant, so every
     * row finds exactly one provider.
     */
    init {
        addItemProvider(HomepageRelationListItemProvider())
        addItemProvider(RelationEmptyProvider())
        addItemProvider(RelationFooterProvider())
    }

    override fun getItemType(data: List<RelationCardState>, position: Int): Int {
        // This when has no else branch, so the compiler only accepts it if these three variants
        // cover every RelationCardState.
        return when (data[position]) {
            is RelationCardState.RelationCardItemState -> TYPE_RELATION
            is RelationCardState.LockedSlotState -> TYPE_EMPTY
            is RelationCardState.InviteSlotState -> TYPE_FOOTER
        }
    }

    fun hasPendingRelation(): Boolean = data.any { item ->
        item is RelationCardState.RelationCardItemState && item.isLoveManorOpenable()
    }

    /**
     * These values are shared with the providers' itemViewType, so changing one means changing
     * both sides.
     */
    companion object {
        const val TYPE_RELATION = 1
        const val TYPE_EMPTY = 2
        const val TYPE_FOOTER = 3
    }
}
