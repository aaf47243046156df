/*
 * Caches conversation group info by groupNumber, with single and bulk replacing inserts, a lookup
 * by a list of ids, and single or full deletes.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.chat.entity.ConvGroupInfo

@Dao
interface ConvGroupDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertConvGroups(groupBriefList: List<ConvGroupInfo>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertConvGroup(groupBriefList: ConvGroupInfo)

    /**
     * Ids with no row are simply absent from the result list.
     */
    @Query("SELECT * FROM ConvGroupInfo WHERE groupNumber IN (:ids)")
    fun getConvGroupsByIds(ids: List<String>): List<ConvGroupInfo>

    @Query("DELETE FROM ConvGroupInfo")
    fun deleteAllConvGroups()

    @Query("DELETE FROM ConvGroupInfo WHERE groupNumber = :groupId")
    fun deleteConvGroup(groupId: String)
}
