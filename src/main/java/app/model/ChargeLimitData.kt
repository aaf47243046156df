/*
 * Gson-mapped charge limits with boolean views over the raw values.
 */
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
     * Only exactly 1 counts as limited; 0 or 2 read false.
     */
    val isMonthlyLimited: Boolean get() = monthly == 1
    val isDailyLimited: Boolean get() = daily == 1
    val isUnderageValue: Boolean get() = isUnderage
}
