/*
 * Holds one discounted VIP product prop: its id, count and picture URL.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class VipProductDiscountPropInfo(
    @SerializedName("id")
    var propId: Int,
    @SerializedName("num")
    var num: Int,
    @SerializedName("pic")
    var picUrl: String
)
