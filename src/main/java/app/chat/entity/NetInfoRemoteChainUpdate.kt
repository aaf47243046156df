package app.chat.entity

import V0.t_2

/**
 * Every field besides requestId is nullable, as the same-named NetInfoRecord fields are.
 */
@t_2
data class NetInfoRemoteChainUpdate(
        val requestId: String,
        val httpStatusCode: Int?,
        val hostName: String?,
        val remoteChainCost: Int?,
        val remoteChainLost: Int?
)
