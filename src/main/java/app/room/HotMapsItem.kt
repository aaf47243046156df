/*
 * Holds one HyperlinkMsgHotInfo per language, filled by Gson from keys such as "zh" or "jp", and
 * picks the entry to show for a language code.
 */
package app.room

import app.model2.HyperlinkMsgHotInfo
import com.google.gson.annotations.SerializedName

/**
 * HotMapsItem — per-language HyperlinkMsgHotInfo entries.
 */
data class HotMapsItem(
    @SerializedName("zh")
    val zh: HyperlinkMsgHotInfo? = null,
    @SerializedName("en")
    val en: HyperlinkMsgHotInfo? = null,
    @SerializedName("th")
    val th: HyperlinkMsgHotInfo? = null,
    @SerializedName("vi")
    val vi: HyperlinkMsgHotInfo? = null,
    @SerializedName("id")
    val id: HyperlinkMsgHotInfo? = null,
    @SerializedName(value = "jp", alternate = ["ja"])
    val ja: HyperlinkMsgHotInfo? = null,
    @SerializedName("ko")
    val ko: HyperlinkMsgHotInfo? = null,
    @SerializedName("ar")
    val ar: HyperlinkMsgHotInfo? = null,
    @SerializedName("es")
    val es: HyperlinkMsgHotInfo? = null,
) {
    /**
     * Picks the entry for the given language; Arabic and Spanish fall back to English,
     * any other language uses English.
     */
    fun getForLanguage(langType: String): HyperlinkMsgHotInfo? {
        // The code is matched exactly as given, so "in" reads the id field and "ja" reads the
        // field Gson fills from "jp" or "ja"; for zh, ja, ko, th, in and vi a missing entry gives
        // null rather than en, while "ar" with ar null gives en.
        return when (langType) {
            "zh" -> this.zh
            "ja" -> this.ja
            "ko" -> this.ko
            "th" -> this.th
            "in" -> this.id
            "vi" -> this.vi
            "ar" -> this.ar ?: this.en
            "es" -> this.es ?: this.en
            else -> this.en
        }
    }
}
