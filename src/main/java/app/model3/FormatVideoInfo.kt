/*
 * Holds video format metadata from JSON; each value is nullable, so Gson leaves it null when the
 * key is absent or null.
 */
package app.model3

import com.google.gson.annotations.SerializedName

data class FormatVideoInfo(
    @SerializedName("audioSampleRate")
    val audioSampleRate: Int?,
    @SerializedName("bitrate")
    val bitrate: Int?,
    @SerializedName("duration")
    val duration: Long?,
    @SerializedName("fileSize")
    val fileSize: Long?,
    @SerializedName("fps")
    val fps: Float?,
    @SerializedName("height")
    val height: Int?,
    @SerializedName("width")
    val width: Int?
)
