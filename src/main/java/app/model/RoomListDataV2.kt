/*
 * Gson-mapped room list page holding open rooms and ids of closed rooms; both are nullable, and
 * the Value getters return these same lists.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class RoomListDataV2(
    @SerializedName("rooms") val rooms: List<RoomListInfo>?,
    @SerializedName("closed") val closedRoomIds: List<String>?
) {
    val roomsValue: List<RoomListInfo>? get() = rooms
    val closedRoomIdsValue: List<String>? get() = closedRoomIds
}
