package app.room.broadcast

/**
 * Pairs a notice UI state with its priority and time.
 */
data class RoomTopBroadcastState(val priority: Int, val time: Long, val uiState: NoticeState)
