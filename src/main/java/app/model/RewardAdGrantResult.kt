/*
 * Parsed result of granting a reward for a video ad.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * 激励视频奖励发放结果
 */
data class RewardAdGrantResult(
    @SerializedName("granted") val granted: Boolean = false,
) {
    /**
     * Alias of granted, which defaults to false.
     */
    val isGranted: Boolean get() = granted
}
