/*
 * Wraps the Gson-decoded group detail response and derives the current user's permissions from it.
 * The raw selfRole is compared with GroupMemberRole values to give owner, manager, member and
 * non-member checks, and isAdmin combines the manager and owner checks. hasManagePermission then
 * combines these role checks with the room-creation setting carried in info, and canCreateRoom
 * returns that result. Several getters re-expose fields under other names.
 */
package app.model

import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.entity.GroupDetailInfo
import com.solvotec.commonbase.type.GroupMemberRole

data class GroupInfo(
    @SerializedName("info")
    val info: GroupDetailInfo,
    @SerializedName("member_role")
    val selfRole: Int,
    @SerializedName("config")
    val config: FamilyConfigInfo?,
    @SerializedName("has_read")
    val hasRead: Int,
    @SerializedName("extend_info")
    val extendInfo: GroupExtendInfo?,
    @SerializedName("join_day")
    val joinDay: Int?,
    @SerializedName("lasted_effective_time")
    val lastApplyTime: Long?,
    @SerializedName("unread_num")
    val applyNum: Int?,
    @SerializedName("lasted_apply_nickname")
    val lastApplyNickname: String?
) {
    val infoValue: GroupDetailInfo get() = info
    val memberRoleValue: Int get() = selfRole
    val memberRole: Int get() = selfRole
    /**
     * Same value as hasManagePermission, so changing that rule changes this too.
     */
    val canCreateRoom: Boolean get() = hasManagePermission
    val detailInfo: GroupDetailInfo get() = info
    val latestApplyTime: Long? get() = lastApplyTime
    val newApplyCount: Int? get() = applyNum
    val applyNickname: String? get() = lastApplyNickname
    val functionConfig: FamilyConfigInfo? get() = config


    /**
     * 确定当前用户是否是群族长
     */
    val isOwner: Boolean get() = selfRole == GroupMemberRole.Owner.role()

    /**
     * 判断族长的邀请列表是否已读
     */
    val isRead: Boolean get() = hasRead == 1

    /**
     * 确定当前的用户是否是群管理者，群的管理者是包括群族长
     *
     * @return 返回true，当前用户是群族长或管理者
     */
    val isAdmin get() = isManager || isOwner

    /**
     * 当前用户是否可以进入开启语音房流程
     */
    val hasManagePermission: Boolean
        get() = when {
            // When info reports the zero level, the check passes whatever selfRole is.
            info.isCreateRoomPermissionZero() -> {
                true
            }

            info.isCreateRoomPermissionOne() -> {
                isManager || isOwner
            }

            // Level two narrows it to the owner alone, so managers get false.
            info.isCreateRoomPermissionTwo() -> {
                isOwner
            }

            else -> {
                // Any other setting denies the flow.
                false
            }
        }

    /**
     * 确定当前用户是否是族群成员
     *
     * @return 返回true，当前用户是族群成员
     */
    val isGroupMember get() = selfRole != GroupMemberRole.NotGroupMember.role()

    /**
     * 确定当前是否是群管理者
     *
     * @return 返回true，当前用户是群管理者
     */
    val isManager get() = selfRole == GroupMemberRole.Manager.role()

    /**
     * 确定当前用户是否是群成员
     */
    val isMember get() = selfRole == GroupMemberRole.Member.role()
}
