package app.chat.entity

import V0.t_2

/**
 * Holds only requestId and busStatusCode, named as the matching NetInfoRecord fields.
 */
@t_2
data class NetInfoBusCodeUpdate(
        val requestId: String,
        val busStatusCode: Int
)
