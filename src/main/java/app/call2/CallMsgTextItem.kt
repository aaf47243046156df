package app.call2

import com.google.gson.annotations.SerializedName

// 通话中的文本消息
data class CallMsgTextItem(
    @field:SerializedName("content")
    val content: String,

    @field:SerializedName("member")
    val member: CallMsgTextItemMemberInfo,

    @field:SerializedName("translated_content")
    var translatedContent: String? = null,

    @field:SerializedName("translating")
    var translating: Boolean = false
) : CallBaseEvent(1)
