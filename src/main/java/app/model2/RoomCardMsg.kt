package app.model2

import app.log.AppLangHelper
import app.util2.EncodeHelper
import com.solvotec.commonbase.dao.resp.RoomMember
import o8.c_2

data class RoomCardMsg(
    @c_2("jump_type")
    val jumpType: Int,
    @c_2("android_jump_url")
    val androidJumpUrl: String,
    @c_2("ios_jump_url")
    val iosJumpUrl: String,
    @c_2("image_map")
    val picMap: Map<String, String>,
    @c_2("content_map")
    val contentMap: Map<String, String>,
    @c_2("push_title")
    val pushTitle: Map<String, String>,
    @c_2("member")
    val member: RoomMember
) {

    /**
     * Type 1 Base64-encodes the Android URL into a query parameter, type 2 returns it unchanged,
     * and any other type gives null.
     */
    fun buildJumpLink(): String? {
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
        // Returns an empty string when neither the current language nor English has an entry.
        return contentMap[lang] ?: contentMap["en"] ?: ""
    }

    /**
     * Same lookup order as getLocalizedContent: current language, then English, then empty string.
     */
    fun getLocalizedPic(): String {
        val lang = AppLangHelper.langCode
        return picMap[lang] ?: picMap["en"] ?: ""
    }
}
