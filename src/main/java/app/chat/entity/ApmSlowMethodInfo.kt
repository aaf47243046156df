/*
 * Room row for one slow-method sample keyed by time with an Int cost; two samples with equal times
 * collide on the key.
 */
package app.chat.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "ApmSlowMethodInfo")
data class ApmSlowMethodInfo(
        @SerializedName("time")
        @PrimaryKey
        val time: Long,
        @SerializedName("cost")
        val cost: Int
)
