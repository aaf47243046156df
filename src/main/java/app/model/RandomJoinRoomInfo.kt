/*
 * Holds the room id returned, which is null when the response leaves it out.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class RandomJoinRoomInfo(
    @SerializedName("room_id") val roomId: String? = null
) {
    val roomIdValue: String? get() = roomId
}
