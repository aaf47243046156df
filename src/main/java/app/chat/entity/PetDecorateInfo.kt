/*
 * Room entity for table LoveManorPetDecorateInfo, keyed by the string resId, holding a stored
 * path, source file name and update time.
 */
package app.chat.entity

import androidx.room.PrimaryKey
import androidx.room.Entity

@Entity(tableName = "LoveManorPetDecorateInfo")
class PetDecorateInfo(
        @PrimaryKey
        val resId: String,
        val updateTime: Long,
        val path: String,
        val sourceFileName: String
)
