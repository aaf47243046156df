/*
 * Binds each group record to a card row showing the name, member count and combined member
 * avatars, plus a role label that appears only when the current user's role has management power.
 */
package app.group.adapter

import app.adapter.AdapterExtension
import app.chat.adapter.LifecycleQuickAdapter
import app.log.getString
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.dao.resp.SupportBindGroupInfo
import com.solvotec.commonbase.type.GroupMemberRole
import com.solvotec.commonbase.weight.CompositionAvatarView

class GroupInfoAdapter : LifecycleQuickAdapter<SupportBindGroupInfo, BaseViewHolder>(R.layout.item_group_card), AdapterExtension {

    override fun convert(holder: BaseViewHolder, item: SupportBindGroupInfo) {
        holder.setText(R.id.groupNameTV, item.displayName)
        holder.setText(R.id.memberCountTV, item.getMemberCountValue().toString())
        holder.getView<CompositionAvatarView>(R.id.avatarIV).setAvatars(item.memberAvatarUrls)
        // The label is hidden unless isManagePower accepts the role. The text below maps owner and
        // manager roles to strings and gives any other role an empty string.
        holder.setGone(R.id.ownerOrManagerTV, !GroupMemberRole.isManagePower(item.getSelfRoleValue()))
        holder.setText(R.id.ownerOrManagerTV, when (item.getSelfRoleValue()) {
            GroupMemberRole.Owner.role() -> getString(R.string.owner)
            GroupMemberRole.Manager.role() -> getString(R.string.manager)
            else -> ""
        })
    }

}
