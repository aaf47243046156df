package app.chat.message

import app.model2.MultiLangStrInfo
import com.google.gson.annotations.SerializedName

/**
 *  通用toast消息
 * */
data class ChatCallCommonToastMsg(
    // 消息
    @SerializedName("content")
    val content: MultiLangStrInfo?
)
