/*
 * Room entity holding a request's call-start fields: network type, start time, and nullable
 * interface and service names, named as in NetInfoRecord.
 */
package app.chat.entity

import androidx.room.Entity

@Entity
data class NetInfoCallStartUpdate(
        val requestId: String,
        val networkTye: Int,
        val callStartTime: Long,
        val interfaceName: String?,
        val serviceName: String?,
)
