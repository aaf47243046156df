package app.message

import com.google.gson.annotations.SerializedName

/**
 * 音视频未接听的消息
 */
data class MsgChatCallNotAnswerInfo(
    @SerializedName("type")
    val type: Int = 0,
    @SerializedName("room_id")
    val roomId: String = ""
)
