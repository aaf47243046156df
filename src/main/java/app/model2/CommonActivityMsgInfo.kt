/*
 * Gson model for an activity message that carries text, a background, and optional left and right
 * user info, plus a resolver for its jump link.
 */
package app.model2

import com.google.gson.annotations.SerializedName
import java.net.URLEncoder

data class CommonActivityMsgInfo(
    @SerializedName("jump_type")
    val jumpType: Int,
    @SerializedName("jump_url")
    val jumpUrl: String?,
    @SerializedName("msg")
    val content: String?,
    @SerializedName("background")
    val background: String,
    @SerializedName("left_user")
    val leftUser: CommonActivityMsgUserInfo?,
    @SerializedName("right_user")
    val rightUser: CommonActivityMsgUserInfo?
) {
    fun getJumpLink(): String? {
        // Type 0 returns jumpUrl unchanged, even when it is null. Type 1 URL-encodes jumpUrl into
        // the in-app web deep link, or returns null when jumpUrl is null. Any other type returns
        // null.
        return if (jumpType == 0) {
            jumpUrl
        } else if (jumpType == 1) {
            jumpUrl?.let { "chatapp://transit/web/common?web_url=" + URLEncoder.encode(it, "UTF-8") }
        } else {
            return null
        }
    }

    override fun toString(): String {
        return ("CommonActivityMsgInfo(" +
                "jumpType=$jumpType, " +
                "jumpUrl=$jumpUrl, " +
                "content=$content, " +
                "background=$background, " +
                "leftUser=$leftUser, " +
                "rightUser=$rightUser" +
                ")")
    }
}
