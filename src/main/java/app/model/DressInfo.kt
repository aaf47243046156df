/*
 * Describes one dress item parsed from JSON by Gson, with flags that read its category and whether
 * it is in use.
 */
package app.model

import com.google.gson.annotations.SerializedName

class DressInfo(
    @SerializedName("id")
    val id: Int,
    @SerializedName("dress_id")
    val dressId: Int,
    @SerializedName("cat")
    val cat: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("thumbnail")
    val thumbnail: String,
    @SerializedName("resource")
    val resource: List<String>,
    @SerializedName("cacheable")
    val cacheable: Int,
    @SerializedName("use")
    val use: Int,
    @SerializedName("scene")
    val scene: List<Int>,
) {

    /**
     * Only cat 0 is default and only 1 is special, so any other cat value makes both flags false.
     */
    val isDefaultCat: Boolean get() = cat == 0

    val isSpecialCat: Boolean get() = cat == 1

    fun isUsed(): Boolean {
        return use == 1
    }
}
