/*
 * Holds hyperlink hotspot lists keyed by language code as parsed from JSON, and picks one
 * language's list with English as the fallback.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class HotMapMultipleLangInfo(
    @SerializedName("zh")
    val hotZh: List<HyperlinkMsgHotInfo>?,
    @SerializedName("en")
    val hotEn: List<HyperlinkMsgHotInfo>?,
    @SerializedName("hj", alternate = ["th"])
    val hotTh: List<HyperlinkMsgHotInfo>?,
    @SerializedName("vi")
    val hotVi: List<HyperlinkMsgHotInfo>?,
    @SerializedName("id")
    val hotId: List<HyperlinkMsgHotInfo>?,
    @SerializedName("ja",alternate = ["jp"])
    val hotJa: List<HyperlinkMsgHotInfo>?,
    @SerializedName("ko", alternate = ["kr"])
    val hotKo: List<HyperlinkMsgHotInfo>?,
    @SerializedName("ar")
    val hotAr: List<HyperlinkMsgHotInfo>?,
    @SerializedName("es")
    val hotEs: List<HyperlinkMsgHotInfo>?
) {
    /**
     * Maps a language code to its list, where "in" selects hotId (JSON key "id"). An unknown code,
     * or a matched list that is null, returns hotEn, which may itself be null; for example "fr"
     * gives hotEn.
     */
    fun getHotListByLang(langType: String) = when (langType) {
        "zh" -> hotZh
        "en" -> hotEn
        "th" -> hotTh
        "vi" -> hotVi
        "in" -> hotId
        "ja" -> hotJa
        "ko" -> hotKo
        "ar" -> hotAr
        "es" -> hotEs
        else -> hotEn
    } ?: hotEn
}
