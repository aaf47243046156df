/*
 * Holds a screen share's status code, the sharer's identity and its type.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class RoomScreenShareInfo(
    @SerializedName("status") val status: Int,
    @SerializedName("identity") val sharingUserId: String,
    @SerializedName("type") val type: Int
) {
    /**
     * Only status 0 counts as stopped.
     */
    fun isStopped() = status == 0
}
