/*
 * Gson-mapped room ranking list whose rankings, also exposed as rankingsValue, may be null.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class RoomRankingList(
    @SerializedName("rankings") val rankings: List<RoomRankingInfo>?
) {
    val rankingsValue: List<RoomRankingInfo>? get() = rankings
}
