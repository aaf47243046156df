/*
 * Stores a user's alias as both a Gson model and a Room table row.
 */
package app.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * identity is the primary key, so each identity has at most one alias row.
 */
@Entity(tableName = "UserAliasInfo")
data class UserAliasInfo(
        @PrimaryKey
        @SerializedName("identity")
        val identity: String,

        @SerializedName("alias")
        val alias: String
) {
    val identityValue: String get() = identity
    val aliasValue: String get() = alias
}
