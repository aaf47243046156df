/*
 * Stores a per-identity auto-translate switch. setAutoTranslateOpen changes only isOpen and does
 * nothing for an identity without a row, so that row must be inserted first.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.chat.entity.UserAutoTranslate

@Dao
interface UserAutoTranslateDao {
    @Query("SELECT * FROM UserAutoTranslate WHERE identity = :id")
    fun getAutoTranslate(id: String): UserAutoTranslate?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAutoTranslate(userAutoTranslate: UserAutoTranslate)

    @Query("UPDATE UserAutoTranslate SET isOpen=:isOpen WHERE identity=:id")
    fun setAutoTranslateOpen(id: String, isOpen: Boolean)
}
