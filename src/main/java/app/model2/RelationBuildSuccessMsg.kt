/*
 * Gson-mapped relation-built message holding a jump URL, a relationship type id and text per
 * language code.
 */
package app.model2

import app.log.AppLangHelper
import com.google.gson.annotations.SerializedName

data class RelationBuildSuccessMsg(
    @SerializedName("jump_url")
    val jumpUrl: String,

    @SerializedName("content_map")
    val contentMap: Map<String, String>,

    @SerializedName("relationship_id")
    val relationTypeId: Int
) {
    fun getLocalizedContent(): String {
        // Tries the current app language first, then "en", then an empty string when neither key
        // exists.
        return contentMap[AppLangHelper.langCode] ?: contentMap["en"] ?: ""
    }
}
