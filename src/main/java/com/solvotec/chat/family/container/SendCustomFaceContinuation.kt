package com.solvotec.chat.family.container

import androidx.core.net.toUri
import com.solvotec.commonbase.type.ConvType
import app.log.FileHelper
import app.helper.AppScopeHelper
import app.util2.ImageHelper
import kotlinx.coroutines.withContext
import app.message.MsgPicExt
import chat.family.msg.MsgItem
import app.msglistener.MsgManager

class SendCustomFaceContinuation(
    private val picPath: String, private val presenter: FamilyChatContainerPresenter
) {

    suspend operator fun invoke() {
        // Media-store content URIs are resolved to a local file path first
        val filePath = if (picPath.startsWith("content://media/")) {
            // A media-store URI that cannot be resolved leaves a null file path.
            withContext(AppScopeHelper.commonDispatcher) {
                FileHelper.uriToFile(picPath.toUri())?.path
            }
        } else picPath

        // If no message can be created, nothing is added to the message list.
        val message = MsgManager.createImageMsg(
            filePath, presenter.convId!!, ConvType.Community, true, true, presenter.userId
        ) ?: return

        // Dimensions are read from the resolved file path; size[0] and size[1] fill the slots that picked
        // pictures fill with width and height.
        val size = withContext(AppScopeHelper.commonDispatcher) {
            ImageHelper.getImageSizeFromPath(filePath ?: picPath)
        }

        // The first flag is true here, while picked pictures pass false.
        val msgItemInfo = MsgItem.MsgItemPicInfo(
            MsgPicExt(true, size[0], size[1]),
            message.imageElem.path,
            message.imageElem.imageList,
            message.msgID
        )
        msgItemInfo.baseInfo = presenter.baseInfoOf(message, presenter.selfSenderInfo)

        presenter.appendMsgItems(listOf(msgItemInfo))
    }

}
