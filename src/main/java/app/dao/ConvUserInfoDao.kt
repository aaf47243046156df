/*
 * Caches conversation user info by identity, with replacing inserts, lookups by one or many ids,
 * and single or full deletes.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.chat.entity.ConvUserInfo

@Dao
interface ConvUserInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertConvUsers(userInfoList: List<ConvUserInfo>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertConvUser(userInfo: ConvUserInfo)

    /**
     * At most 500 rows come back even when more ids match. Ids with no row are just absent.
     */
    @Query("SELECT * FROM ConvUserInfo WHERE identity IN (:ids) LIMIT 500")
    fun getConvUsersByIds(ids: List<String>): List<ConvUserInfo>

    @Query("DELETE FROM ConvUserInfo WHERE identity = :userId")
    fun deleteConvUserById(userId: String)

    /**
     * Null when no row has that identity.
     */
    @Query("SELECT * FROM ConvUserInfo WHERE identity=:id")
    fun getConvUserById(id: String): ConvUserInfo?

    @Query("DELETE FROM ConvUserInfo")
    fun deleteAllConvUsers()
}
