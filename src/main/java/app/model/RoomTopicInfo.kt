package app.model

import com.google.gson.annotations.SerializedName

/**
 * 房间话题信息数据类。
 */
data class RoomTopicInfo(
    @field:SerializedName("topics")
    val topics: List<String>,
    @field:SerializedName("type")
    val roomTypeId: Int
)
