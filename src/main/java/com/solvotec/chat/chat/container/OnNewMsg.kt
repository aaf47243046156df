/*
 * Passes one message from the listener to the presenter's handleMsg as a single-item list, marked
 * as already in view.
 */
package com.solvotec.chat.chat.container

import com.solvotec.commonbase.type.ConvType
import com.tencent.imsdk.v2.V2TIMMessage

suspend fun onNewMsg(
    presenter: ChatContainerPresenter,
    convType: ConvType,
    msg: V2TIMMessage
) {
    presenter.handleMsg(
        convType,
        existInView = true,
        messages = listOf(msg),
        isMsgListener = true
    )
}
