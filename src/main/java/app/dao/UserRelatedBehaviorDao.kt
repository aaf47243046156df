/*
 * Reads and writes one behavior row per identity, replacing it on conflict, and can clear the
 * whole table.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.chat.entity.UserRelatedBehavior

@Dao
interface UserRelatedBehaviorDao {
    /**
     * Null when no row has that identity.
     */
    @Query("SELECT * FROM UserRelatedBehavior WHERE identity=:id")
    fun getUserBehavior(id: String): UserRelatedBehavior?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUserBehavior(userRelatedBehavior: UserRelatedBehavior)

    @Query("DELETE FROM UserRelatedBehavior")
    fun deleteAllUserBehaviors()
}
