/*
 * Builds the preview data shown for a quoted message from the SDK message and its app-level
 * MsgInfo. The MsgInfo's show type decides which SDK element supplies the content and whether a
 * video snapshot is fetched. Revocation is checked on the SDK message first, then on the locally
 * stored copy, and every field is passed positionally into QuotedMsgInfo.
 */
package com.solvotec.chat.chat.container

import com.solvotec.chat.MsgShowType
import com.tencent.imsdk.v2.V2TIMMessage
import app.log.JsonHelper
import app.message.MsgInfo
import app.message.QuotedMsgInfo
import message.model.TimMsgCloudCustomData
import app.msglistener.MsgManager
import app.message.utils.isRevoked

internal suspend fun buildQuotedMsgInfo(
    quotedTimMsg: V2TIMMessage, quotedMsg: MsgInfo
): QuotedMsgInfo {
    // A missing cloudCustomData is parsed as an empty string; customFace is true only when parsing
    // yields data whose isTextType is true.
    val customData = JsonHelper.fromJson(quotedTimMsg.cloudCustomData ?: "", TimMsgCloudCustomData::class.java)
    val customFace = customData?.isTextType == true
    val msgId: String = quotedTimMsg.msgID
    val msgType = quotedTimMsg.elemType
    val fromId: String = quotedTimMsg.sender
    // The name comes from the MsgInfo sender, then the SDK nickname, and last the raw sender ID.
    val senderName: String = quotedMsg.sender?.name ?: quotedTimMsg.nickName ?: quotedTimMsg.sender
    val content: String = quotedMsg.showType.let { msgShowType ->
        when (msgShowType) {
            MsgShowType.Text -> quotedTimMsg.textElem.text
            // Uses the first image's URL, or an empty string when the list is empty or that URL is
            // null.
            MsgShowType.Pic -> quotedTimMsg.imageElem.imageList.getOrNull(0)?.url ?: ""
            MsgShowType.Video -> MsgManager.getVideoUrl(quotedTimMsg.videoElem)
            MsgShowType.Sound -> MsgManager.getSoundUrl(quotedTimMsg.soundElem)
            else -> ""
        }
    }
    // 1 when the quoted message is a custom-face picture, else 0
    val isGiphy = if (quotedMsg.showType == MsgShowType.Pic && customFace) 1 else 0
    val videoSnapshot = quotedMsg.showType.let { msgShowType ->
        if (msgShowType == MsgShowType.Video) MsgManager.getVideoSnapshotUrl(quotedTimMsg.videoElem) else ""
    }
    // Non-sound messages have no sound element, so their duration is 0.
    val soundDuration = quotedTimMsg.soundElem?.duration ?: 0
    // Falls back to the locally stored copy of the message when the quoted one isn't marked revoked
    val revoked = quotedTimMsg.isRevoked() ||
        MsgManager.findLocalMsg(quotedTimMsg.msgID).firstOrNull()?.let { it.isRevoked() } == true
    // The arguments are positional, so their order must match the QuotedMsgInfo constructor.
    return QuotedMsgInfo(
        msgId,
        msgType,
        revoked,
        fromId,
        senderName,
        content,
        isGiphy,
        videoSnapshot,
        soundDuration
    )
}
