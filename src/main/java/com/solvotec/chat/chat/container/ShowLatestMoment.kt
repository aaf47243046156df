/*
 * Fetches the moment card for a conversation and, if one exists, shows it as a single LatestMoment
 * message in the list, then reports the display event.
 */
package com.solvotec.chat.chat.container

import app.model.MomentData
import app.common.flow.ApiResult
import app.helper.EventReporter
import app.message.MsgInfo
import com.solvotec.chat.MsgShowType
import com.solvotec.commonbase.type.ConvType
import com.tencent.imsdk.v2.V2TIMMessage
import net.NetData

/**
 * 拉取会话的最新动态，并显示在消息列表中.
 */
internal suspend fun ChatContainerPresenter.showLatestMoment(convId: String) {
    // 下载最新动态
    val cardRes = NetData.Moment.getMomentCard(convId = convId)
    // A failed request or a missing moment ends here, with nothing shown or reported.
    if (cardRes is ApiResult.Failure) return
    val card = (cardRes as ApiResult.Success<MomentData>).data.momentValue ?: return

    // 显示最新动态
    val msgInfo = MsgInfo(
        timMsg = V2TIMMessage(),
        convType = ConvType.C2C,
        showType = MsgShowType.LatestMoment,
        custom = card,
    )
    // If mView is null nothing is shown, but the event is still reported.
    mView?.showMsg(mutableListOf(msgInfo), true)

    // 上报最新动态展示事件
    EventReporter.reportChatRecentPostShow()
}
