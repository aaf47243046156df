/*
 * Room entity pairing a requestId with a connection end time, named like the matching
 * NetInfoRecord column.
 */
package app.chat.entity

import androidx.room.Entity

@Entity
data class NetInfoConnectEndUpdate(
        val requestId: String,
        val connectEndTime: Long
)
