package app.model

import o8.c_2

/**
 * 激励视频奖励发放结果
 */
data class RewardAdGrantResult(
    @c_2("granted") val granted: Boolean = false,
) {
    val isGranted: Boolean get() = granted
}
