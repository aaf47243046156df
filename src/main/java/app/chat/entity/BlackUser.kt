/*
 * Room table of blocked users with one row per identity string, which is the key.
 */
package app.chat.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "BlackUser")
data class BlackUser(
        @PrimaryKey
        val identity: String
)
