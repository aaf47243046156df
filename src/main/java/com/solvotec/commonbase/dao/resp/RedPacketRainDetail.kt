/*
 * Holds one red packet rain, read by Gson and passed on as a Parcelable: its id, start time,
 * duration, codes, display material and optional stuffs. The three status checks compare startTime
 * and startTime + duration with TimeFormatHelper.getServerTimeSeconds(), so their answers follow
 * that clock.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.helper.TimeFormatHelper
import kotlinx.parcelize.Parcelize

@Parcelize
data class RedPacketRainDetail(
    @SerializedName("local_rain_id")
    var rainId: String?,
    @SerializedName("start_time")
    val startTime: Int,
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("codes")
    val codeList: List<String>,
    @SerializedName("material")
    val material: RedPacketRainMaterial,
    @SerializedName("stuffs")
    val stuffs: List<RedPacketStuff>?
) : Parcelable {
    /**
     * Read-only aliases that return the constructor properties unchanged.
     */
    val localRainId: String? get() = rainId
    val materialInfo: RedPacketRainMaterial get() = material
    val startTimeValue: Int get() = startTime
    val durationValue: Int get() = duration
    val stuffList: List<RedPacketStuff>? get() = stuffs


    /**
     * Both bounds are inclusive. With startTime 100 and duration 30, times 100 through 130 are in
     * progress, before 100 isNotStarted holds, and from 131 isExpired holds, so each moment fits
     * exactly one check.
     */
    fun isInProgress(): Boolean {
        val endTime = startTime + duration
        val currentTime = TimeFormatHelper.getServerTimeSeconds()

        if (startTime <= currentTime && currentTime <= endTime) {
            return true
        }

        return false
    }

    fun isNotStarted(): Boolean {
        return startTime > TimeFormatHelper.getServerTimeSeconds()
    }

    /**
     * Builds JSON-like text for logs, leaving out stuffs; a null rainId prints as an empty quoted
     * string.
     */
    override fun toString(): String {
        return """
            {
                "rainId": "${rainId ?: ""}",
                "startTime": $startTime,
                "duration": $duration,
                "codeList": [${codeList.joinToString(separator = ", ") { "\"$it\"" }}],
                "material": $material
            }
        """.trimIndent()
    }

    fun isExpired(): Boolean {
        return TimeFormatHelper.getServerTimeSeconds() > startTime + duration
    }
}
