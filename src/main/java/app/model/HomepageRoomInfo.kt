package app.model

import o8.c_2

/**
 * 首页房间信息
 */
data class HomepageRoomInfo(
    @c_2("member_num") val memberCount: Int,
    @c_2("room_id") val roomId: String,
    @c_2("show_topic") val showTopic: String,
    @c_2("countrys") val countryList: List<String>
)
