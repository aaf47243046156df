package app.room

import com.google.gson.f_2
import com.solvotec.room.type.RoomMsgType
import com.google.gson.annotations.SerializedName

/**
 * extInfo is untyped, and type, styles and priority may be null.
 */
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
    val stylesValue: f_2? = null,
    @SerializedName("priority")
    val priority: Int? = null
) {
}
