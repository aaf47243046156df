package app.model2

import o8.c_2

/**
 * Either list defaults to null, so callers need a fallback for both.
 */
data class BatchUserOnlineStatusResult(
    @c_2("online")
    val onlineUserIds: List<String>? = null,
    @c_2("user_room")
    val roomList: List<BatchUserRoomInfo>? = null
)
