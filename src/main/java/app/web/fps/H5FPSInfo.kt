/*
 * One per-second WebView frame sample; Gson writes four fields under their @SerializedName keys.
 */
package app.web.fps

import com.google.gson.annotations.SerializedName

data class H5FPSInfo(
    val timestamp: Long,
    @SerializedName("total_frames") val totalFrames: Int,
    val fps: Int,
    @SerializedName("dropped_frames") val droppedFrames: Int,
    @SerializedName("battery-saving_mode") val isSafeBatteryMode: Boolean,
    @SerializedName("battery_level") val currentBatteryCapacity: Int,
)
