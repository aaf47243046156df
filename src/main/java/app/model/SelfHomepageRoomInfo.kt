/*
 * Carries the room id from the "room_id" key as a string.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class SelfHomepageRoomInfo(
    @SerializedName("room_id")
    val roomId: String
)
