package message.model

import com.google.gson.annotations.SerializedName

// 文本类型导致系统消息
data class MsgSystem (
    @SerializedName("text")
    val content: String? = "",
)
