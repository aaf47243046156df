/*
 * Binds the GROUP row from GroupState and switches between two areas. llGroupRoot is used for a
 * room owner with no bound group. groupCl carries the bound group's role label, name, avatars and
 * member count.
 */
package cf

import app.log.getString
import app.roommember.MemberListItem
import app.ui.BaseMsgProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.weight.CompositionAvatarView
import com.solvotec.room.core.member.v2.state.RoomMemberListItemType

class GroupProvider : BaseMsgProvider<MemberListItem>() {
    
    override val itemViewType: Int
        get() = RoomMemberListItemType.GROUP.type
    
    override val layoutId: Int
        get() = R.layout.list_item_group
    
    override fun convert(helper: BaseViewHolder, item: MemberListItem) {
        val state = item as? MemberListItem.GroupState ?: return
        
        // For example, an owner with no bound group sees llGroupRoot and not groupCl; once a group
        // is bound, llGroupRoot is hidden for every viewer and groupCl is shown, with the label
        // chosen by isRoomOwner.
        helper.setGone(R.id.llGroupRoot, state.isBindGroup || !state.isRoomOwner)
        helper.setGone(R.id.groupCl, !state.isBindGroup)
        
        if (state.isBindGroup) {
            helper.setText(
                R.id.groupForum,
                getString(if (state.isRoomOwner) {
                    R.string.group_imformation_group_owner
                } else {
                    R.string.group_imformation_group_member
                })
            )
            
            helper.setText(R.id.groupName, state.name)
            val avatarsView = helper.getView<CompositionAvatarView>(R.id.groupAvatars)
            state.groupAvatars?.let { avatarsView.setAvatars(it) }
            
            helper.setText(R.id.groupTotal, state.memberCount.toString())
        }
    }
}
