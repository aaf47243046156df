/*
 * Creates a community text message, optionally quoting an earlier message, and shows it locally
 * through the presenter. invoke first builds the quote data on the common dispatcher via
 * loadQuotedInfo and wraps it as cloud custom data of type 2. It then asks MsgManager for the text
 * message, converts it into a MsgItem, attaches the quote info and appends the item.
 * loadQuotedInfo collects the quoted message's id, element type, sender, content and revoke state
 * into a QuotedMsgInfo.
 */
package com.solvotec.chat.family.container

import com.solvotec.chat.MsgShowType
import com.solvotec.commonbase.type.ConvType
import com.tencent.imsdk.v2.V2TIMMessage
import app.message.QuotedMsgInfo
import app.message.TextMsgExData
import app.chat.family.FamilyMsgItemFormatHelper
import kotlinx.coroutines.withContext
import app.log.GsonHelper
import message.model.MentionUserInfo
import message.model.TimMsgCloudCustomData
import chat.family.msg.MsgItem
import app.msglistener.MsgManager
import app.message.utils.isRevoked
import app.helper.AppScopeHelper

internal class SendTextJob(
    private val quotedItem: MsgItem?,
    private val presenter: FamilyChatContainerPresenter,
    private val content: String,
    private val groupId: String,
    private val mentionUsers: List<MentionUserInfo>
) {

    suspend fun invoke() {
        val quotedMsg = quotedItem?.baseInfo?.timMsg
        // Quote data stays null unless there is a quoted item and that item carries a TIM message;
        // an item without one is sent as plain text.
        var quotedData: TimMsgCloudCustomData? = null
        run {
            if (quotedItem != null) {
                if (quotedMsg != null) {
                    val data = withContext(AppScopeHelper.commonDispatcher) {
                        loadQuotedInfo(baseMsg = quotedMsg, quotedMsgItem = quotedItem)
                    }
                    quotedData = TimMsgCloudCustomData(
                        type = 2,
                        data = data,
                        source = presenter.sourceOf()
                    )
                }

            }
        }


        // If createTextMsg returns null, the job ends with nothing appended, as it also does when
        // the item conversion below fails.
        val v2Msg = MsgManager.createTextMsg(
            content = content.toString(),
            groupId = groupId,
            convType = ConvType.Community,
            mentionUsers = mentionUsers,
            quotedData = quotedData,
            validate = true,
            customStr = presenter.sourceOf()
        ) ?: return

        val msgInfo = presenter.selfSenderInfo
        val item = FamilyMsgItemFormatHelper.msgToMsgItemInfo(
            timMsg = v2Msg,
            senderInfo = msgInfo,
            convId = groupId
        ) ?: return

        val textExData = TextMsgExData()

        // The cast holds because quotedData, when set, was built above from a QuotedMsgInfo, so
        // the local item can render the quote.
        quotedData?.let {
            textExData.quotedMsgInfo = it.data as QuotedMsgInfo
        }

        // Only text items receive the extra data; any other item kind is appended without it.
        if (item is MsgItem.MsgItemTextInfo) {
            item.custom = textExData
        }

        // After the item is appended, the view is cast to View2 and its quote bar is cleared; a
        // null view skips that step.
        presenter.appendMsgItems(mutableListOf(item))

        (presenter.mView as FamilyChatContainerContract.View2?)?.setQuoteMsg(null)
    }


    private suspend fun loadQuotedInfo(
        baseMsg: V2TIMMessage,
        quotedMsgItem: MsgItem
    ): QuotedMsgInfo {

        // A message without cloud custom data is parsed from an empty string, and a null result
        // counts as not text type.
        val cd = GsonHelper.deserialize<TimMsgCloudCustomData>(
            baseMsg.getCloudCustomData() ?: "",
            TimMsgCloudCustomData::class.java
        )

        val isTextType = if (cd != null && cd.isTextType) {
            1
        } else {
            0
        }

        val msgId = baseMsg.msgID
        val timMsgElemType = baseMsg.elemType
        val senderId = baseMsg.sender
        // The display name prefers the item's sender name, then the message nickname, then the raw
        // sender id.
        val sender = quotedMsgItem.baseInfo?.sender?.name ?: baseMsg.nickName
        ?: baseMsg.sender

        // Content is the text for text messages, or a media URL for picture, video and sound;
        // every other show type gives an empty string.
        val content = when (quotedMsgItem.showType) {
            MsgShowType.Text -> {
                baseMsg.textElem.text
            }
            MsgShowType.Pic -> {
                baseMsg.imageElem.imageList.getOrNull(0)?.url ?: ""
            }
            MsgShowType.Video -> {
                MsgManager.getVideoUrl(baseMsg.videoElem)
            }
            MsgShowType.Sound -> {
                MsgManager.getSoundUrl(baseMsg.soundElem)
            }
            else -> {
                ""
            }
        }

        // The flag is 1 only for a picture whose cloud data marks it as text type; for example, a
        // Pic with no cloud data gives 0.
        val snapshotIsTextType = if (quotedMsgItem.showType == MsgShowType.Pic && isTextType == 1) {
            1
        } else {
            0
        }

        val snapUrl = if (quotedMsgItem.showType == MsgShowType.Video) {
            MsgManager.getSnapshotUrl(baseMsg.videoElem)
        } else {
            ""
        }

        // The duration falls back to 0 when the message has no sound element.
        val cloudDuration = baseMsg.soundElem?.duration ?: 0

        // A message that is already revoked returns here and skips the local store lookup.
        if (baseMsg.isRevoked()) {
            return QuotedMsgInfo(
                msgId,
                timMsgElemType,
                true,
                senderId,
                sender,
                content,
                snapshotIsTextType,
                snapUrl,
                cloudDuration
            )
        }

        // Otherwise the revoke flag comes from the first local copy of the message, and the quote
        // counts as not revoked when no copy is found.
        val targetMsg = MsgManager.findLocalMsg(baseMsg.msgID).firstOrNull()
        val revoke = targetMsg != null && targetMsg.isRevoked()

        return QuotedMsgInfo(
            msgId,
            timMsgElemType,
            revoke,
            senderId,
            sender,
            content,
            snapshotIsTextType,
            snapUrl,
            cloudDuration
        )
    }
}
