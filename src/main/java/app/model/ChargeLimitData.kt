package app.model

import com.google.gson.annotations.SerializedName

data class ChargeLimitData(
    @SerializedName("daily")
    val daily: Int,

    @SerializedName("monthly")
    val monthly: Int,

    @SerializedName("isUnderage")
    val isUnderage: Boolean
) {
    /**
     * Only 1 means limited; 0 or any other value means not limited.
     */
    fun isMonthlyLimited() = monthly == 1
    fun isDailyLimited() = daily == 1
}
