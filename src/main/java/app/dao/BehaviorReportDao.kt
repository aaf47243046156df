/*
 * Room access to queued behavior reports. Reports are inserted in bulk, read at most 100 at a
 * time, deleted by id, and have their status changed through a partial entity.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.chat.entity.BehaviorReportInfo
import app.chat.entity.BehaviorReportInfoStatusChange

@Dao
interface BehaviorReportDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBehaviorReports(infoList: List<BehaviorReportInfo>)

    /**
     * Both reads stop at 100 rows without any ordering. The status read uses status 2 when no
     * argument is given.
     */
    @Query("SELECT * FROM BehaviorReportInfo LIMIT 100")
    fun getAllBehaviorReports(): List<BehaviorReportInfo>?

    @Query("SELECT * FROM BehaviorReportInfo WHERE status = :normalStatus LIMIT 100")
    fun getBehaviorReportsByStatus(normalStatus: Int = 2): List<BehaviorReportInfo>?

    @Query("DELETE FROM BehaviorReportInfo WHERE id in (:ids)")
    fun deleteBehaviorReportsByIds(ids: List<Int>)

    //按部分实体更新记录
    @Update(entity = BehaviorReportInfo::class)
    fun updateBehaviorReportStatus(vararg info: BehaviorReportInfoStatusChange)
}
