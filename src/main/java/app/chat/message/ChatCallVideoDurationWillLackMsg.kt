package app.chat.message

import com.google.gson.annotations.SerializedName

/**
 *  视频通话 时长即将不足提示消息
 * */
data class ChatCallVideoDurationWillLackMsg(
    // 时长
    @SerializedName("duration")
    val duration: Int
)
