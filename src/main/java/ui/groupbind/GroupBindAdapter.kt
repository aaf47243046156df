/*
 * Fills each group_bind_item row from a SupportBindGroupInfo with its name, member count, a
 * composite of member avatars, and a role label.
 */
package ui.groupbind

import app.adapter.AdapterExtension
import app.chat.adapter.LifecycleQuickAdapter
import app.log.getString
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.dao.resp.SupportBindGroupInfo
import com.solvotec.commonbase.type.GroupMemberRole
import com.solvotec.commonbase.weight.CompositionAvatarView

class GroupBindAdapter : LifecycleQuickAdapter<SupportBindGroupInfo, BaseViewHolder>(R.layout.group_bind_item),
    AdapterExtension {
    override fun convert(holder: BaseViewHolder, item: SupportBindGroupInfo) {
        holder.setText(R.id.tv_name, item.getDisplayName())
        holder.setText(R.id.tv_online, item.getMemberCountValue().toString())
        holder.getView<CompositionAvatarView>(R.id.iv_members).setAvatars(item.getMemberAvatarUrls())
        // The status label shows only for roles with manage power; the text below is owner or
        // admin wording, or empty for any other role.
        holder.setGone(R.id.tv_status, !GroupMemberRole.isManagePower(item.getSelfRoleValue()))
        holder.setText(R.id.tv_status, when (item.getSelfRoleValue()) {
            GroupMemberRole.Owner.role() -> getString(R.string.room_role_owner)
            GroupMemberRole.Manager.role() -> getString(R.string.to_admin)
            else -> ""
        })
    }
}
