package adapters

import android.widget.TextView
import app.adapter.AdapterExtension
import app.log.getString
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.dao.resp.SupportBindGroupInfo
import com.solvotec.commonbase.type.GroupMemberRole
import com.solvotec.commonbase.weight.CompositionAvatarView

/**
 * The groups a room can be bound to, with load more. Each row shows the group's name, member
 * count, member avatars and the user's role, and an action that reads "replace" while the room
 * already has a bound group, else "add".
 */
class BindGroupAdapter : BaseQuickAdapter<SupportBindGroupInfo, BaseViewHolder>(R.layout.room_bind_group_item),
    AdapterExtension {

    var isBoundGroup: Boolean = false

    override fun convert(holder: BaseViewHolder, item: SupportBindGroupInfo) {
        holder.setText(R.id.tv_name, item.getDisplayName())
        holder.setText(R.id.tv_online, item.getMemberCountValue().toString())
        holder.getView<CompositionAvatarView>(R.id.iv_members).setAvatars(item.getMemberAvatarUrls())
        holder.setGone(R.id.tv_status, !GroupMemberRole.isManagePower(item.getSelfRoleValue()))
        holder.setText(R.id.tv_status, when (item.getSelfRoleValue()) {
            GroupMemberRole.Owner.role() -> getString(R.string.room_role_owner)
            GroupMemberRole.Manager.role() -> getString(R.string.to_admin)
            else -> ""
        })
        holder.getView<TextView>(R.id.actionTextView).text = getString(if (isBoundGroup) R.string.replace else R.string.add)
    }

    /** Binds every row again, e.g. after [isBoundGroup] changed. */
    fun refreshItems() = notifyDataSetChanged()
}
