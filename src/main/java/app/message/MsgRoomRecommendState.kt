package app.message

import app.user.info.BasicUserInfo

/**
 * 房间聊天推荐房间数据
 */
data class MsgRoomRecommendState(
    val roomId: String,
    var users: List<BasicUserInfo>,
    var roomMemberNum: Int,
    val report: String?, //该房间推荐上报数据,可能为null
)
