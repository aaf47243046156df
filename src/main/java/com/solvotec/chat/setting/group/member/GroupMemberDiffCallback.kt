package com.solvotec.chat.setting.group.member

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.solvotec.commonbase.entity.GroupMemberInfo

/**
 * Rows are the same member when their user identities match; a row changes when its role,
 * mute flag, selection or edit mode differs.
 */
class GroupMemberDiffCallback : DiffUtil.ItemCallback<GroupMemberInfo>() {
    override fun areItemsTheSame(oldItem: GroupMemberInfo, newItem: GroupMemberInfo): Boolean =
        oldItem.userInfo?.identity == newItem.userInfo?.identity

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: GroupMemberInfo, newItem: GroupMemberInfo): Boolean =
        oldItem.role == newItem.role &&
            oldItem.forbidden == newItem.forbidden &&
            oldItem.selected == newItem.selected &&
            oldItem.editing == newItem.editing &&
            oldItem.groupName == newItem.groupName &&
            oldItem.userInfo == newItem.userInfo
}
