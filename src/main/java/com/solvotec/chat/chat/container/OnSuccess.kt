/*
 * Sets a message's status to Normal in the view; nothing happens when the view is null.
 */
package com.solvotec.chat.chat.container

import com.solvotec.chat.entity.MsgStatus

suspend fun onSuccess(presenter: ChatContainerPresenter, msgId: String) {
    (presenter.mView as ChatContainerContract.View?)?.refreshMsgStatus(
        msgId,
        MsgStatus.Normal
    )
}
