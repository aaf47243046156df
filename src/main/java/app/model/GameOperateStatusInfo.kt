/*
 * Gson model of a game's support, relationship and unlock state, its unlock and current round
 * counts, and an optional interaction block.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * The three flags default to false and the other fields to null.
 */
data class GameOperateStatusInfo(
    @SerializedName("supported")
    val supported: Boolean = false,
    @SerializedName("has_relationship")
    val hasRelationShip: Boolean = false,
    @SerializedName("unlocked")
    val unlocked: Boolean = false,
    @SerializedName("unlock_round_count")
    val unlockRoundCount: Int? = null,
    @SerializedName("current_round_count")
    val currentRoundCount: Int? = null,
    @SerializedName("interaction")
    val interaction: GameOperateInteractionInfo? = null,
)
