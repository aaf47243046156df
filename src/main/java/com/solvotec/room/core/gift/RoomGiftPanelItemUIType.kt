package com.solvotec.room.core.gift

/**
 * Cells of the gift panel; type is the adapter's item view type for that cell.
 */
enum class RoomGiftPanelItemUIType(val type: Int) {
    Panel(0),
    Backpack(1),
    OperateAD(2),
}
