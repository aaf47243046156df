/*
 * Stores the cover image's size on a video message, marks the message as loading, and then adds it
 * to the presenter's sent messages.
 */
package com.solvotec.chat.chat.container

import com.solvotec.chat.entity.MsgStatus
import helper.withAppContext
import app.message.MsgInfo
import app.message.MsgVideoExt
import app.util2.ImageHelper

internal suspend fun sendVideoMsg(
    msgInfo: MsgInfo, presenter: ChatContainerPresenter, coverPath: String
) {
    withAppContext { ImageHelper.getImageSizeFromPath(coverPath) }.apply {
        // Elements 0 and 1 of the size result become the two MsgVideoExt arguments.
        msgInfo.custom = MsgVideoExt(this[0], this[1])
    }
    msgInfo.status = MsgStatus.SelfLoading
    presenter.addSentMsg(mutableListOf(msgInfo))
}
