/*
 * Gson-mapped decoration purchase message with an optional image, a style flag and text per
 * language code.
 */
package app.model2

import app.log.AppLangHelper
import com.google.gson.annotations.SerializedName

data class RelationDecoratePurchaseMsg(
    @SerializedName("image")
    val pic: String?,

    @SerializedName("is_user_love_style")
    val loveManorDecorate: Boolean,

    @SerializedName("content_map")
    val contentMap: Map<String, String>
) {
    fun getLocalizedContent(): String {
        // Same fallback order: app language, then "en", then empty.
        return contentMap[AppLangHelper.langCode] ?: contentMap["en"] ?: ""
    }
}
