package app.chat.entity

import V0.t_2

/**
 * status defaults to 1 here, while NetInfoRecord.status defaults to 0.
 */
@t_2
data class NetInfoCallEndUpdate(
        val requestId: String,
        val callEndTime: Long,
        val status: Int = 1,
)
