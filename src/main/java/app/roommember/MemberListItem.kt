/*
 * Models each row of a room member list as one sealed hierarchy: ordinary members, mystery
 * members, LAV interaction rows, the applying-count header, text titles and the group row. Each
 * subclass passes its own fixed RoomMemberListItemType to the base constructor, so callers can
 * branch on either the subclass or the type tag. All rows expose identity, interactIndex and
 * interactionStatus. Header and group rows default these to an empty string, 0 and -1. Their var
 * fields can be changed in place.
 */
package app.roommember

import com.solvotec.commonbase.dao.resp.AvatarBox
import com.solvotec.commonbase.dao.resp.MedalInfo
import com.solvotec.commonbase.dao.resp.SupportBindGroupMember
import com.solvotec.commonbase.entity.LanguageInfo
import com.solvotec.room.core.member.v2.state.RoomMemberListItemType

/**
 * The type tag is never passed in by callers; each subclass hard-codes it in its superclass call,
 * so one subclass always maps to exactly one type.
 */
sealed class MemberListItem(
    val type: RoomMemberListItemType
) {
    /**
     * Title, applying-count and group rows default this to an empty string unless a value is
     * supplied.
     */
    abstract val identity: String

    /**
     * Mystic and interact rows must supply this value, while the other rows default it to 0.
     */
    abstract val interactIndex: Int

    /**  -1 空闲   1 已同意   2 正在申请  3 正在邀请   */
    abstract val interactionStatus: Int

    /**
     * True only for status 1 (agreed); -1, 2, 3 or any unlisted value yields false, so rows that
     * keep the default -1 are never active.
     */
    val isInteractionActive get() = interactionStatus == 1

    /*** 普通用户 */
    data class MemberItemState(
        override val identity: String,
        val nickname: String,
        val isVip: Boolean,
        val nobleLevel: Int,
        val avatar: String,
        val nationFlag: String,
        val gender: Int,
        val avatarBox: AvatarBox?,
        val skilledLanguage: List<LanguageInfo>?,
        val learnLanguage: List<LanguageInfo>?,
        override val interactionStatus: Int,
        val medalUrl: String?,
        val showKickOutBtn: Boolean,
        val showInviteBtn: Boolean,
        val showApplyingBtn: Boolean,
        val showLavInteractUnderAccept: Boolean,
        override val interactIndex: Int = 0
    ) : MemberListItem(RoomMemberListItemType.COMMON_MEMBER)

    /***神秘人 */
    data class MysticMemberState(
        override val interactIndex: Int,
        override val identity: String,
        val nickname: String,
        val avatar: String,
        val avatarBox: AvatarBox?,
        val role: Int,
        val roleImg: Int,
        override val interactionStatus: Int,
        val goneInviteBtn: Boolean,
        val goneApplyingBtn: Boolean,
        val goneLavInteractUnderAccept: Boolean,
        val goneRemoveInteractBtn: Boolean,
    ) : MemberListItem(RoomMemberListItemType.MYSTIC_MEMBER) {

        /**
         * True only when the status is 3, the value the base class comment marks as inviting.
         */
        val isInteractionStatusThree get() = interactionStatus == 3
    }

    /***拉LAV上麦 */
    data class InteractItemState(
        override val interactIndex: Int,
        override val identity: String,
        val nickname: String,
        val isVip: Boolean,
        val nobleLevel: Int,
        val avatar: Any?,
        val nationFlag: String,
        val gender: Int,
        val avatarBox: AvatarBox?,
        val skilledLanguage: List<LanguageInfo>?,
        val learnLanguage: List<LanguageInfo>?,
        val role: Int,
        val medalList: List<MedalInfo>?,
        val goneKickOutBtn: Boolean,
        val goneRemoveInteractBtn: Boolean,
        val goneRoleIV: Boolean,
        val roleImgRes: Int,
        override val interactionStatus: Int = -1
    ) : MemberListItem(RoomMemberListItemType.INTERACT_MEMBER)

    /***申请标题 */
    data class ApplyingNumState(
        var applyingNum: Int,
        override val identity: String = "",
        override val interactIndex: Int = 0,
        override val interactionStatus: Int = -1,
    ) : MemberListItem(RoomMemberListItemType.APPLYING_NUM)

    /***文字标题 */
    data class TitleState(
        var numInTitle: Int = -1,
        var showRefreshIcon: Boolean = false,
        var showNumInTitle: Boolean = false,
        override val identity: String = "",
        override val interactIndex: Int = 0,
        override val interactionStatus: Int = -1
    ) : MemberListItem(RoomMemberListItemType.TITLE) {

        /**
         * For example, showNumInTitle = true with showRefreshIcon = false gives true. If the
         * refresh icon is also shown, or showNumInTitle is false, the result is false.
         */
        val isShowNumOnly get() = showNumInTitle && !showRefreshIcon
    }

    /**
     * Of the group fields, only isBindGroup is var, and all descriptive fields are nullable. With
     * the default status -1, isInteractionActive is false for this row.
     */
    data class GroupState(
        var isBindGroup: Boolean,
        val isRoomOwner: Boolean,
        val groupNumber: String?,
        val memberCount: Int?,
        val name: String?,
        val members: List<SupportBindGroupMember>?,
        val invitedId: Int?,
        val groupAvatars: List<String>?,
        override val identity: String = "",
        override val interactIndex: Int = 0,
        override val interactionStatus: Int = -1
    ) : MemberListItem(RoomMemberListItemType.GROUP)

}
