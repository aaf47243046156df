package app.model

import o8.c_2

/**
 * 房间话题数据模型。
 */
data class RoomTopicData(
    @field:c_2("topic")
    val roomTopic: String
)
