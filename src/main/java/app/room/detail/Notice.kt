/*
 * Models the notices a room detail screen can show as one sealed hierarchy, where each variant
 * fixes its own priority and type code and passes its payload up to a shared base. The base holds
 * the fields common to every variant: priority, creation time, display duration, entry delay, type
 * code, event id, an optional unique key and report data. Each variant re-declares eventId,
 * reportData and displayDuration as overrides, so the same values sit on both the variant and the
 * base.
 */
package app.room.detail

import android.text.SpannableStringBuilder
import app.model.CallReceiveData

/**
 * No variant passes stateCreateTime, so it is always the clock time at construction. Because a
 * data class copy() calls the constructor again, a copied notice gets a fresh stateCreateTime, and
 * equals and hashCode ignore the base-only fields.
 */
sealed class Notice(
    val priority: Int,
    val stateCreateTime: Long = System.currentTimeMillis(),
    open val displayDuration: Long,
    val enterDelay: Long = 0,
    val type: Int,
    open val eventId: String = "",
    val uniqueKey: String?,
    open val reportData: String?,
) {
    /**
     * Uses priority 1 and type 5, and the unique key is inviteId as text, so inviteId 42 gives
     * "42".
     */
    data class ChatCallInvite(
        val inviteId: Int,
        val detail: ChatCallInviteDetailState? = null,
        override val eventId: String = "",
        override val reportData: String?,
        override val displayDuration: Long,
    ) : Notice(
        1, displayDuration = displayDuration, type = 5, eventId = eventId,
        uniqueKey = inviteId.toString(), reportData = reportData
    )

    /**
     * Shares roomId as its key with LoveRoomOpen, which differs only in priority (3 instead of 2)
     * and type (2 instead of 1).
     */
    data class RoomOpen(
        val roomId: String,
        val detail: RoomOpenDetailState? = null,
        override val eventId: String = "",
        override val reportData: String?,
        override val displayDuration: Long,
    ) : Notice(
        2, displayDuration = displayDuration, type = 1, eventId = eventId, uniqueKey = roomId,
        reportData = reportData
    )

    data class LoveRoomOpen(
        val roomId: String,
        val detail: LoveRoomOpenDetailState? = null,
        override val eventId: String = "",
        override val reportData: String?,
        override val displayDuration: Long,
    ) : Notice(
        3, displayDuration = displayDuration, type = 2, eventId = eventId, uniqueKey = roomId,
        reportData = reportData
    )

    /**
     * This variant and H5TopNotice pass a null unique key.
     */
    data class CommonActivity(
        val info: CommonActivityDetailState,
        override val eventId: String = "",
        override val reportData: String?,
        override val displayDuration: Long,
    ) : Notice(
        4, displayDuration = displayDuration, type = 3, eventId = eventId, uniqueKey = null,
        reportData = reportData
    )

    /**
     * Uses priority 0, the lowest value in the hierarchy, which it shares with
     * InviteJoinGameNotice.
     */
    data class CallInvite(
        val roomId: String,
        val isMatch: Boolean,
        val detail: CallReceiveData? = null,
        override val eventId: String = "",
        override val reportData: String?,
        override val displayDuration: Long,
    ) : Notice(
        0, displayDuration = displayDuration, type = 6, eventId = eventId, uniqueKey = roomId,
        reportData = reportData
    )

    /**
     * The only variant with a nonzero entry delay: delayDuration is widened from Int to Long. Its
     * deadline is kept only on the variant.
     */
    data class H5TopNotice(
        val url: String,
        val delayDuration: Int,
        val deadline: Long,
        override val eventId: String = "",
        override val reportData: String?,
        override val displayDuration: Long,
    ) : Notice(
        4,
        displayDuration = displayDuration,
        enterDelay = delayDuration.toLong(),
        type = 4,
        eventId = eventId,
        uniqueKey = null,
        reportData = reportData
    )

    /**
     * The key joins identity and content with an underscore, so "u1" and "hi" give "u1_hi", and
     * the same sender with the same text yields the same key.
     */
    data class InternalMsgNotice(
        val identity: String,
        val nickname: String,
        val headUrl: String,
        val nationFlag: String,
        val content: String,
        override val eventId: String = "",
        override val reportData: String?,
        override val displayDuration: Long,
    ) : Notice(
        4,
        displayDuration = displayDuration,
        type = 7,
        eventId = eventId,
        uniqueKey = "${identity}_$content",
        reportData = reportData
    )

    data class InviteJoinGameNotice(
        val avatar: String,
        val nationFlag: String,
        val content: SpannableStringBuilder,
        val playTimesContent: String,
        val roomId: String,
        override val eventId: String = "",
        override val reportData: String?,
        val isGameRoomOpenNotice: Boolean = false,
        val bg: String?,
        val loadingColor: Int,
        override val displayDuration: Long,
    ) : Notice(
        0,
        displayDuration = displayDuration,
        type = 10,
        eventId = eventId,
        uniqueKey = roomId,
        reportData = reportData
    )

    /**
     * Has the same priority as RoomOpen and also keys on roomId, but it uses type 11.
     */
    data class RoomRecommendNotice(
        val roomId: String,
        val users: List<InternalNoticeUserState>,
        override val eventId: String = "",
        override val displayDuration: Long,
        val roomMembersNum: Int,
        override val reportData: String?,
    ) : Notice(
        2,
        displayDuration = displayDuration,
        type = 11,
        eventId = eventId,
        uniqueKey = roomId,
        reportData = reportData
    )
}
