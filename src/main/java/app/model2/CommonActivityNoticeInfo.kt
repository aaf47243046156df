package app.model2

import com.google.gson.annotations.SerializedName
import java.net.URLEncoder

/**
 * Jump page types for a notice:
 * - [JUMP_DEEPLINK]: the jump target is used directly as the deep link.
 * - [JUMP_TRANSIT]: the jump target is opened through the transit web page.
 */
const val JUMP_DEEPLINK = 0
const val JUMP_TRANSIT = 1

/**
 * Either user may be null, and displaySeconds is null unless given.
 */
data class CommonActivityNoticeInfo(
        @SerializedName("jump_type") val jumpType: Int,
        @SerializedName("jump_url") val jumpUrl: String? = "",
        @SerializedName("android_jump_url") val androidJumpUrl: String = "",
        @SerializedName("msg")
        val content: String?,
        @SerializedName("background")
        val background: String,
        @SerializedName("name_color")
        val nicknameColor: String,
        @SerializedName("text_color")
        val textColor: String,
        @SerializedName("left_user")
        val leftUser: CommonActivityNoticeUser?,
        @SerializedName("right_user")
        val rightUser: CommonActivityNoticeUser?,
        @SerializedName("display_seconds")
        val displaySeconds: Int? = null
) {

        // Prefers the Android-specific url when it is set.
        fun getJumpTarget(): String? {
                // An empty Android url counts as unset; the result is null only when that url is
                // empty and jumpUrl is null.
                return androidJumpUrl.takeIf { it.isNotEmpty() } ?: jumpUrl
        }

        /**
         * Returns null for any jump type other than the two constants, so callers must allow for
         * no link.
         */
        fun buildDeepLink(): String? {
                return when (jumpType) {
                        JUMP_DEEPLINK -> getJumpTarget()
                        JUMP_TRANSIT -> getJumpTarget()?.let { "exampleapp://transit/web/common?web_url=" + URLEncoder.encode(it, "UTF-8") }
                        else -> null
                }
        }
}
