/*
 * Gson model of a video resolution given as width and height, with an associated count.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class RoomVideoResolutionInfo(
    @SerializedName("count")
    val count: Int,
    @SerializedName("width")
    val width: Int,
    @SerializedName("height")
    val height: Int
)
