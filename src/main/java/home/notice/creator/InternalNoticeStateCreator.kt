/*
 * Turns each incoming ImMessage subtype into a Notice state for the in-app notice UI, or returns
 * null when no notice should be built. create dispatches on the message type to one builder per
 * subtype, and each builder copies message fields into a detail state and attaches a display time
 * in milliseconds. Every builder except the chat call invite gets its time from toDurationMs,
 * which prefers a positive server displaySeconds and otherwise uses a per-type fallback. The chat
 * call invite instead uses the seconds left before its server expiry. The extension mappers
 * toCallUser and toUser turn user payloads into InternalNoticeUserState and are shared by several
 * builders.
 */
package home.notice.creator

import android.text.Html
import android.text.SpannableStringBuilder
import app.helper.SpHelper
import app.helper.TimeFormatHelper
import app.chat.call2.ChatCallInviteActionData
import app.log.LogHelper
import app.log.getString
import app.log.parseColor
import app.model.CallInviteDetailInfo
import app.model.CallReceiveData
import app.model.CallUserInfo
import app.model.ChatCallUserInfo
import app.notice.ImMessage
import app.notice.NoticeUserInfo
import app.room.detail.ChatCallInviteDetailState
import app.room.detail.CommonActivityDetailState
import app.room.detail.InternalNoticeUserState
import app.room.detail.LoveRoomOpenDetailState
import app.room.detail.Notice
import app.room.detail.RoomOpenDetailState
import app.storage.UserAliasHelper
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * 内部通知状态创建器：把业务数据转换成 UI 可消费的 `Notice` 状态对象，并计算展示时长。
 */
class InternalNoticeStateCreator {
    /**
     * Fallback display times, all in milliseconds, passed to toDurationMs as fallbackMs.
     */
    companion object {
        const val LOG_TAG: String = "InternalNoticeStateCreator"

        const val MESSAGE_DELAY_MS: Long = 5000L
        const val CALL_DELAY_MS: Long = 5000L
        /**
         * Matched call invites fall back to 20 s, and LONG_TIMEOUT_MS (60 s) is used for
         * non-matched ones.
         */
        const val INVITE_TIMEOUT_MS: Long = 20000L
        const val LONG_TIMEOUT_MS: Long = 60000L
        const val SYSTEM_NOTICE_DELAY_MS: Long = 6000L
        const val PREVIEW_DELAY_MS: Long = 5000L
        const val MEDIA_DELAY_MS: Long = 8000L
    }

    /**
     * The second argument is 1 for a matched invite and 2 otherwise. CallUserInfo fields that this
     * message does not carry are filled with null, an empty string or 0.
     */
    fun ImMessage.MatchCallInvite.toInviteItem(): CallReceiveData {
        return CallReceiveData(
            roomId,
            if (isMatch) 1 else 2,
            CallUserInfo(
                user.birthday,
                null,
                user.gender,
                user.headUrl,
                user.identity,
                null,
                user.nationFlag,
                user.nickname,
                "",
                0
            )
        )
    }

    /**
     * 统一入口：根据消息类型拼装对应的通知状态。
     */
    fun create(data: ImMessage, eventId: String): Notice? {
        // Message types without a branch are logged and produce null, so no Notice is built for
        // them.
        return when (data) {
            is ImMessage.RoomOpen -> createMessageState(data, eventId)
            is ImMessage.LoveRoomOpen -> createMediaState(data, eventId)
            is ImMessage.CommonActivity -> createCallRecordState(data, eventId)
            is ImMessage.H5Top -> createCountdownState(data, eventId)
            is ImMessage.ChatCallInvite -> createChatCallInviteState(data, eventId)
            is ImMessage.MatchCallInvite -> createCallInviteState(data, eventId)
            is ImMessage.InternalMsg -> createGroupState(data, eventId)
            is ImMessage.InviteJoinGameMsg -> createHtmlNoticeState(data, eventId)
            is ImMessage.RoomRecommendNoticeMsg -> createMemberListState(data, eventId)
            else -> {
                LogHelper.instance.logWarn(
                    LOG_TAG,
                    "create: get unknown data [$data] , eventId = $eventId",
                )
                null
            }
        }
    }

    /**
     * 构建通话邀请的操作数据，邀请人信息缺失时用空串。
     */
    fun buildInviteInfo(info: CallInviteDetailInfo, dataId: Int): ChatCallInviteActionData {
        // The room id, video flag and inviter identity come from info, while dataId is passed
        // separately. createChatCallInviteState passes the same payload's dataId.
        return ChatCallInviteActionData(
            info.roomId,
            dataId,
            info.user?.nickname ?: "",
            info.isVideoCall(),
            info.user?.identity ?: "",
        )
    }

    /**
     * 创建来电状态（匹配或常规通话）。
     */
    fun createCallInviteState(data: ImMessage.MatchCallInvite, eventId: String): Notice? {
        // A blank roomId rejects the invite before any duration or user mapping is done.
        if (data.roomId.isBlank()) {
            LogHelper.instance.logWarn(LOG_TAG, "createCallInviteState: roomId is blank")
            return null
        }
        // Example: a displaySeconds of null or 0 gives 20000 ms when isMatch is true and 60000 ms
        // when it is false. A displaySeconds of 15 gives 15000 ms regardless of isMatch.
        val timeOut = toDurationMs(
            data.displaySeconds,
            if (data.isMatch) INVITE_TIMEOUT_MS else LONG_TIMEOUT_MS,
        )
        return Notice.CallInvite(
            data.roomId,
            data.isMatch,
            data.toInviteItem(),
            eventId,
            data.reportData,
            timeOut
        )
    }

    /**
     * 创建 chat call invite 状态（IM 邀请通话）。
     * 过期时间为 [CallInviteDetailInfo.expireTime]（服务端秒）。
     */
    fun createChatCallInviteState(data: ImMessage.ChatCallInvite, eventId: String): Notice? {
        val payload = data.detail
        val expireSeconds = payload.expireTime
        // Seconds left before expiry on the server clock. For example, expireTime 1000 with server
        // time 970 leaves 30, which is shown for 30000 ms.
        val remainingSeconds = expireSeconds - TimeFormatHelper.serverTimeSeconds
        // A dataId of 0 is rejected before the expiry check.
        if (payload.dataId == 0) {
            LogHelper.instance.logWarn(LOG_TAG, "createChatCallInviteState: inviteId is 0")
            return null
        }
        // Invites at or past their expiry are dropped, which also keeps displayDuration positive.
        if (remainingSeconds <= 0) {
            LogHelper.instance.logWarn(LOG_TAG, "createChatCallInvite: invite already expired")
            return null
        }
        // Null members stay null and give a null memberList. Otherwise each member is mapped with
        // toCallUser.
        val joinedUsers = payload.members?.map { it.toCallUser() }
        // The video flag picks both the tip text and the accept button icon. displayDuration comes
        // from the remaining seconds, so no displaySeconds fallback applies to this type.
        return Notice.ChatCallInvite(
            inviteId = payload.dataId,
            detail = ChatCallInviteDetailState(
                inviteId = payload.dataId,
                user = payload.user.toCallUser(),
                tip = getString(if (payload.isVideoCall()) R.string.video_invite else R.string.audio_invite),
                agreeBtn = if (payload.isVideoCall()) R.drawable.ic_video_call_invite else R.drawable.ic_audio_call_invite,
                memberList = joinedUsers?.toMutableList(),
                chatCallInviteActionData = buildInviteInfo(payload, payload.dataId),
                eventId = eventId,
                expireTime = payload.expireTime,
            ),
            eventId = eventId,
            reportData = data.reportData,
            displayDuration = remainingSeconds.toDuration(DurationUnit.SECONDS).inWholeMilliseconds,
        )
    }

    /**
     * 创建通用活动通知状态。
     */
    fun createCallRecordState(data: ImMessage.CommonActivity, eventId: String): Notice? {
        // The fallback is SpHelper's stored show time, read as seconds and converted. A stored 8
        // gives 8000 ms when displaySeconds is not positive.
        val timeOut = toDurationMs(
            data.displaySeconds,
            SpHelper.getCommonActivityNoticeShowTime().toDuration(DurationUnit.SECONDS).inWholeMilliseconds,
        )
        // Either side user may be null and is then passed as null into the detail state.
        val leftUser = data.leftUser?.toUser()
        val rightUser = data.rightUser?.toUser()
        val detail = CommonActivityDetailState(
            leftUser,
            rightUser,
            data.nicknameColor,
            data.background,
            data.content,
            data.textColor,
            data.schemeLink,
            data.reportData,
        )
        // reportData is stored both in the detail state and on the notice itself.
        return Notice.CommonActivity(detail, eventId, data.reportData, timeOut)
    }

    /**
     * 创建内部消息通知状态。
     */
    fun createGroupState(data: ImMessage.InternalMsg, eventId: String): Notice? {
        // Internal messages fall back to 5000 ms.
        val timeOut = toDurationMs(data.displaySeconds, MESSAGE_DELAY_MS)
        return Notice.InternalMsgNotice(
            data.identity,
            data.nickname,
            data.headUrl,
            data.nationFlag,
            data.content,
            eventId,
            data.reportData,
            timeOut,
        )
    }

    /**
     * 创建邀请加入游戏提示状态。
     */
    fun createHtmlNoticeState(data: ImMessage.InviteJoinGameMsg, eventId: String): Notice? {
        // Type-one invites fall back to 5000 ms and all others to 8000 ms.
        val timeOut = toDurationMs(
            data.displaySeconds,
            if (data.isTypeOne()) PREVIEW_DELAY_MS else MEDIA_DELAY_MS,
        )
        val headUrl = data.user.headUrl
        val nationFlag = data.user.nationFlag
        // The localized content is parsed as HTML in legacy mode and wrapped in a mutable
        // SpannableStringBuilder.
        val content = SpannableStringBuilder(
            Html.fromHtml(data.content.getLocalized(), Html.FROM_HTML_MODE_LEGACY)
        )
        // The game count fills the format placeholder of the in_game_inviting string.
        val buttonText = String.format(getString(R.string.in_game_inviting), data.gameCount)
        // loadingBgColorStr goes through parseColor with R.color.white passed as the second
        // argument.
        return Notice.InviteJoinGameNotice(
            headUrl,
            nationFlag,
            content,
            buttonText,
            data.roomId,
            eventId,
            data.reportData,
            data.isTypeOne(),
            data.bg,
            parseColor(data.loadingBgColorStr, R.color.white),
            timeOut,
        )
    }

    /**
     * 创建恋爱房通知状态。
     */
    fun createMediaState(data: ImMessage.LoveRoomOpen, eventId: String): Notice? {
        // Love room notices fall back to 5000 ms. Both users are required here and are mapped by
        // toUser without alias lookup.
        val timeOut = toDurationMs(data.displaySeconds, MESSAGE_DELAY_MS)
        return Notice.LoveRoomOpen(
            data.roomId,
            LoveRoomOpenDetailState(
                data.leftUser.toUser(),
                data.rightUser.toUser(),
                data.ringDressId,
                data.ringResource,
                data.roomId,
                data.leftTitleId,
                data.rightTitleId,
                data.relationLevel,
            ),
            eventId,
            data.reportData,
            timeOut,
        )
    }

    /**
     * 创建普通房通知状态。
     */
    fun createMessageState(data: ImMessage.RoomOpen, eventId: String): Notice? {
        // A room open message whose user has an empty identity produces no notice.
        if (data.user.identity.isEmpty()) return null
        val timeOut = toDurationMs(data.displaySeconds, MESSAGE_DELAY_MS)
        // The shown name is the user's alias when it is non-null and non-empty, and the nickname
        // otherwise.
        return Notice.RoomOpen(
            data.roomId,
            RoomOpenDetailState(
                data.user.headUrl,
                data.user.nationFlag,
                data.user.alias?.takeIf { it.isNotEmpty() } ?: data.user.nickname,
                data.roomId,
            ),
            eventId,
            data.reportData,
            timeOut,
        )
    }

    /**
     * 创建 H5 公告通知状态，已过截止时间则不展示。
     */
    fun createCountdownState(data: ImMessage.H5Top, eventId: String): Notice? {
        // showDuration is the fallback here and is passed straight through as milliseconds.
        val timeOut = toDurationMs(data.displaySeconds, data.showDuration.toLong())
        // A deadline at or before the current server time in seconds returns null. For example,
        // deadline 500 at server time 500 shows nothing.
        if (TimeFormatHelper.serverTimeSeconds >= data.deadline) return null
        // delayDuration and deadline are passed through unchanged alongside the computed timeout.
        return Notice.H5TopNotice(
            data.url,
            data.delayDuration,
            data.deadline,
            eventId,
            data.reportData,
            timeOut,
        )
    }

    /**
     * 创建推荐房间状态。
     */
    fun createMemberListState(data: ImMessage.RoomRecommendNoticeMsg, eventId: String): Notice? {
        // Recommendation notices fall back to 6000 ms.
        val timeOut = toDurationMs(data.displaySeconds, SYSTEM_NOTICE_DELAY_MS)
        // Each recommended user is mapped with alias lookup enabled, so a stored alias replaces
        // the nickname.
        return Notice.RoomRecommendNotice(
            data.roomId,
            data.users.map { it.toUser(true) },
            eventId,
            timeOut,
            data.roomMembersNum,
            data.reportData,
        )
    }

    /**
     * 把 IM 侧通话用户信息映射成通知侧用户信息。
     */
    fun ChatCallUserInfo?.toCallUser(): InternalNoticeUserState {
        // A null receiver or a null field becomes an empty string. The flag is read from the
        // user's country, and avatarBox is always null.
        return InternalNoticeUserState(
            identity = this?.identity ?: "",
            headUrl = this?.headUrl ?: "",
            nickname = this?.nickname ?: "",
            nationFlag = this?.country?.flag ?: "",
            avatarBox = null,
        )
    }

    /**
     * 兼容后端秒级与本地毫秒兜底值。
     */
    fun toDurationMs(displaySeconds: Int?, fallbackMs: Long): Long {
        // Only a positive displaySeconds is used, converted from seconds, so 10 gives 10000 ms. A
        // value of null, 0 or -3 returns fallbackMs unchanged.
        return displaySeconds?.takeIf { it > 0 }?.toDuration(DurationUnit.SECONDS)?.inWholeMilliseconds ?: fallbackMs
    }

    /**
     * When formatAlias is true, the nickname is replaced by UserAliasHelper's alias for the
     * identity if that alias is non-null and non-empty. Only createMemberListState passes true.
     */
    fun NoticeUserInfo.toUser(formatAlias: Boolean = false): InternalNoticeUserState {
        return InternalNoticeUserState(
            identity = identity,
            headUrl = headUrl,
            nickname = when {
                formatAlias -> {
                    val alias = UserAliasHelper.getAlias(identity)
                    if (alias.isNullOrEmpty()) nickname else alias!!
                }

                else -> nickname
            },
            nationFlag = nationFlag,
            avatarBox = avatarBox,
        )
    }
}
