/*
 * Gson entry linking a user identity to a room ID, which may be absent.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class BatchUserRoomInfo(
    @SerializedName("identity")
    val identity: String,
    @SerializedName("room_id")
    val roomId: String? = null
)
