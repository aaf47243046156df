/*
 * Gson-mapped room card message carrying a jump type and URLs, per-language image and text maps,
 * push titles and a room member. buildJumpLink turns the jump fields into a link. The localized
 * getters look entries up by the current app language code and fall back to English.
 */
package app.model2

import app.log.AppLangHelper
import app.util2.EncodeHelper
import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.dao.resp.RoomMember

data class RoomCardMsg(
    @SerializedName("jump_type")
    val jumpType: Int,
    @SerializedName("android_jump_url")
    val androidJumpUrl: String,
    @SerializedName("ios_jump_url")
    val iosJumpUrl: String,
    @SerializedName("image_map")
    val picMap: Map<String, String>,
    @SerializedName("content_map")
    val contentMap: Map<String, String>,
    @SerializedName("push_title")
    val pushTitle: Map<String, String>,
    @SerializedName("member")
    val member: RoomMember
) {

    fun buildJumpLink(): String? {
        // Type 1 passes the Android URL through EncodeHelper.encodeBase64 and embeds it in the
        // app's web transit deep link. Type 2 returns the URL unchanged, and any other type yields
        // null, so callers must handle having no link.
        return when (jumpType) {
            1 -> {
                "yeetalk://transit/web/common?web_url=${
                    EncodeHelper.encodeBase64(androidJumpUrl)
                }"
            }
            2 -> {
                androidJumpUrl
            }
            else -> {
                null
            }
        }
    }

    // Falls back to the English entry when the current language has none
    fun getLocalizedContent(): String {
        val lang = AppLangHelper.langCode
        return contentMap[lang] ?: contentMap["en"] ?: ""
    }

    /**
     * This uses the same lookup order as getLocalizedContent, trying the current language, then
     * "en", then an empty string.
     */
    fun getLocalizedPic(): String {
        val lang = AppLangHelper.langCode
        return picMap[lang] ?: picMap["en"] ?: ""
    }
}
