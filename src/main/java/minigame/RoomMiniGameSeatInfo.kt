/*
 * Holds one grid cell: itemType 0 means empty, 1 means occupied, and seat is one-based.
 */
package minigame

import app.config.DiffItem
import app.model.RoomMiniGameMemberInfo

data class RoomMiniGameSeatInfo(
    override val itemType: Int,
    val seat: Int,
    val player: RoomMiniGameMemberInfo?
) : DiffItem
