/*
 * Holds a day count and a greeting count parsed from JSON.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class GreetStatisticsInfo(
    @SerializedName("days")
    val days: Int,
    @SerializedName("count")
    val count: Int
) {
    val daysValue: Int get() = days
    val countValue: Int get() = count
}
