/*
 * Parsed result of reporting a screen share.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * @描述： 上报分享屏幕结果
 */
data class ReportScreenShareResult(
    @SerializedName("stop") val stopShare: Boolean?
) {
    /**
     * Null when the response lacks the stop key.
     */
    val stopFlag: Boolean? get() = stopShare
}
