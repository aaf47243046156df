/*
 * Gson-mapped task card with a jump type, a URL, and images and text keyed by language code; the
 * getters pick the link form and the localized values.
 */
package app.model2

import app.log.AppLangHelper
import com.google.gson.annotations.SerializedName
import java.net.URLEncoder

data class RelationTaskCardMsg(
    @SerializedName("jump_type")
    val jumpType: Int,

    @SerializedName("jump_url")
    val jumpUrl: String,

    @SerializedName("image_map")
    val picMap: Map<String, String>,

    @SerializedName("content_map")
    val contentMap: Map<String, String>
) {
    // Type 1 wraps the URL in a web dialog link, type 2 uses it as is
    fun getJumpLink(): String? {
        return when (jumpType) {
            // The URL is percent-encoded as UTF-8 so its own query characters stay inside the
            // web_url parameter.
            1 -> {
                "exampleapp://transit.example/web/common_dialog?web_url=${URLEncoder.encode(jumpUrl, "UTF-8")}&high_web_dialog=true"
            }
            2 -> {
                jumpUrl
            }
            else -> {
                // Any jump type other than 1 or 2 gives no link.
                null
            }
        }
    }

    fun getLocalizedContent(): String {
        return contentMap[AppLangHelper.langCode] ?: contentMap["en"] ?: ""
    }

    fun getLocalizedPic(): String {
       // The image uses the same fallback as the text: app language, then "en", then empty.
       return  picMap[AppLangHelper.langCode] ?: picMap["en"] ?: ""
    }
}
