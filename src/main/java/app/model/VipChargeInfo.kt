/*
 * Gson-mapped VIP purchase data: product sets, tips, discount props, and the user's VIP flag and
 * expiry, which isVipValid checks against server time.
 */
package app.model

import com.google.gson.annotations.SerializedName
import app.helper.TimeFormatHelper

data class VipChargeInfo(
    @SerializedName("type")
    val setData: List<VipProductSetInfo>,
    @SerializedName("tips")
    var tips: String? = null,
    @SerializedName("is_vip")
    val isVip: Int = 0,
    @SerializedName("vip_expire")
    val vipExpireTime: Int = 0,
    @SerializedName("discount_props")
    val discountPropInfo: VipDiscountPropInfo? = null
) {
    fun isVipValid(): Boolean {
        val isVip = isVip == 1
        // The flag must be exactly 1, and equal times still count: with expiry 1000 and server
        // time 1000 the result is true, and with server time 1001 it is false.
        return isVip && vipExpireTime >= TimeFormatHelper.getServerTimeSeconds()
    }
}
