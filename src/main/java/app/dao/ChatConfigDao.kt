/*
 * Saves and loads chat config rows by identity. An insert that conflicts replaces the old row, and
 * an identity with no row reads as null.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.chat.entity.ChatConfigInfo

@Dao
interface ChatConfigDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertChatConfig(chatConfigInfo:ChatConfigInfo)

    @Query("SELECT * FROM ChatConfigInfo WHERE identity = :id")
    fun getChatConfig(id:String): ChatConfigInfo?

}
