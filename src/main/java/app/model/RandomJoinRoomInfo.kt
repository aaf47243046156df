package app.model

import o8.c_2

/**
 * roomId defaults to null, so callers must check it before joining.
 */
data class RandomJoinRoomInfo(
    @c_2("room_id") val roomId: String? = null
) {
    val roomIdValue: String? get() = roomId
}
