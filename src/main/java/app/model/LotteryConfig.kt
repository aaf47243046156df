/*
 * Gson-mapped lottery settings read through helpers: status 1 means active and enabled, and any
 * region other than 1 counts as other.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class LotteryConfig(
    @SerializedName("status")
    val status: Int, // 1 有效
    @SerializedName("region")
    val region: Int,
    @SerializedName("timestamp")
    val adventureEndTime: Long? = null
) {
    fun isActive() = status == 1
    val enabled: Boolean get() = isActive()
    fun isRegionOther() = region != 1
}
