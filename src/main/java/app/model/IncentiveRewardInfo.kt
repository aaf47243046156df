/*
 * Gson-mapped reward popup flag and remaining quota counts.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and absent keys stay false
 * or 0.
 */
data class IncentiveRewardInfo(
    @SerializedName("show_reward_ad_popup")
    val showRewardAdPopup: Boolean = false,

    @SerializedName("basic_remaining")
    val balance: Int = 0,

    @SerializedName("reward_quota_balance")
    val rewardQuotaBalance: Int = 0
)
