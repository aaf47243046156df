/*
 * Room row for one ANR event, keyed by its time; Gson uses the same field name.
 */
package app.chat.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "ApmAnrInfo")
data class ApmAnrInfo(
    @SerializedName("time")
    @PrimaryKey
    val time: Long
)
