/*
 * Binds one online family member per list row: an avatar, a truncated nickname and an optional
 * role badge. The raw role is parsed once with GroupMemberRole.getRole and drives two choices.
 * Only plain members get a nation flag on the avatar, and only roles present in roleBadgeResIds
 * get a visible badge whose text and background match that role.
 */
package app.family.online

import androidx.core.view.isVisible
import app.chat.adapter.LifecycleQuickAdapter
import app.helper.NickNameHelper
import app.log.getString
import app.model.FamilyPlayInfoOnlineUserInfo
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.type.GroupMemberRole
import com.solvotec.commonbase.weight.CommonAvatarView
import com.solvotec.commonbase.weight.CommonTextView
import res.DrawableLoader

class FamilyOnlineMemberAdapter : LifecycleQuickAdapter<FamilyPlayInfoOnlineUserInfo, BaseViewHolder>(
    R.layout.item_family_online_member
) {
    /**
     * Only Owner and Manager have entries, so every other role looks up null and the badge is
     * hidden.
     */
    private val roleBadgeResIds = mapOf(
        GroupMemberRole.Owner to R.drawable.shape_family_online_role_badge_owner,
        GroupMemberRole.Manager to R.drawable.shape_family_online_role_badge_manager,
    )

    override fun convert(holder: BaseViewHolder, item: FamilyPlayInfoOnlineUserInfo) {
        val role = GroupMemberRole.getRole(item.role)
        // Owners and managers get null here, so their avatar shows no flag even when nationFlag is
        // set.
        val flagUrl = if (role == GroupMemberRole.Member) item.nationFlag else null
        holder.getView<CommonAvatarView>(R.id.itemFamilyOnlineMemberAvatarView).setData(
            item.headUrl,
            flagUrl,
            avatarBox = item.avatarInfo?.apply { picFirst = true },
        )
        holder.setText(
            R.id.itemFamilyOnlineMemberNameTextView,
            NickNameHelper.truncateNickName(item.nickname),
        )

        val badgeTextView = holder.getView<CommonTextView>(R.id.itemFamilyOnlineMemberRoleTextView)
        val badgeResId = roleBadgeResIds[role]
        // Visibility is set on every bind because rows are recycled; without it, a badge from an
        // Owner row could stay visible on a reused Member row.
        badgeTextView.isVisible = badgeResId != null
        if (!badgeTextView.isVisible) {
            return
        }
        // Only Owner and Manager get past the visibility check, so the else branch only matters if
        // a badge entry is added for another role.
        badgeTextView.text = when (role) {
            GroupMemberRole.Owner -> getString(R.string.family_manager_owner)
            GroupMemberRole.Manager -> getString(R.string.family_manager_manager)
            else -> ""
        }
        badgeTextView.setBackgroundDrawable(badgeResId?.let { DrawableLoader.getDrawable(badgeTextView.context, it) })
    }
}
