/*
 * Room entity keeping one network request's timings and results per requestId in table
 * NetInfoRecord. Every column except requestId and status is nullable with a null default, so a
 * row can be built from the requestId alone.
 */
package app.chat.entity

import androidx.room.PrimaryKey
import androidx.room.Entity

/**
 * The update classes in this package repeat these column names, each for its own subset of fields.
 */
@Entity(tableName = "NetInfoRecord")
data class NetInfoRecord(
        @PrimaryKey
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
