/*
 * Gson model for a card message whose image, text and push title arrive as maps keyed by language
 * code. The image and text lookups try the current AppLangHelper.langCode first, then the "en"
 * entry, then an empty string.
 */
package app.model2

import app.log.AppLangHelper
import com.google.gson.annotations.SerializedName
import java.net.URLEncoder

data class CardMsg(
    @SerializedName("jump_type") val jumpType: Int,
    @SerializedName("android_jump_url") val androidJumpUrl: String,
    @SerializedName("ios_jump_url") val iosJumpUrl: String,
    @SerializedName("image_map") val picMap: Map<String, String>,
    @SerializedName("content_map") val contentMap: Map<String, String>,
    @SerializedName("push_title") val pushTitle: Map<String, String>
) {
    // 1: open the url in the in-app web page, 2: use the url as a direct link
    fun getJumpLink(): String? {
        return when (jumpType) {
            1 -> {
                "chatapp://transit/web/common?web_url=${URLEncoder.encode(androidJumpUrl, "UTF-8")}"
            }
            2 -> {
                androidJumpUrl
            }
            else -> {
                // Any other jump type gives null, so there is no link to open; iosJumpUrl is never
                // read here.
                return null
            }
        }
    }

    fun getLocalizedPic(): String {
        return picMap[AppLangHelper.langCode] ?: picMap["en"] ?: ""
    }

    fun getLocalizedContent(): String {
        return contentMap[AppLangHelper.langCode] ?: contentMap["en"] ?: ""
    }

    override fun toString(): String {
        return "CardMsg(jumpType=$jumpType, androidJumpUrl=$androidJumpUrl, iosJumpUrl=$iosJumpUrl, picMap=$picMap, contentMap=$contentMap, pushTitle=$pushTitle)"
    }
}
