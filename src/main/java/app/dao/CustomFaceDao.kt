/*
 * Keeps each user's custom faces, newest updateTime first. Reads come either as a one-off list or
 * as LiveData that Room refreshes when the table changes.
 */
package app.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.chat.entity.CustomFaceInfo

@Dao
interface CustomFaceDao {
    @Query("SELECT * FROM CustomFaceInfo WHERE userId=:userId ORDER BY updateTime DESC")
    fun getCustomFaces(userId: String): List<CustomFaceInfo>?

    @Query("SELECT count(*) FROM CustomFaceInfo WHERE userId=:userId")
    fun countCustomFaces(userId: String): Int?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCustomFace(customFaceInfo: CustomFaceInfo)

    @Query("SELECT * FROM CustomFaceInfo WHERE userId=:userId ORDER BY updateTime DESC")
    fun observeCustomFaces(userId: String): LiveData<List<CustomFaceInfo>>?

    @Query("DELETE FROM CustomFaceInfo WHERE identity=:id")
    fun deleteCustomFace(id: String)

    /**
     * A larger updateTime moves the face earlier in the DESC order of both reads; a face at 200
     * sorts before one at 100.
     */
    @Query("UPDATE CustomFaceInfo SET updateTime=:updateTime WHERE identity=:id")
    fun updateCustomFaceTime(id: String, updateTime: Long)
}
