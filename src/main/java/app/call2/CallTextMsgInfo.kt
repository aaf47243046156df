/*
 * Gson payload of a CallTextMsg event: message content plus its sender.
 */
package app.call2

import com.google.gson.annotations.SerializedName

data class CallTextMsgInfo(
    @field:SerializedName("content")
    val content: String,

    @field:SerializedName("member")
    val member: CallTextMsgMemberInfo,
)
