/*
 * Carries profile visitor statistics parsed by Gson from the JSON keys in the annotations.
 */
package app.model2

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so stats stays null when absent.
 */
data class UserVisitorsData(
        @SerializedName("user_count")
        val visitCount: Int = 0,
        @SerializedName("vip")
        val isVip: Boolean = false,
        @SerializedName("last")
        val isLast: Boolean = false,
        @SerializedName("stats") val stats: List<UserVisitorItem>? = null
)
