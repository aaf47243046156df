/*
 * Stores pet decorations in LoveManorPetDecorateInfo. The string resId keys lookups, updates and
 * deletes, and there is also a lookup by path. Inserts replace on conflict.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.chat.entity.PetDecorateInfo

@Dao
interface LoveManorPetDecorateDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPetDecorate(loveManorPetDecorateInfo: PetDecorateInfo)

    /**
     * Reads every row with no limit or ordering.
     */
    @Query("SELECT * FROM LoveManorPetDecorateInfo")
    fun getAllPetDecorates(): List<PetDecorateInfo>?

    @Query("SELECT * FROM LoveManorPetDecorateInfo WHERE resId = :id")
    fun getPetDecorateById(id: String): PetDecorateInfo?

    @Query("SELECT * FROM LoveManorPetDecorateInfo WHERE path = :path")
    fun getPetDecorateByPath(path: String): PetDecorateInfo?

    @Query("UPDATE LoveManorPetDecorateInfo SET updateTime=:decorateUpdateTime WHERE resId=:id")
    fun updatePetDecorateTime(id: String, decorateUpdateTime: Long)

    /**
     * Only sourceFileName changes; an unknown resId leaves the table unchanged.
     */
    @Query("UPDATE LoveManorPetDecorateInfo SET sourceFileName=:sourceName WHERE resId=:id")
    fun updatePetSourceFileName(id: String, sourceName: String)

    /**
     * Removes the rows with that resId, if any.
     */
    @Query("DELETE FROM LoveManorPetDecorateInfo WHERE resId=:id")
    fun deletePetDecorate(id: String)
}
