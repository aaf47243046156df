package app.model2

import app.user.info.BasicUserInfo
import o8.c_2

/**
 * Same fields as RoomRecommendMsgInfo plus displaySeconds, and every field may be null.
 */
data class RoomRecommendNoticeMsgInfo(
    @c_2("room_id")
    val roomId: String? = null,
    @c_2("users")
    val users: List<BasicUserInfo>? = emptyList(),
    @c_2("report")
    val report: String? = null,
    @c_2("display_seconds")
    val displaySeconds: Int? = null,
    @c_2("member_num")
    val roomMemberNum: Int? = null
)
