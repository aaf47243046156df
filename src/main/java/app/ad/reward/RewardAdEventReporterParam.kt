/*
 * Bundles the identifiers and log tag that RewardAdEventCallback attaches to every event.
 */
package app.ad.reward

data class RewardAdEventReporterParam(
    val eventId: String,
    val scene: String,
    val codeId: String,
    val tag: String,
    val sdkName: String
)
