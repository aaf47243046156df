/*
 * Keeps user aliases keyed by identity. Aliases can be read all at once, singly or several
 * together. They are inserted one or many at a time with replace, and deleted singly, by a list or
 * all together.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.model.UserAliasInfo

@Dao
interface UserAliasDao {
    @Query("SELECT * FROM UserAliasInfo")
    fun getAllUserAliases(): List<UserAliasInfo>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUserAliases(infoLists: List<UserAliasInfo>)

    @Query("DELETE FROM UserAliasInfo")
    fun deleteAllUserAliases()

    @Query("DELETE FROM UserAliasInfo WHERE identity in (:ids)")
    fun deleteUserAliasesByIds(ids: List<String>)

    /**
     * The vararg ids expand into the IN list, so the call returns only rows whose identity is
     * among them.
     */
    @Query("SELECT * FROM UserAliasInfo WHERE identity in(:userIds) ")
    fun getUserAliasesByIds(vararg userIds: String): List<UserAliasInfo>?

    @Query("DELETE FROM UserAliasInfo WHERE identity =:userId")
    fun deleteUserAlias(userId: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUserAlias(aliasInfo: UserAliasInfo)

    /**
     * Null when the user has no alias row.
     */
    @Query("SELECT * FROM UserAliasInfo WHERE identity =:userId ")
    fun getUserAlias(userId: String): UserAliasInfo?
}
