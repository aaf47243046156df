/*
 * Bundles a room list, optional closed room ids and a refresh flag.
 */
package app.room.home

import com.solvotec.room.home.RoomHomeItem

data class RoomHomeListWaiteUpdateState(
    val roomList: List<RoomHomeItem>,
    val closedRoomIds: List<String>?,
    val refresh: Boolean,
)
