package app.model

/**
 * @描述： 打开房间公告提示
 */
data class MsgOpenRoomNotice(val data: Any? = null)
