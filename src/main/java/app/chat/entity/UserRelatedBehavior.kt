/*
 * Room entity keyed by identity that holds a mutable close-risk-behavior time, which defaults to
 * zero when the constructor is called without it.
 */
package app.chat.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "UserRelatedBehavior")
data class UserRelatedBehavior(
    @SerializedName(value = "identity")
    @PrimaryKey
    val identity: String,
    @SerializedName(value = "close_risk_behavior_time")
    var closeRiskBehaviorTime: Int = 0
)
