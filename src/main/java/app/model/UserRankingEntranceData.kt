/*
 * Gson wrapper for user ranking entrance entries, where items is null if absent.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class UserRankingEntranceData(
    @SerializedName("items")
    val items: List<UserRankingEntranceItem>?
)
