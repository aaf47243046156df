package app.room

import com.google.gson.annotations.SerializedName

/**
 * RoomPetRemindMsgInfo — pet reminder message.
 */
data class RoomPetRemindMsgInfo(
    @SerializedName("msg")
    val msg: String? = null,
)
