/*
 * Gson-mapped discount package flags for showing a dialog and entrance, plus an optional banner
 * URL.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class DiscountPackageEntrance(
    @SerializedName("alter")
    var isShowDialog: Boolean,
    @SerializedName("entrance")
    val isShowEntrance: Boolean,
    @SerializedName("banner_pic_url")
    val bannerPicUrl: String?
)
