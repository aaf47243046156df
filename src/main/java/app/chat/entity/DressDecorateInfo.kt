/*
 * Room entity for table LoveManorDecorateInfo, one row per dressId, holding a stored path, source
 * file name and update time.
 */
package app.chat.entity

import androidx.room.PrimaryKey
import androidx.room.Entity

@Entity(tableName = "LoveManorDecorateInfo")
class DressDecorateInfo(
        @PrimaryKey
        val dressId: Int,
        val updateTime: Long,
        val path: String,
        val sourceFileName: String
)
