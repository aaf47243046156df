/*
 * Defines a closed set of event types, each a data class passing its own seq to the sealed base,
 * so a when over ChatEvent can cover every case without an else branch.
 */
package app.chat.call

/**
 * seq is open so each subclass overrides it with its constructor property.
 */
sealed class ChatEvent(open val seq: Long) {

    data class BecomeVideoDurationSharerGuide(override val seq: Long, val oldSharerName: String) : ChatEvent(seq)

    data class Close(override val seq: Long) : ChatEvent(seq)

    data class CommonToast(
        override val seq: Long,
        val content: String
    ) : ChatEvent(seq)

    data class MemberJoin(override val seq: Long) : ChatEvent(seq)

    data class MemberLeave(override val seq: Long) : ChatEvent(seq)

    data class Refresh(override val seq: Long) : ChatEvent(seq)

    /**
     * Only senderAvatarPic may be null; every other sender field is required.
     */
    data class Text(
        override val seq: Long,
        val content: String,
        val senderUid: String,
        val senderName: String,
        val senderAvatar: String,
        val senderNationalFlag: String,
        val senderNobleLevel: Int,
        val senderVipStatus: Boolean,
        val senderAvatarPic: String?,
    ) : ChatEvent(seq)

    data class ToMultiModeVideoDurationUseChangeTip(override val seq: Long) : ChatEvent(seq)

    data class VideoDurationShareStart(override val seq: Long) : ChatEvent(seq)

    data class VideoDurationWillLackTip(override val seq: Long, val duration: Int) : ChatEvent(seq)
}
