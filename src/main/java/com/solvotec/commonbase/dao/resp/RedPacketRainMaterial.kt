/*
 * Holds the visual settings for a red packet rain, read by Gson and passed on as a Parcelable:
 * picture and URL strings for the header, raindrops, hit, miss, progress bar background and an
 * optional end picture, plus a countdown color string and an Int speed.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RedPacketRainMaterial(
    @SerializedName("show")
    val topShowPic: String,
    @SerializedName("raindrop")
    val rainDropUrl: String,
    @SerializedName("hit")
    val hitUrl: String,
    @SerializedName("miss")
    val missUrl: String,
    @SerializedName("progress_bar")
    val progressBarBg: String,
    @SerializedName("countdown_color")
    val countdownColor: String,
    @SerializedName("speed")
    val speed: Int,
    @SerializedName("end_pic")
    val endPic: String?
) : Parcelable {

    /**
     * Uses the serialized key names, except endPic, which keeps the property name and is unquoted,
     * so a null prints as null.
     */
    override fun toString(): String {
        return """
            {
                "show": "$topShowPic",
                "raindrop": "$rainDropUrl",
                "hit": "$hitUrl",
                "miss": "$missUrl",
                "progress_bar": "$progressBarBg",
                "countdown_color": "$countdownColor",
                "speed": $speed,
			    "endPic":$endPic
			}
        """.trimIndent()
    }
}
