/*
 * Room table row for a user's custom face image, keyed by identity, with JSON names matching the
 * columns.
 */
package app.chat.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "CustomFaceInfo")
data class CustomFaceInfo(
    @SerializedName("identity")
    @PrimaryKey
    val identity: String,
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("path")
    val path: String,
    @SerializedName("update_time")
    val updateTime: Long
) {
    /**
     * Not stored, so it starts false after every load.
     */
    @Ignore
    var loaded: Boolean = false
}
