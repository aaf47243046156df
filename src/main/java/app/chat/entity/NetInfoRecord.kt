package app.chat.entity

import V0.Q_2
import V0.t_2

/**
 * Only requestId must be given; every other field defaults to null and status to 0, so a record
 * can start from requestId alone.
 */
@t_2(tableName = "NetInfoRecord")
data class NetInfoRecord(
        @Q_2
        val requestId: String,
        val callStartTime: Long? = null,
        val callEndTime: Long? = null,
        val networkTye: Int? = null,
        val serviceName: String? = null,
        val interfaceName: String? = null,
        val httpStatusCode: Int? = null,
        val busStatusCode: Int? = null,
        val hostName: String? = null,
        val remoteChainCost: Int? = null,
        val remoteChainLost: Int? = null,
        val connectStartTime: Long? = null,
        val connectEndTime: Long? = null,
        val status: Int = 0
)
