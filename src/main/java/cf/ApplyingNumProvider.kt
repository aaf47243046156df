/*
 * Binds a list row of item type APPLYING_NUM that shows the number held in ApplyingNumState beside
 * a fixed tap-to-view label. A full bind writes both texts, while the payload path rewrites only
 * the number. Items of any other MemberListItem subtype leave the row untouched.
 */
package cf

import app.log.getString
import app.roommember.MemberListItem
import app.ui.BaseMsgProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.room.core.member.v2.state.RoomMemberListItemType

class ApplyingNumProvider : BaseMsgProvider<MemberListItem>() {
    
    override val itemViewType: Int
        get() = RoomMemberListItemType.APPLYING_NUM.type
    
    override val layoutId: Int
        get() = R.layout.list_item_applying_num
    
    override fun convert(helper: BaseViewHolder, item: MemberListItem) {
        val state = item as? MemberListItem.ApplyingNumState ?: return
        
        helper.setText(R.id.tvNum, state.applyingNum.toString())
        helper.setText(R.id.tvAccept, getString(R.string.tap_to_view))
    }
    
    override fun convert(helper: BaseViewHolder, item: MemberListItem, payloads: List<Any>) {
        // Nothing is rebound when there are no payloads or when no payload equals
        // UPDATE_APPLYING_MEMBER; unlike the other providers, this one never falls back to the
        // full convert.
        if (payloads.isEmpty()) return
        
        // Only the first matching payload is handled
        payloads.forEach { payload ->
            if (payload == "UPDATE_APPLYING_MEMBER") {
                val state = item as? MemberListItem.ApplyingNumState ?: return
                helper.setText(R.id.tvNum, state.applyingNum.toString())
                return
            }
        }
    }
}
