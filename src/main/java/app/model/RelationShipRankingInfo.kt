/*
 * Gson-mapped ranking entry with id, current value (JSON "ranking_value") and upgrade value, all
 * nullable Ints.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class RelationShipRankingInfo(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("ranking_value")
    val currentRankingValue: Int?,
    @SerializedName("upgrade_value")
    val upgradeValue: Int?
) {
    /**
     * Both Alias getters pass their field through unchanged, null included.
     */
    val currentRankingValueAlias: Int? get() = currentRankingValue
    val upgradeValueAlias: Int? get() = upgradeValue
    override fun toString(): String =
        "RelationShipSimpleData(id=$id, currentRankingValue=$currentRankingValue, upgradeValue=$upgradeValue)"
}
