/*
 * Holds one text in up to nine languages, filled by Gson from language keys, some also accepting
 * an alternate key. getLocalized reads the app's current language and passes it to getTextByLang,
 * which picks one field and falls back to English.
 */
package app.model2

import app.log.AppLangHelper
import com.google.gson.annotations.SerializedName

/**
 * 多语言字符串
 * */
data class MultiLangStrInfo(
    /** 简体中文 */
    @SerializedName("zh")
    val strZh: String?,
    /** 英文 */
    @SerializedName("en")
    val strEn: String?,
    /** 泰文 */
    @SerializedName("hj", alternate = ["th"])
    val strTh: String?,
    /** 越文 */
    @SerializedName("vi")
    val strVi: String?,
    /** id 印尼 */
    @SerializedName("id")
    val strId: String?,
    /** 日语 */
    @SerializedName("ja", alternate = ["jp"])
    val strJa: String?,
    /** 韩语 */
    @SerializedName("ko", alternate = ["kr"])
    val strKo: String?,
    /** 阿拉伯语 */
    @SerializedName("ar")
    val strAr: String?,
    /** es 西班牙 */
    @SerializedName("es")
    val strEs: String?
) {

    /**
     * 更具当前语言获取
     * */
    fun getLocalized(): String {
        val lang = AppLangHelper.currentLang
        // When both the chosen language and English are null, the result becomes an empty string
        // instead of null.
        return getTextByLang(lang) ?: ""
    }

    /**
     * 根据 语言缩写 获取文本，缺失时回退到英文
     * */
    fun getTextByLang(langType: String): String? {
        // Codes are matched exactly. "in" selects the field read from JSON key "id", and "th"
        // selects the one read from "hj" or "th". Any unmatched code, including "en", selects
        // English.
        val currentLangText = when (langType) {
            "vi" -> strVi
            "th" -> strTh
            "in" -> strId
            "ja" -> strJa
            "ko" -> strKo
            "ar" -> strAr
            "es" -> strEs
            "zh" -> strZh
            else -> strEn
        }
        // Only a null text falls back to English. An empty string is returned as it is, and the
        // fallback itself may still be null.
        return currentLangText ?: strEn
    }

    override fun toString(): String {
        return "MultipleLangStrInfo(" +
                "strZh=$strZh" +
                ", strEn=$strEn" +
                ", strTh=$strTh" +
                ", strVi=$strVi" +
                ", strId=$strId" +
                ", strJa=$strJa" +
                ", strKo=$strKo" +
                ", strAr=$strAr" +
                ", strEs=$strEs" +
                ")"
    }

}
