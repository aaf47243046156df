package app.message

import com.google.gson.annotations.SerializedName

/**
 * A quoted message as carried in a text message's cloud data (type 2): what the quote shows
 * without loading the quoted message.
 */
data class QuotedMsgInfo(
    @SerializedName("msg_id")
    val msgId: String = "",
    @SerializedName("msg_type")
    val msgType: Int = 0,
    @SerializedName("is_revoked")
    var isRevoked: Boolean = false,
    @SerializedName("from_id")
    val fromId: String? = null,
    @SerializedName("sender_name")
    val senderName: String? = null,
    @SerializedName("content")
    val content: String? = null,
    /** 1 when the quoted picture is a custom face, or the quoted text is of text type. */
    @SerializedName("is_giphy")
    val isGiphy: Int = 0,
    @SerializedName("cover_url")
    val coverUrl: String? = null,
    @SerializedName("duration")
    val duration: Int = 0,
) {
    val msgIdValue get() = msgId
    val msgTypeValue get() = msgType
    val isRevokedValue get() = isRevoked
    val senderNameValue get() = senderName
    val contentValue get() = content
    val coverUrlValue get() = coverUrl
    val durationValue get() = duration
}
