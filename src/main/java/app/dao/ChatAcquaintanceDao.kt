/*
 * Stores each user's acquaintances as one row per user and acquaintance pair. updateAcquaintances
 * syncs the stored set to a new list inside one transaction. It deletes the ids that are gone and
 * inserts the new ones, and pairs present in both are left untouched.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.chat.entity.ChatAcquaintanceEntity

@Dao
interface ChatAcquaintanceDao {
    @Query("SELECT acquaintanceId FROM ChatAcquaintance WHERE userId = :userId")
    fun getAcquaintanceIds(userId: String): List<String>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAcquaintances(acquaintances: List<ChatAcquaintanceEntity>)

    @Query("DELETE FROM ChatAcquaintance WHERE userId = :userId AND acquaintanceId IN (:acquaintanceIds)")
    fun deleteAcquaintances(userId: String, acquaintanceIds: List<String>)

    /**
     * Example: stored {a, b, c} and new [b, c, d, d] give toDelete [a] and toInsert [d], since
     * duplicates collapse in the set. An empty new list deletes every acquaintance of the user.
     */
    @Transaction
    fun updateAcquaintances(userId: String, newAcquaintanceIds: List<String>) {
        val currentIds = getAcquaintanceIds(userId).toSet()
        val newIds = newAcquaintanceIds.toSet()

        // 需要删除的ID：存在于currentIds但不存在于newIds中
        val toDelete = currentIds.filterNot { it in newIds }

        // 需要新增的ID：存在于newIds但不存在于currentIds中
        val toInsert = newIds.filterNot { it in currentIds }

        if (toDelete.isNotEmpty()) {
            // Each delete binds at most 100 ids in its IN list; 250 ids run as 100, 100 and 50.
            toDelete.chunked(100).forEach { chunk ->
                deleteAcquaintances(userId, chunk)
            }
        }

        if (toInsert.isNotEmpty()) {
            insertAcquaintances(
                toInsert.map { acquaintanceId ->
                    ChatAcquaintanceEntity(
                        userId = userId,
                        acquaintanceId = acquaintanceId
                    )
                }
            )
        }
    }
}
