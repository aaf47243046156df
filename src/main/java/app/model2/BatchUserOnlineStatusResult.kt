/*
 * Gson batch status result holding online user IDs and per-user room entries; both lists are
 * nullable.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class BatchUserOnlineStatusResult(
    @SerializedName("online")
    val onlineUserIds: List<String>? = null,
    @SerializedName("user_room")
    val roomList: List<BatchUserRoomInfo>? = null
)
