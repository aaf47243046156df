/*
 * Room table row for a conversation group, keyed by group number. Gson fills it from the same JSON
 * keys. The avatar list is stored through a string-list type converter. updateTime defaults to the
 * creation time.
 */
package app.chat.entity

import app.storage.StringListConverter
import com.google.gson.annotations.SerializedName
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

@TypeConverters(StringListConverter::class)
@Entity(
    tableName = "ConvGroupInfo",
)
data class ConvGroup(
    @SerializedName("groupNumber")
    @PrimaryKey
    val groupNumber: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("avatars")
    var avatars: List<String>? = null,
    @SerializedName("local_update_time")
    var updateTime: Long = System.currentTimeMillis(),
    @SerializedName("face_url")
    var faceUrl: String? = null,
    @SerializedName("ranking")
    var familyRank: Int? = null,
    @SerializedName("ranking_icon")
    var familyRankUrl: String? = null,
) {
    /**
     * Room ignores this field, so it is set only from JSON and reads back as false after a load
     * from the table.
     */
    @SerializedName("contain_active_room")
    @Ignore
    var containActiveRoom: Boolean? = false

    /**
     * Also not stored, so it resets to false on every database load.
     */
    @SerializedName("contain_un_read_notice")
    @Ignore
    var containUnreadNotice: Boolean? = false
}
