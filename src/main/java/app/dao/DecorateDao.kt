/*
 * Tracks decoration entries by numeric identity and by path. It offers replacing inserts, lookups,
 * deletes, and two single-column updates for updateTime and sourceFileName.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.chat.entity.DecorateInfo

@Dao
interface DecorateDao {
    /**
     * Null when the id has no row.
     */
    @Query("SELECT * FROM DecorateInfo WHERE identity = :id")
    fun getDecorateById(id: Int): DecorateInfo?

    @Query("SELECT * FROM DecorateInfo WHERE path = :path")
    fun getDecorateByPath(path: String): DecorateInfo?

    @Query("SELECT * FROM DecorateInfo")
    fun getAllDecorates(): List<DecorateInfo>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDecorate(decorateInfo: DecorateInfo)

    /**
     * This update and the one below touch one column and leave the rest of the row as is. An
     * unknown id changes nothing.
     */
    @Query("UPDATE DecorateInfo SET updateTime=:decorateUpdateTime WHERE identity=:decorateId")
    fun updateDecorateTime(decorateId: Int, decorateUpdateTime: Long)

    @Query("UPDATE DecorateInfo SET sourceFileName=:sourceName WHERE identity=:id")
    fun updateDecorateSourceFileName(id: Int, sourceName: String)

    @Query("DELETE FROM DecorateInfo WHERE identity=:id")
    fun deleteDecorate(id: Int)
}
