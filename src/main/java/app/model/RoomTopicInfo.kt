package app.model

import o8.c_2

/**
 * 房间话题信息数据类。
 */
data class RoomTopicInfo(
    @field:c_2("topics")
    val topics: List<String>,
    @field:c_2("type")
    val roomTypeId: Int
)
