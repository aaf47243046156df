/*
 * Provides the same operations as DecorateDao over the LoveManorDecorateInfo table. Rows map to
 * DressDecorateInfo and are keyed by dressId for lookups, updates and deletes, with a second
 * lookup by path.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.chat.entity.DressDecorateInfo

@Dao
interface LoveManorDecorateDao {
    /**
     * The table is named LoveManorDecorateInfo, while the rows it returns are DressDecorateInfo
     * objects.
     */
    @Query("SELECT * FROM LoveManorDecorateInfo")
    fun getAllLoveManorDecorates(): List<DressDecorateInfo>?

    @Query("SELECT * FROM LoveManorDecorateInfo WHERE dressId = :id")
    fun getLoveManorDecorateByDressId(id: Int): DressDecorateInfo?

    @Query("SELECT * FROM LoveManorDecorateInfo WHERE path = :path")
    fun getLoveManorDecorateByPath(path: String): DressDecorateInfo?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLoveManorDecorate(loveManorDecorateInfo: DressDecorateInfo)

    /**
     * This update and the next change only the named column on the row whose dressId matches. No
     * match changes nothing.
     */
    @Query("UPDATE LoveManorDecorateInfo SET updateTime=:decorateUpdateTime WHERE dressId=:id")
    fun updateLoveManorDecorateTime(id: Int, decorateUpdateTime: Long)

    @Query("UPDATE LoveManorDecorateInfo SET sourceFileName=:sourceName WHERE dressId=:id")
    fun updateLoveManorSourceFileName(id: Int, sourceName: String)

    @Query("DELETE FROM LoveManorDecorateInfo WHERE dressId=:id")
    fun deleteLoveManorDecorate(id: Int)
}
