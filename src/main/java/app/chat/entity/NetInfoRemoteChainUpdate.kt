/*
 * Room entity holding a request's response-side fields: HTTP status, host name, and remote chain
 * cost and lost values, all nullable.
 */
package app.chat.entity

import androidx.room.Entity

@Entity
data class NetInfoRemoteChainUpdate(
        val requestId: String,
        val httpStatusCode: Int?,
        val hostName: String?,
        val remoteChainCost: Int?,
        val remoteChainLost: Int?
)
