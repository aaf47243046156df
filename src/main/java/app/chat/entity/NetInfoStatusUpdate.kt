/*
 * Room entity pairing a request id with an integer status.
 */
package app.chat.entity

import androidx.room.Entity

@Entity
data class NetInfoStatusUpdate(
    val requestId: String,
    val status: Int
)
