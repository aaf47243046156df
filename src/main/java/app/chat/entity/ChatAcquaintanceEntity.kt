package app.chat.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index allows each userId/acquaintanceId pair only once, despite the generated id.
 */
@Entity(
    tableName = "ChatAcquaintance",
    indices = [Index(value = ["userId", "acquaintanceId"], unique = true)]
)
data class ChatAcquaintanceEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val userId: String,
    val acquaintanceId: String,
) {
}
