package app.chat.message

import com.google.gson.annotations.SerializedName

/**
 *  文字通知信息
 * */
data class ChatCallTextNoticeInfo(
    // 内容
    @SerializedName("content")
    val content: String,
    // 用户信息
    @SerializedName("user")
    val user: ChatCallDiscussMsgSender
)
