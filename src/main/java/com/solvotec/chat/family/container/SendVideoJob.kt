/*
 * Creates a community video message from picked media and appends its display item to the
 * presenter. The duration is turned from milliseconds into seconds, and the size is read from the
 * video path on the common dispatcher. Empty snapshot or video UUIDs fall back to the message id
 * before the MsgItem is built.
 */
package com.solvotec.chat.family.container

import com.solvotec.commonbase.type.ConvType
import com.solvotec.media.picker.PickedMediaInfo
import app.message.MsgVideoExt
import app.util2.ImageHelper
import kotlinx.coroutines.withContext
import chat.family.msg.MsgItem
import app.msglistener.MsgManager
import app.helper.AppScopeHelper

internal class SendVideoJob(
    private val info: PickedMediaInfo,
    private val videoPath: String,
    private val presenter: FamilyChatContainerPresenter
) {

    suspend fun invoke() {

        // Integer division truncates, so 1999 ms becomes 1 second.
        val videoDur = (info.durationMs / 1000).toInt()
        val msg = MsgManager.createVideoMsg(
            showPath = info.path,
            mimeType = info.mimeType,
            videoDur = videoDur,
            videoPath = videoPath,
            userSourceData = presenter.userSourceDataOf()!!,
            convType = ConvType.Community,
            validate = true,
            customStr = presenter.sourceOf(),
            convId = presenter.convId
        ) ?: return


        val ex = kotlinx.coroutines.withContext(AppScopeHelper.commonDispatcher) {
            ImageHelper.getImageSizeFromPath(videoPath)
        }

        // The first two entries of the size result are passed to MsgVideoExt in order.
        val ext = MsgVideoExt(ex[0], ex[1])
        val snapshotUUID = if (msg.videoElem?.snapshotUUID.isNullOrEmpty()) {
            msg.msgID
        } else {
            msg.videoElem.snapshotUUID
        }

        val videoUUID = if (msg.videoElem?.videoUUID.isNullOrEmpty()) {
            msg.msgID
        } else {
            msg.videoElem.videoUUID
        }

        val msgItem = MsgItem.MsgItemVideoInfo(
            ext, snapshotUUID, videoUUID, msg.videoElem.duration, msg.msgID,
            msg.videoElem.snapshotWidth, msg.videoElem.snapshotHeight,
            msg.videoElem.snapshotPath, msg.videoElem.videoPath, msg.videoElem
        )

        // baseInfo is set before the item is appended, so the item already carries the self sender
        // info when it is shown.
        msgItem.baseInfo = presenter.baseInfoOf(msg, presenter.selfSenderInfo)

        presenter.appendMsgItems(mutableListOf(msgItem))

    }

}
