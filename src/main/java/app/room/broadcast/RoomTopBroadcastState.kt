/*
 * Snapshot pairing a priority level and time with a NoticeState.
 */
package app.room.broadcast

data class RoomTopBroadcastState(val priorityLevel: Int, val timeMillis: Long, val uiStateValue: NoticeState)
