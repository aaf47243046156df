/*
 * One guide step number with one picture per language key; th, vi and id pictures are required,
 * while ar and es may be absent and default to null.
 */
package app.model3

import com.google.gson.annotations.SerializedName

data class FamilyGuideInfo(
    /**
     * 第几步
     * step: 1, 2... 3
     */
    @SerializedName("step") val step: Int,
    /**
     * 中文图片
     */
    @SerializedName("zh") val zhPic: String,
    /**
     * 英文图片
     */
    @SerializedName("en") val enPic: String,
    @SerializedName("th") val thPic: String,
    @SerializedName("vi") val viPic: String,
    @SerializedName("id") val idPic: String,
    @SerializedName("ar") val arPic: String? = null,
    @SerializedName("es") val esPic: String? = null
)
