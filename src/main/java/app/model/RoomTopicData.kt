package app.model

import com.google.gson.annotations.SerializedName

/**
 * 房间话题数据模型。
 */
data class RoomTopicData(
    @field:SerializedName("topic")
    val roomTopic: String
)
