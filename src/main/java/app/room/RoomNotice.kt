/*
 * Gson-mapped room notice whose tip comes from a language-keyed translation map, with the Chinese
 * or English tip field as fallback.
 */
package app.room

import app.log.AppLangHelper
import com.google.gson.annotations.SerializedName

data class RoomNotice(
    @SerializedName("identity")
    val identity: String? = "", // 身份标识
    @SerializedName("zhTip")
    val zhTip: String? = "",
    @SerializedName("enTip")
    val enTip: String? = "",
    @SerializedName("notification_translation")
    val tipMap: Map<String, String>?
) {
    fun getTip(): String {
        // Tries the current language code first, then "en"; an empty string found here still falls
        // through to the checks below.
        var tip = tipMap?.get(AppLangHelper.getLangCode()) ?: tipMap?.get("en")
        if (tip.isNullOrEmpty() && AppLangHelper.isChineseLang) {
            tip = zhTip
        } else if (tip.isNullOrEmpty() && !AppLangHelper.isChineseLang) {
            tip = enTip
        }
        // Returns an empty string when every source is null.
        return tip ?: ""
    }
}
