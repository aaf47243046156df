package com.solvotec.room.core.msg

/**
 * Partial-refresh payloads of the room's message list: what changed in a row.
 */
enum class RoomUIMsgRefreshType {
    Follow,
    TextTranslateStatus,
    Content,
}
