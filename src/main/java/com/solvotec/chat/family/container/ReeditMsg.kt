/*
 * Converts a message into a message item inside withDefaultContext using the presenter's self
 * sender info, then sets it as the quote; without convInfo nothing happens.
 */
package com.solvotec.chat.family.container

import app.chat.family.FamilyMsgItemFormatHelper
import app.helper.withDefaultContext
import com.tencent.imsdk.v2.V2TIMMessage

// 重新编辑消息的处理
suspend fun FamilyChatContainerFragment.reeditMsg(targetMsg: V2TIMMessage) {
    val convInfo = convInfo ?: return
    val item = withDefaultContext {
        val senderInfo = mPresenter.selfSenderInfo
        FamilyMsgItemFormatHelper.msgToMsgItemInfo(
            targetMsg, senderInfo, convId = convInfo.convId
        )
    }
    setQuoteMsg(item)
}
