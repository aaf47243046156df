/*
 * Room access to three performance-monitoring tables: slow methods, ANRs and start-up info. Each
 * table has a replacing insert, a read of all rows and a delete of all rows. No delete here is
 * selective, so rows inserted between a read and its delete are removed too.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.chat.entity.ApmAnrInfo
import app.chat.entity.ApmSlowMethodInfo
import app.chat.entity.ApmStartUpInfo

@Dao
interface ApmDao {
    /**
     * REPLACE overwrites a row whose key already exists instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSlowMethodInfo(info: ApmSlowMethodInfo)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAnrInfo(info: ApmAnrInfo)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertStartUpInfo(info: ApmStartUpInfo)

    @Query("SELECT * FROM ApmSlowMethodInfo")
    fun getSlowMethodInfos(): List<ApmSlowMethodInfo>?

    @Query("SELECT * FROM ApmAnrInfo")
    fun getAnrInfos(): List<ApmAnrInfo>?

    @Query("SELECT * FROM ApmStartUpInfo")
    fun getStartUpInfos(): List<ApmStartUpInfo>?

    @Query("DELETE FROM ApmSlowMethodInfo")
    fun deleteSlowMethodInfos()

    @Query("DELETE FROM ApmAnrInfo")
    fun deleteAnrInfos()

    @Query("DELETE FROM ApmStartUpInfo")
    fun deleteStartUpInfos()
}
