/*
 * Gson-mapped record saying whether the group named by the group_number key has a room, per the
 * has_room flag.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class GroupBindRoomInfo(
        @SerializedName("group_number")
        private val groupId: String,
        @SerializedName("has_room")
        private val hasRoom: Boolean
) {
    fun getGroupId() = groupId
    fun getHasRoom() = hasRoom
}
