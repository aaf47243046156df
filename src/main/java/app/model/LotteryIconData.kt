/*
 * Pairs a lottery icon's type and image with the LotteryConfig read from the JSON key status.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class LotteryIconData(
    @SerializedName("type")
    val type: Int,
    @SerializedName("icon")
    val pic: String,
    @SerializedName("status")
    val status: LotteryConfig
) {
    /**
     * These getters and config return fields unchanged; getStatusValue and config give the same
     * object.
     */
    fun getTypeValue(): Int = type
    fun getStatusValue(): LotteryConfig = status
    val config: LotteryConfig get() = status
}
