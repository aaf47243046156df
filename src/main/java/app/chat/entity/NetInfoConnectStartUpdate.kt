package app.chat.entity

import V0.t_2

/**
 * Holds only requestId and connectStartTime, named as in NetInfoRecord.
 */
@t_2
data class NetInfoConnectStartUpdate(
        val requestId: String,
        val connectStartTime: Long,
)
