/*
 * Room table row for a decoration, keyed by an integer identity, holding its path, source file and
 * update time.
 */
package app.chat.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "DecorateInfo"
)
class DecorateInfo (
    @PrimaryKey
    val identity: Int,
    val updateTime: Long,
    val path: String,
    val isFirstLoad: Boolean,
    val sourceFileName: String
)
