/*
 * Holds a list of strings for each of nine languages, read by Gson. Japanese and Korean use jp and
 * kr as primary keys and also accept ja and ko. getListByLang picks one list by language code and
 * falls back to the English list.
 */
package app.model2

import com.google.gson.annotations.SerializedName

/**
 * 多语言字符串集合
 * */
data class MultiLangStrListInfo(
    /** 简体中文 */
    @SerializedName("zh")
    val strZhs: List<String>?,
    /** 英语 */
    @SerializedName("en")
    val strEns: List<String>?,
    /** 泰语 */
    @SerializedName("hj", alternate = ["th"])
    val strThs: List<String>?,
    /** 越南语 */
    @SerializedName("vi")
    val strVis: List<String>?,
    /** id 印尼 */
    @SerializedName("id")
    val strIds: List<String>?,
    /** 日语 */
    @SerializedName("jp", alternate = ["ja"])
    val strJas: List<String>?,
    /** 韩语 */
    @SerializedName("kr", alternate = ["ko"])
    val strKos: List<String>?,
    /** 阿拉伯语 */
    @SerializedName("ar")
    val strArs: List<String>?,
    /** es 西班牙 */
    @SerializedName("es")
    val strEss: List<String>?
) {

    /**
     * 根据语言缩写 获取对应的文本列表，缺失时回退到英文
     * */
    fun getListByLang(langType: String): List<String>? {
        // For example, "in" returns strIds and "th" returns the list read from key hj or th. "fr"
        // matches no branch and returns strEns.
        val currentLangList = when (langType) {
            "vi" -> strVis
            "th" -> strThs
            "in" -> strIds
            "ja" -> strJas
            "ko" -> strKos
            "ar" -> strArs
            "es" -> strEss
            "zh" -> strZhs
            else -> strEns
        }
        // An empty list is kept. Only a null list falls back to English, which may itself be null.
        return currentLangList ?: strEns
    }

    override fun toString(): String {
        return "MultipleLangStrListInfo(" +
                "strZhs=$strZhs" +
                ", strEns=$strEns" +
                ", strThs=$strThs" +
                ", strVis=$strVis" +
                ", strIds=$strIds" +
                ", strJas=$strJas" +
                ", strKos=$strKos" +
                ", strArs=$strArs" +
                ", strEss=$strEss" +
                ")"
    }

}
