/*
 * Gson-mapped parsed room message with a global flag, sequence number and message type, plus
 * optional extension info, a style array and a priority, all left as raw values.
 */
package app.room

import com.google.gson.JsonArray
import com.solvotec.room.type.RoomMsgType
import com.google.gson.annotations.SerializedName

data class RoomParsedMsg(
    @SerializedName("global")
    val isGlobal: Boolean,
    @SerializedName("seq")
    val seq: Long,
    @SerializedName("type")
    val type: RoomMsgType?,
    @SerializedName("ext_info")
    val extInfoValue: Any? = null,
    @SerializedName("styles")
    val stylesValue: JsonArray? = null,
    @SerializedName("priority")
    val priority: Int? = null
) {
}
