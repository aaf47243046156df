package app.chat.message

import com.google.gson.annotations.SerializedName

/**
 *  视频通话 时间共享结束消息
 * */
data class ChatCallVideoDurationShareEndMsg(
    // 被收回的用户昵称
    @SerializedName("old_sharer_nickname")
    val oldSharerNickname: String,
    // 类型 (1、发起者主动结束；2、分享方主动结束；3、总时长耗尽)
    @SerializedName("type")
    val type: Int
) {
    // 是否是分享方主动结束
    val isType2: Boolean get() = type == 2
    // 是否是发起者主动结束
    val isType1: Boolean get() = type == 1
    // 是否总时长耗尽
    val isType3: Boolean get() = type == 3
}
