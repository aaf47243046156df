/*
 * Wraps the optional room object that Gson parses from the "room" field.
 */
package app.model

import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.dao.resp.RoomInfo

data class InteractingRoomData(
    @SerializedName("room")
    val roomInfo: RoomInfo? = null
)
