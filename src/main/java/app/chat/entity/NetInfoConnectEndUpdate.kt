package app.chat.entity

import V0.t_2

/**
 * Holds only requestId and connectEndTime, named as in NetInfoRecord.
 */
@t_2
data class NetInfoConnectEndUpdate(
        val requestId: String,
        val connectEndTime: Long
)
