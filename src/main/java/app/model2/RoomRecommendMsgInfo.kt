package app.model2

import app.user.info.BasicUserInfo
import o8.c_2

/**
 * Every field is nullable, so callers must check each one before use.
 */
data class RoomRecommendMsgInfo(
    @c_2("room_id")
    val roomId: String? = null,
    @c_2("users")
    val users: List<BasicUserInfo>? = emptyList(),
    @c_2("report")
    val report: String? = null,
    @c_2("member_num")
    val roomMemberNum: Int? = null
)
