package app.model2

import com.google.gson.annotations.SerializedName

/**
 * The "common activity" in-app notice: text and colours, up to two users, and where a tap goes.
 */
data class ActivityNoticeInfo(
    @SerializedName("content") val content: String? = null,
    @SerializedName("background") val background: String = "",
    @SerializedName("nickname_color") val nicknameColor: String = "",
    @SerializedName("text_color") val textColor: String = "",
    @SerializedName("jump_url") val jumpUrl: String? = null,
    @SerializedName("left_user") val leftUser: NoticeUser? = null,
    @SerializedName("right_user") val rightUser: NoticeUser? = null,
    @SerializedName("display_seconds") val displaySeconds: Int? = null,
) {
    val contentValue: String? get() = content
    val backgroundValue: String get() = background
    val nicknameColorValue: String get() = nicknameColor
    val textColorValue: String get() = textColor
    val leftUserValue: NoticeUser? get() = leftUser
    val rightUserValue: NoticeUser? get() = rightUser
    val displaySecondsValue: Int? get() = displaySeconds

    /** The scheme link a tap opens, null when the notice has none. */
    fun buildDeepLink(): String? = jumpUrl?.takeIf { it.isNotEmpty() }
}
