/*
 * Resends an existing message to the given conversation id as a Community conversation, passing
 * the presenter's userId.
 */
package com.solvotec.chat.family.container

import com.solvotec.commonbase.type.ConvType
import com.tencent.imsdk.v2.V2TIMMessage
import app.msglistener.MsgManager

class ResendMsgContinuation(
    private val message: V2TIMMessage,
    private val convId: String,
    private val presenter: FamilyChatContainerPresenter,
) {
    suspend operator fun invoke() {
        // userId is read when invoke runs, not when this object is built.
        MsgManager.sendMsg(message, convId, ConvType.Community, true, presenter.userId)
    }
}
