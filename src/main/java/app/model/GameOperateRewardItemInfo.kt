/*
 * Gson-mapped reward entry whose fields are all nullable with null defaults, so a JSON key that is
 * absent leaves its field null.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class GameOperateRewardItemInfo(
    @SerializedName("game_round_count")
    val gameRoundCount: Int? = null,
    @SerializedName("gift_image")
    val rewardPic: String? = null,
    @SerializedName("relationship_id")
    val relationshipId: Int? = null,
    @SerializedName("discount_text")
    val discountText: String? = null
) {
    /**
     * The Alias getters have no backing field of their own; each returns its source field
     * unchanged, including null.
     */
    val gameRoundCountAlias: Int? get() = gameRoundCount
    val rewardPicAlias: String? get() = rewardPic
    val discountTextAlias: String? get() = discountText

    override fun toString(): String =
        "GameOperateStatusRewardsItemInfo(gameRoundCount=$gameRoundCount, rewardPic=$rewardPic, relationshipId=$relationshipId, discountText=$discountText)"
}
