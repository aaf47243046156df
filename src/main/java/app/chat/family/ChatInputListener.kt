/*
 * Declares the callbacks a chat message list uses to hand user actions back to its input area:
 * adding faces, selecting, mentioning, resending, quote-replying and re-editing messages.
 */
package app.chat.family

import android.text.SpannableStringBuilder
import chat.family.msg.MsgItem
import com.tencent.imsdk.v2.V2TIMMessage

/**
 * 聊天列表按钮监听
 */
interface ChatInputListener {
    fun addCustomFace()
    fun onMessageSelected(msgInfo: MsgItem)
    fun atUser(nickname: String, userId: String)
    fun resendMsg(timMsg: V2TIMMessage, supportPush: Boolean)
    fun onQuoteReply(
        nickName: String,
        userId: String,
        content: String
    )

    fun reeditMsg(content: SpannableStringBuilder, quotedMsg: V2TIMMessage?)
}
