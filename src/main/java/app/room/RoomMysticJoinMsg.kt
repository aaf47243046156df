package app.room

import com.google.gson.annotations.SerializedName

/**
 * 神秘人进场
 */
data class RoomMysticJoinMsg(
    @SerializedName("name") val name: String,
    @SerializedName("resource") val resource: String,
    @SerializedName("resource_id") val resId: Int
)
