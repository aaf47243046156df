package app.adapter

import app.ext.getAliasOrName
import app.ext.getNationality
import app.ext.getNicknameOrEmpty
import app.helper.NickNameHelper
import app.log.getString
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.entity.GroupMemberInfo
import com.solvotec.commonbase.type.GroupMemberRole
import com.solvotec.commonbase.weight.CommonAvatarView
import com.solvotec.commonbase.weight.StatusCheckBox
import com.solvotec.commonbase.weight.lang.LanguageInfoView
import com.solvotec.palpal.R

/**
 * The member list of the group member page. Unlike group.GroupMemberAdapter, the check box follows
 * each item's editing flag (set by the page when edit mode changes), and the more mark shows for
 * viewers whose role (setRole) may manage the row.
 */
class MemberAdapter : BaseQuickAdapter<GroupMemberInfo, BaseViewHolder>(R.layout.adapter_group_member_item),
    LoadMoreModule {

    /** The viewer's own role in the group; a plain member until set. */
    var viewerRole: GroupMemberRole = GroupMemberRole.Member
        private set

    fun setRole(role: GroupMemberRole) {
        viewerRole = role
        notifyDataSetChanged()
    }

    private fun canManage(item: GroupMemberInfo): Boolean = when {
        item.isOwner() -> false
        viewerRole == GroupMemberRole.Owner -> true
        viewerRole == GroupMemberRole.Manager -> GroupMemberRole.isNormalMember(item.role)
        else -> false
    }

    override fun convert(holder: BaseViewHolder, item: GroupMemberInfo) {
        val user = item.userInfo
        holder.getView<CommonAvatarView>(R.id.oa).setData(user?.getNicknameOrEmpty(), user?.getNationality())
        holder.getView<LanguageInfoView>(R.id.ou).bindLanguages(user?.skilledLanguages, user?.learnLanguages)
        holder.setGone(R.id.iln, item.editing || !canManage(item))
        holder.setGone(R.id.ila, !item.editing)
        holder.getView<StatusCheckBox>(R.id.ila).setChecked(item.selected)
        holder.setText(R.id.em, NickNameHelper.truncateNickName(user?.getAliasOrName()))
        // Manager first, so a row reporting both roles reads manager; plain members get no label.
        val role = when {
            item.isManager() -> getString(R.string.group_manager)
            item.isOwner() -> getString(R.string.group_owner)
            else -> ""
        }
        holder.setText(R.id.eog, role)
        holder.setGone(R.id.eog, role.isEmpty())
    }

    /** A Boolean payload only re-syncs the check box from item.selected. */
    override fun convert(holder: BaseViewHolder, item: GroupMemberInfo, payloads: List<Any>) {
        if (payloads.any { it is Boolean }) {
            holder.getView<StatusCheckBox>(R.id.ila).setChecked(item.selected)
        }
    }
}
