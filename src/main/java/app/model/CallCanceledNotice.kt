package app.model

import o8.c_2

/**
 * 通话取消通知类
 */
data class CallCanceledNotice(
    @c_2("room_id") val roomId: String,
    @c_2("type") val type: Int
) {
    /**
     * Only type 1 counts as a user cancel; every other type returns false.
     */
    val isCanceledByUser: Boolean get() = type == 1
}
