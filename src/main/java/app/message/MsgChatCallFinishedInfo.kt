package app.message

import com.google.gson.annotations.SerializedName

/**
 * Chat音视频通话时间
 */
data class MsgChatCallFinishedInfo(
    @SerializedName("type")
    val type: Int = 0,
    @SerializedName("dataId")
    val callId: Int = 0,
    @SerializedName("duration")
    val duration: Int = 0
)
