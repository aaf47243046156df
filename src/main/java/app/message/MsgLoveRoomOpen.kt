package app.message

import o8.c_2

/**
 * With its default, MsgLoveRoomOpen() builds with roomId null.
 */
data class MsgLoveRoomOpen(
    @c_2("room_id")
    val roomId: String? = null,
)
