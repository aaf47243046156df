/*
 * Draws the locked-slot row: the adapter maps LockedSlotState to TYPE_EMPTY, and convert binds
 * nothing, so the inflated layout shows unchanged.
 */
package app.homepage.relation

import app.ui.BaseMsgProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.user.mine.relation.RelationCardState

class RelationEmptyProvider : BaseMsgProvider<RelationCardState>() {

    override val itemViewType: Int
        get() = HomepageRelationListAdapter.TYPE_EMPTY

    override val layoutId: Int
        get() = R.layout.item_relation_empty_view

    override fun convert(helper: BaseViewHolder, item: RelationCardState) = Unit
}
