/*
 * Room access to the block list keyed by identity, with single and bulk replacing inserts,
 * lookups, and single or full deletes.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.chat.entity.BlackUser

@Dao
interface BlackUserDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBlackUsers(blackUserList: List<BlackUser>)

    /**
     * Returns only the identity column, not whole BlackUser rows.
     */
    @Query("SELECT identity FROM BlackUser")
    fun getAll(): List<String>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBlackUser(blackUser: BlackUser)

    /**
     * Null when no row has that identity.
     */
    @Query("SELECT * FROM BlackUser WHERE identity = :id")
    fun getBlackUserById(id: String): BlackUser?

    @Query("DELETE FROM BlackUser WHERE identity=:id")
    fun deleteBlackUserById(id: String)

    @Query("DELETE FROM BlackUser")
    fun deleteAllBlackUsers()
}
