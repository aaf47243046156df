/*
 * Holds a nullable room id that Gson reads from the "room_id" key.
 */
package app.message

import com.google.gson.annotations.SerializedName

data class MsgLoveRoomOpen(
    @SerializedName("room_id")
    val roomId: String? = null,
)
