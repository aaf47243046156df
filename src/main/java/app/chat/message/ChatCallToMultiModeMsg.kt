package app.chat.message

import com.google.gson.annotations.SerializedName

/**
 *  切换到多人通话消息
 * */
data class ChatCallToMultiModeMsg(
    // 分享者身份id
    @SerializedName("sharer_identity")
    val sharerUserId: String?,
    // 被分享者身份id
    @SerializedName("shared_identity")
    val sharedUserId: String
)
