/*
 * Callbacks the message list uses to ask its host to resend, re-edit, quote or send messages,
 * mention a user, and handle follow, custom-face and game-status actions.
 */
package com.solvotec.chat.chat

import android.text.SpannableStringBuilder
import app.message.MsgInfo
import com.tencent.imsdk.v2.V2TIMMessage

interface ChatMsgListOperateCallback {
    fun resendMsg(timMsg: V2TIMMessage, supportPush: Boolean)
    fun reeditMsg(content: SpannableStringBuilder, quotedMsg: V2TIMMessage?)
    fun quoteMsg(msgInfo: MsgInfo)
    fun atUser(nickname: String, userId: String)

    fun sendText(msg: String)
    fun followSuccess(type: Int)
    fun addCustomFace()
    fun checkGameStatus()
}
