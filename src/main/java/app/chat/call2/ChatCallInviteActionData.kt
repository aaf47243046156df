package app.chat.call2

/**
 * Every field has a default, so a no-argument instance is valid.
 */
data class ChatCallInviteActionData(
    // 数据所属房间
    val roomId: String = "",
    // 邀请Id
    val inviteId: Int = 0,
    // 被邀请的人昵称
    val nickName: String = "",
    // 是否是视频通话 false为语音通话
    val isVideoCall: Boolean = false,
    // 被邀请人的身份ID
    val userId: String = "",
)
