/*
 * Gson-mapped prop resource entry (id, category, count, url, version), where each alias getter
 * returns its field unchanged.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class PropResInfo(
    @SerializedName("prop_id") val id: Int,
    @SerializedName("cat") val cat: Int,
    @SerializedName("count") val count: Int,
    @SerializedName("url") val url: String,
    @SerializedName("ver") val ver: Int
) {
    val propIdValue: Int get() = id
    val catCode: Int get() = cat
    val countValue: Int get() = count
    val urlValue: String get() = url
    val version: Int get() = ver

    /**
     * True only for category code 0; no other category value is checked here.
     */
    fun isCatZero(): Boolean {
        return cat == 0
    }

    override fun toString(): String {
        return "PropResInfo(id=$id, cat=$cat, count=$count, url=$url, ver=$ver)"
    }
}
