/*
 * Room entity pairing a requestId with a business status code, with field names matching
 * NetInfoRecord columns.
 */
package app.chat.entity

import androidx.room.Entity

/**
 * With no tableName given, Room names this table after the class.
 */
@Entity
data class NetInfoBusCodeUpdate(
        val requestId: String,
        val busStatusCode: Int
)
