/*
 * Gson model for a translation-guide message that maps the JSON "text" field to the nullable
 * content.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class TranslateGuideMsg(
    @SerializedName("text")
    val content: String?
) {
    override fun toString(): String {
        return ("SendContentTranslateGuideMsg(" +
                "content=$content" +
                ")")
    }
}
