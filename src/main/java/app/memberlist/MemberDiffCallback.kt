/*
 * Tells DiffUtil how two snapshots of member-list rows line up, so the list can move and rebind
 * only what changed. For each old/new pair, areItemsTheSame first decides whether they are the
 * same row. It matches on the row type and then on a key for each kind of row. For matched pairs,
 * areContentsTheSame compares the shown fields. When those differ, getChangePayload picks a
 * payload string naming the part to refresh, or returns null to rebind the whole row. The three
 * methods keep no state, and DiffUtil calls them in that order.
 */
package app.memberlist

import androidx.recyclerview.widget.DiffUtil
import app.roommember.MemberListItem

class MemberDiffCallback : DiffUtil.ItemCallback<MemberListItem>() {
    /**
     * These are the payload strings getChangePayload returns, and RecyclerView hands them to the
     * bind call in its payload list; a change matching none of them gets null and a full rebind.
     */
    companion object {
        const val PAYLOAD_MEMBER_NUM_IN_TITLE: String =
            "UPDATE_MEMBER_NUM_IN_TITLE" // 标题 -- 成员人数
        const val PAYLOAD_APPLYING_MEMBER: String =
            "UPDATE_APPLYING_MEMBER" // 申请连麦 -- 申请连麦人数
        const val PAYLOAD_MEMBER_OPERATE_BTN: String =
            "UPDATE_MEMBER_OPERATE_BTN" // 成员 -- 成员的操作按钮
        const val PAYLOAD_INTERACT_BTN_AND_ROLE_IMG: String =
            "UPDATE_INTERACT_BTN_AND_ROLE_IMG" // 成员 连麦列表 -- 连麦按钮和角色图标
        const val PAYLOAD_MYSTERIOUS_MEMBER: String =
            "UPDATE_MYSTERIOUS_MEMBER" // 成员 神秘人
    }

    override fun areItemsTheSame(oldItem: MemberListItem, newItem: MemberListItem): Boolean {
        // A differing type ends both checks at once, so a row whose kind changes is removed and
        // re-inserted rather than rebound.
        if (oldItem.type != newItem.type) {
            return false
        }
        if (oldItem is MemberListItem.InteractItemState && newItem is MemberListItem.InteractItemState) {
            return oldItem.identity == newItem.identity
        } else if (oldItem is MemberListItem.MemberItemState && newItem is MemberListItem.MemberItemState) {
            return oldItem.identity == newItem.identity
        } else if (oldItem is MemberListItem.GroupState && newItem is MemberListItem.GroupState) {
            return oldItem.groupNumber == newItem.groupNumber
        } else if (oldItem is MemberListItem.TitleState && newItem is MemberListItem.TitleState) {
            // Title rows are keyed on their two display flags, so toggling the refresh icon or the
            // count makes a new title row and leaves only numInTitle for the contents check.
            return oldItem.showRefreshIcon == newItem.showRefreshIcon && oldItem.showNumInTitle == newItem.showNumInTitle
        } else if (oldItem is MemberListItem.ApplyingNumState && newItem is MemberListItem.ApplyingNumState) {
            // Every ApplyingNumState matches every other, so such a row is treated as one row
            // whose count may change.
            return true
        } else if (oldItem is MemberListItem.MysticMemberState && newItem is MemberListItem.MysticMemberState) {
            return oldItem.identity == newItem.identity
        }
        // A pair that reaches here has equal type but no matching class pair, and it counts as two
        // different rows.
        return false
    }

    override fun areContentsTheSame(oldItem: MemberListItem, newItem: MemberListItem): Boolean {
        if (oldItem.type != newItem.type) {
            return false
        }
        if (oldItem is MemberListItem.InteractItemState && newItem is MemberListItem.InteractItemState) {
            // Compares every field the interact row shows; if any differ, getChangePayload then
            // chooses between a partial and a full rebind.
            return oldItem.interactIndex == newItem.interactIndex
                    && oldItem.nobleLevel == newItem.nobleLevel
                    && oldItem.isVip == newItem.isVip
                    && oldItem.nickname == newItem.nickname
                    && oldItem.role == newItem.role
                    && oldItem.goneKickOutBtn == newItem.goneKickOutBtn
                    && oldItem.goneRemoveInteractBtn == newItem.goneRemoveInteractBtn
                    && oldItem.goneRoleIV == newItem.goneRoleIV
                    && oldItem.roleImgRes == newItem.roleImgRes
        } else if (oldItem is MemberListItem.MemberItemState && newItem is MemberListItem.MemberItemState) {
            return oldItem.interactionStatus == newItem.interactionStatus
                    && oldItem.nobleLevel == newItem.nobleLevel
                    && oldItem.identity == newItem.identity
                    && oldItem.isVip == newItem.isVip
                    && oldItem.nickname == newItem.nickname
                    && oldItem.showApplyingBtn == newItem.showApplyingBtn
                    && oldItem.showInviteBtn == newItem.showInviteBtn
                    && oldItem.showKickOutBtn == newItem.showKickOutBtn
        } else if (oldItem is MemberListItem.GroupState && newItem is MemberListItem.GroupState) {
            // Avatars are compared by list size only, so swapping three avatars for three others
            // counts as unchanged. A null list against an empty one counts as changed, because
            // null is not 0.
            return oldItem.groupNumber == newItem.groupNumber
                    && oldItem.memberCount == newItem.memberCount
                    && oldItem.name == newItem.name
                    && oldItem.invitedId == newItem.invitedId
                    && oldItem.groupAvatars?.size == newItem.groupAvatars?.size
        } else if (oldItem is MemberListItem.TitleState && newItem is MemberListItem.TitleState) {
            // Only the count is compared here, since the flags were already matched in
            // areItemsTheSame.
            return oldItem.numInTitle == newItem.numInTitle
        } else if (oldItem is MemberListItem.ApplyingNumState && newItem is MemberListItem.ApplyingNumState) {
            return oldItem.applyingNum == newItem.applyingNum
        } else if (oldItem is MemberListItem.MysticMemberState && newItem is MemberListItem.MysticMemberState) {
            return oldItem.interactionStatus == newItem.interactionStatus
                    && oldItem.interactIndex == newItem.interactIndex
                    && oldItem.identity == newItem.identity
                    && oldItem.nickname == newItem.nickname
                    && oldItem.role == newItem.role
                    && oldItem.roleImg == newItem.roleImg
                    && oldItem.goneRemoveInteractBtn == newItem.goneRemoveInteractBtn
                    && oldItem.goneInviteBtn == newItem.goneInviteBtn
                    && oldItem.goneApplyingBtn == newItem.goneApplyingBtn
                    && oldItem.goneLavInteractUnderAccept == newItem.goneLavInteractUnderAccept
        }
        return false
    }

    /**
     * DiffUtil calls this only for pairs that passed areItemsTheSame and failed
     * areContentsTheSame; a null result rebinds the row in full.
     */
    override fun getChangePayload(oldItem: MemberListItem, newItem: MemberListItem): Any? {
        if (oldItem is MemberListItem.TitleState && newItem is MemberListItem.TitleState) {
            // areItemsTheSame already required equal flags, so this fires whenever the number
            // changed, for example from 12 to 13 members.
            if (oldItem.numInTitle != newItem.numInTitle
                && oldItem.showRefreshIcon == newItem.showRefreshIcon
                && oldItem.showNumInTitle == newItem.showNumInTitle
            ) {
                return PAYLOAD_MEMBER_NUM_IN_TITLE
            }
        } else if (oldItem is MemberListItem.ApplyingNumState && newItem is MemberListItem.ApplyingNumState) {
            if (oldItem.applyingNum != newItem.applyingNum) {
                return PAYLOAD_APPLYING_MEMBER
            }
        } else if (oldItem is MemberListItem.MemberItemState && newItem is MemberListItem.MemberItemState) {
            // Button visibility flags are checked here and in areContentsTheSame.
            if (oldItem.interactionStatus != newItem.interactionStatus
                || oldItem.showApplyingBtn != newItem.showApplyingBtn
                || oldItem.showInviteBtn != newItem.showInviteBtn
                || oldItem.showKickOutBtn != newItem.showKickOutBtn
            ) {
                // A change only in nickname, nobleLevel or isVip falls through to null and a full
                // rebind.
                return PAYLOAD_MEMBER_OPERATE_BTN
            }
        } else if (oldItem is MemberListItem.InteractItemState && newItem is MemberListItem.InteractItemState) {
            // A change in interactIndex, nickname, nobleLevel, isVip or role alone does not return
            // this payload.
            if (oldItem.goneKickOutBtn != newItem.goneKickOutBtn
                || oldItem.goneRemoveInteractBtn != newItem.goneRemoveInteractBtn
                || oldItem.goneRoleIV != newItem.goneRoleIV
                || oldItem.roleImgRes != newItem.roleImgRes
            ) {
                return PAYLOAD_INTERACT_BTN_AND_ROLE_IMG
            }
        } else if (oldItem is MemberListItem.MysticMemberState && newItem is MemberListItem.MysticMemberState) {
            // interactionStatus is compared in areContentsTheSame but not here, so a change in it
            // alone yields null.
            if (oldItem.identity != newItem.identity
                || oldItem.nickname != newItem.nickname
                || oldItem.role != newItem.role
                || oldItem.roleImg != newItem.roleImg
                || oldItem.goneRemoveInteractBtn != newItem.goneRemoveInteractBtn
                || oldItem.goneInviteBtn != newItem.goneInviteBtn
                || oldItem.goneApplyingBtn != newItem.goneApplyingBtn
                || oldItem.goneLavInteractUnderAccept != newItem.goneLavInteractUnderAccept
                || oldItem.interactIndex != newItem.interactIndex
            ) {
                return PAYLOAD_MYSTERIOUS_MEMBER
            }
        }
        // Group rows also end here, since they have no payload.
        return null
    }
}
