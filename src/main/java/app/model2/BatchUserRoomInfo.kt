package app.model2

import o8.c_2

/**
 * identity is required and non-null, while roomId defaults to null.
 */
data class BatchUserRoomInfo(
    @c_2("identity")
    val identity: String,
    @c_2("room_id")
    val roomId: String? = null
)
