/*
 * Wraps the nullable JSON "room_list" array of RoomVoiceChangerInfo entries, exposed as list.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class RoomVoiceChangerList(
    @SerializedName("room_list")
    val list: List<RoomVoiceChangerInfo>?,
) {
    override fun toString(): String =
        "RoomVoiceChangerList(list=$list)"

}
