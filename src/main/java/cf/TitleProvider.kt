/*
 * Binds the TITLE row from TitleState. It shows a refresh button only when showRefreshIcon is set,
 * one of two title strings chosen by isShowNumOnly, and the number numInTitle. The payload convert
 * updates just that number for UPDATE_MEMBER_NUM_IN_TITLE and falls back to the full bind
 * otherwise.
 */
package cf

import android.widget.TextView
import app.log.getString
import app.roommember.MemberListItem
import app.ui.BaseMsgProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.room.core.member.v2.state.RoomMemberListItemType

class TitleProvider : BaseMsgProvider<MemberListItem>() {
    
    override val itemViewType: Int
        get() = RoomMemberListItemType.TITLE.type
    
    override val layoutId: Int
        get() = R.layout.list_item_title
    
    override fun convert(helper: BaseViewHolder, item: MemberListItem) {
        val state = item as? MemberListItem.TitleState ?: return
        
        helper.setGone(R.id.btnRefresh, !state.showRefreshIcon)
        helper.getView<TextView>(R.id.title).text = if (state.isShowNumOnly) {
            getString(R.string.room_member_title_only_num)
        } else {
            getString(R.string.room_member_title)
        }
        
        helper.setText(R.id.tvTitleNum, state.numInTitle.toString())
    }
    
    override fun convert(helper: BaseViewHolder, item: MemberListItem, payloads: List<Any>) {
        // Unlike the other payload converts, the type check here happens only inside the
        // matching-payload branch, where a non-TitleState item returns without binding anything.
        if (payloads.isEmpty()) {
            convert(helper, item)
        } else {
            payloads.forEach { payload ->
                if (payload == "UPDATE_MEMBER_NUM_IN_TITLE") {
                    val state = item as? MemberListItem.TitleState ?: return
                    helper.setText(R.id.tvTitleNum, state.numInTitle.toString())
                    return
                }
            }
            // No known payload: rebind the whole item
            convert(helper, item)
        }
    }
}
