/*
 * Wraps the Gson-mapped "room_list" array, whose list is null when that key is absent.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class GroupRoomList(
    @SerializedName("room_list")
    val data: List<GroupRoomInfo>?,
) {
    override fun toString(): String {
        return "GroupRoomList(data=$data)"
    }
}
