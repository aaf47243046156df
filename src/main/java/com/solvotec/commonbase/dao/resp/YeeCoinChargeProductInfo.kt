package com.solvotec.commonbase.dao.resp

import com.google.gson.annotations.SerializedName

/**
 * One yee-coin top-up product: its price, the coins it gives and the bonus on top. isSelected is
 * the list's own mark, not from the server.
 */
data class YeeCoinChargeProductInfo(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("price") val price: Int = 0,
    @SerializedName("yeecoin") val yeeCoinCount: Int = 0,
    @SerializedName("bonus") val bonusCount: Int = 0,
    @SerializedName("subtitle") val subtitle: String = "",
    @SerializedName("time") val time: Int = 0,
    @SerializedName("is_show_tip") val isShowTip: Boolean = false,
    @SerializedName("rate_tip") val rateTip: String = "",
    var isSelected: Boolean = false,
) {
    val productId: Int get() = id
}
