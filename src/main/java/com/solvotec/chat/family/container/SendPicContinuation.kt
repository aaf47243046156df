/*
 * Turns picked images into outgoing image messages and appends them to the presenter's list in one
 * batch. Each entry with a path is reported and resolved to a file path, then passed to
 * createImageMsg. Entries with no path, or for which no message is created, are skipped.
 * presenter.convId must be non-null once an entry reaches message creation, or the !! throws.
 */
package com.solvotec.chat.family.container

import androidx.core.net.toUri
import com.solvotec.commonbase.type.ConvType
import com.solvotec.media.picker.PickedMediaInfo
import app.log.FileHelper
import app.helper.AppScopeHelper
import kotlinx.coroutines.withContext
import app.message.MsgPicExt
import chat.family.msg.MsgItem
import app.msglistener.MsgManager

class SendPicContinuation(
    private val media: List<PickedMediaInfo>, private val presenter: FamilyChatContainerPresenter
) {

    suspend operator fun invoke() {
        val newMsgList = mutableListOf<MsgItem>()

        media.forEach { media ->
            val path = media.path
            if (path.isNullOrEmpty()) return@forEach

            presenter.reportMedia("Pic", media.size.toString())

            // Media-store content URIs are resolved to a local file path first
            val filePath = if (path.startsWith("content://media/")) {
                // A failed resolution yields null, which goes to createImageMsg unchanged.
                withContext(AppScopeHelper.commonDispatcher) {
                    FileHelper.uriToFile(path.toUri())?.path
                }
            } else path

            val message = MsgManager.createImageMsg(
                filePath, presenter.convId!!, ConvType.Community, true, false, presenter.userId
            ) ?: return@forEach

            // Width and height come from the picked media info, not from the file.
            val msgItemInfo = MsgItem.MsgItemPicInfo(
                MsgPicExt(false, media.width, media.height),
                message.imageElem.path,
                message.imageElem.imageList,
                message.msgID
            )
            msgItemInfo.baseInfo = presenter.baseInfoOf(message, presenter.selfSenderInfo)

            newMsgList.add(msgItemInfo)
        }
        // If every entry was skipped, nothing is appended.
        if (newMsgList.isEmpty()) return

        presenter.appendMsgItems(newMsgList)
    }

}
