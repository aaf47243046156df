/*
 * Room entity holding a requestId, call end time and status; status defaults to 1 here, while
 * NetInfoRecord defaults it to 0.
 */
package app.chat.entity

import androidx.room.Entity

@Entity
data class NetInfoCallEndUpdate(
        val requestId: String,
        val callEndTime: Long,
        val status: Int = 1,
)
