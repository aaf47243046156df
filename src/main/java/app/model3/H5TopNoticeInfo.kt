/*
 * Holds a notice parsed by Gson: a jump url, delay and show durations in milliseconds, a deadline,
 * and an optional displaySeconds.
 */
package app.model3

import com.google.gson.annotations.SerializedName

data class H5TopNoticeInfo(
    @SerializedName("jump_url")
    val url: String,
    @SerializedName("latency_ms")
    val delayDuration: Int,
    @SerializedName("duration_ms")
    val showDuration: Int,
    @SerializedName("deadline")
    val deadline: Long,
    @SerializedName("display_seconds")
    val displaySeconds: Int? = null
)
