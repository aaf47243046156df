/*
 * Defines a closed set of notice messages, each variant a data class carrying its own payload plus
 * the shared reportData and displaySeconds. Because the base class is sealed, a `when` over
 * ImMessage can cover every variant without an else branch, and adding a variant makes such
 * exhaustive checks fail to compile until they handle it.
 */
package app.notice

import app.model.CallInviteDetailInfo
import app.model2.MultiLangStrInfo

sealed class ImMessage {
    /**
     * Every variant must override both properties; both are nullable, so consumers must handle an
     * absent report payload or display time.
     */
    abstract val reportData: String?
    abstract val displaySeconds: Int?
    data class RoomOpen(val roomId: String, val user: NoticeUserInfo, override val reportData: String?, override val displaySeconds: Int?): ImMessage()

    /**
     * displaySeconds defaults to null here, so callers may build this message from the detail and
     * reportData alone.
     */
    data class ChatCallInvite(val detail: CallInviteDetailInfo, override val reportData: String?, override val displaySeconds: Int? = null): ImMessage()

    /**
     * With inviteId defaulted as well, a cancellation can be built from reportData alone.
     */
    data class ChatCallInviteCanceled(
        val inviteId: Int = 0,
        override val reportData: String?,
        override val displaySeconds: Int? = null
    ): ImMessage()

    data class InternalMsg(
        val identity: String,
        val targetIdentity: String,
        val nickname: String,
        val headUrl: String,
        val nationFlag: String,
        val content: String,
        override val reportData: String?,
        override val displaySeconds: Int?
    ): ImMessage()

    data class CommonActivity(
        val content: String,
        val background: String,
        val nicknameColor: String,
        val textColor: String,
        val schemeLink: String?,
        val leftUser: NoticeUserInfo?,
        val rightUser: NoticeUserInfo?,
        override val reportData: String?,
        override val displaySeconds: Int?,
    ): ImMessage()

    data class H5Top(
        val url: String,
        val delayDuration: Int,
        val showDuration: Int,
        val deadline: Long,
        override val reportData: String?,
        override val displaySeconds: Int?
    ): ImMessage()

    /**
     * Both users are required here, unlike CommonActivity where either side may be null;
     * ringDressId and ringResource are nullable independently of each other.
     */
    data class LoveRoomOpen(
        val roomId: String,
        val leftUser: NoticeUserInfo,
        val rightUser: NoticeUserInfo,
        val relationLevel: Int,
        val leftTitleId: Int,
        val rightTitleId: Int,
        val ringDressId: Int?,
        val ringResource: String?,
        override val reportData: String?,
        override val displaySeconds: Int?,
    ): ImMessage()

    data class MatchCallInvite(
        val roomId: String,
        val isMatch: Boolean,
        val user: NoticeUserInfo,
        override val reportData: String?,
        override val displaySeconds: Int?
    ): ImMessage()

    /**
     * Every field except reportData has a default, so ChatCallInviteCanceled and this class can
     * both be constructed with only reportData.
     */
    data class MatchCallInviteCanceled(
        val roomId: String = "",
        val isMatch: Boolean = false,
        override val reportData: String?,
        override val displaySeconds: Int? = null
    ): ImMessage()

    data class InviteJoinGameMsg(
        val user: NoticeUserInfo,
        val roomId: String,
        val gameCount: Int,
        val content: MultiLangStrInfo,
        val type: Int,
        val loadingBgColorStr: String?,
        val bg: String?,
        override val reportData: String?,
        override val displaySeconds: Int?
    ): ImMessage() {
        // Returns true only when type is exactly 1; every other value, including 0 or negatives,
        // gives false.
        fun isTypeOne(): Boolean = type == 1
    }

    /**
     * roomMembersNum is stored separately from users, and nothing here requires it to equal
     * users.size.
     */
    data class RoomRecommendNoticeMsg(
        val roomId: String,
        val users: List<NoticeUserInfo>,
        val roomMembersNum: Int,
        override val reportData: String?,
        override val displaySeconds: Int?
    ): ImMessage()
}
