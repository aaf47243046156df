/*
 * Room entity that stores, for each identity, whether auto-translate is on and a guide-show time,
 * with snake-case Gson keys for JSON.
 */
package app.chat.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "UserAutoTranslate")
data class UserAutoTranslate(
    @SerializedName(value = "identity")
    @PrimaryKey
    val identity: String,
    @SerializedName(value = "is_open")
    val isOpen: Boolean,
    @SerializedName(value = "last_show_time")
    val lastShowGuideTime: Long = 0L
)
