package app.chat.entity

import V0.Entity
import V0.Ignore
import V0.PrimaryKey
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
     * Runtime-only flag, not stored; each instance read from the table starts as false.
     */
    @Ignore
    var loaded: Boolean = false
}
