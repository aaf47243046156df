package message.model

import com.google.gson.annotations.SerializedName

// 文本类型导致系统消息
data class MsgWithJumpSystem (
    @SerializedName("text")
    val content: String = "",

    @SerializedName("hot_area")
    val jumpInfo: SystemMsgJumpInfo? = null
)
