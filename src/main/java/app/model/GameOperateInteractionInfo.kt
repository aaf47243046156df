/*
 * Gson model of a game interaction's free-gift text, game count, rewards and remaining invite
 * count; each field is nullable and defaults to null, so a missing key leaves it null.
 */
package app.model

import app.model2.MultiLangStrInfo
import com.google.gson.annotations.SerializedName

data class GameOperateInteractionInfo(
    @SerializedName("free_gift_content")
    val freeGiftContent: MultiLangStrInfo? = null,
    @SerializedName("game_count")
    val gameCount: Int? = null,
    @SerializedName("rewards")
    val rewards: List<GameOperateRewardItemInfo>? = null,
    @SerializedName("invite_count_remain")
    val remainingInviteCount: Int? = null
) {
    /**
     * Read-only aliases that return the matching constructor properties unchanged.
     */
    val freeGift: MultiLangStrInfo? get() = freeGiftContent
    val rewardList: List<GameOperateRewardItemInfo>? get() = rewards
    val remainingInvites: Int? get() = remainingInviteCount
}
