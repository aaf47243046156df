package app.room

import app.model.KaraokeQueueUserInfo
import com.google.gson.annotations.SerializedName

/**
 * One karaoke queue entry; a missing "managing" field reads as false.
 */
data class RoomKaraokeQueueMemberInfo(
    @SerializedName("index") val index: Int,
    @SerializedName("managing") val managing: Boolean = false,
    @SerializedName("user") val user: KaraokeQueueUserInfo
)
