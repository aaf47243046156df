/*
 * Room entity pairing a requestId with a connection start time, named like the matching
 * NetInfoRecord column.
 */
package app.chat.entity

import androidx.room.Entity

@Entity
data class NetInfoConnectStartUpdate(
        val requestId: String,
        val connectStartTime: Long,
)
