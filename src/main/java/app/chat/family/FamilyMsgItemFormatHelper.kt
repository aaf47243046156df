/*
 * Converts one instant-messaging message into a MsgItem for the family chat list, or null when the
 * message cannot be shown. The work runs on the shared common dispatcher. A show type is chosen
 * from the revoked flag and the element type. Custom elements are parsed from JSON and dispatched
 * on MsgType to build a specific item; text, picture, video, sound and revoke items are built from
 * the SDK element fields. Both paths then attach a BaseMsgItemInfo with sender, status, failure
 * tip, timestamp and the raw message, using the shared resolveMsgStatus. Two cases have side
 * effects: a room share may rewrite the message's cloud custom data, and a new benefit upgrade
 * message posts an event and opens a page.
 */
package app.chat.family

import app.message.utils.isSending
import app.message.utils.isSent
import app.event.FamilyBenefitUpgradeEvent
import app.helper.AppScopeHelper
import app.helper.EmojiManager
import app.helper.RouterHelper
import app.message.MsgFamilyAuditNotice
import app.message.MsgFamilyBenefitUpgrade
import app.message.MsgPicExt
import app.message.MsgRoomShareV2
import app.message.MsgSenderInfo
import app.message.MsgVideoExt
import app.message.QuotedMsgInfo
import app.message.TextMsgExData
import app.message.utils.isRevoked
import app.message.utils.parseCustomPayload
import app.model2.CardMsg
import app.model2.CommonTipMsgInfo
import app.msglistener.MsgManager
import app.common.flow.StringUtils
import app.log.AppLangHelper
import app.log.EventBusUtils as EventBus
import app.log.JsonHelper
import app.log.LogHelper
import app.util2.ActivityUtils
import app.util2.ImageHelper
import chat.family.msg.BaseMsgItemInfo
import chat.family.msg.MsgItem
import com.solvotec.chat.MsgShowType
import com.solvotec.chat.entity.MsgStatus
import com.solvotec.commonbase.dao.resp.AvatarBox
import com.solvotec.commonbase.dao.resp.RoomInfo
import com.solvotec.im.type.MsgType
import com.tencent.imsdk.v2.V2TIMMessage
import message.model.CustomMsg
import message.model.MsgFamilyActivityContributeNotice
import message.model.MsgFamilyWinCapsuleToy
import message.model.MsgGroupSystem
import message.model.MsgLocalCustomData
import message.model.MsgWithJumpSystem
import message.model.TimMsgCloudCustomData
import kotlinx.coroutines.withContext

object FamilyMsgItemFormatHelper {

    /**
     * Log tag used for this helper's info logs.
     */
    const val TAG = "FamilyMsgItemFormatHelper"

    /**
     * Returns null for unsupported element types, for a custom element with no data, when a
     * required payload or user is missing, and when parsing throws. isNewMsg only matters for
     * FamilyBeneFitUpgrade messages, where it triggers the event and navigation. convId is used
     * only there, with null passed on as "".
     */
    suspend fun msgToMsgItemInfo(
        timMsg: V2TIMMessage,
        senderInfo: MsgSenderInfo?,
        isNewMsg: Boolean = false,
        convId: String?,
    ): MsgItem? {

        return withContext(AppScopeHelper.instance.commonDispatcher) {

            // Status is taken before any parsing. The custom path recomputes it inside
            // buildMsgInfo.
            val msgStatus = resolveMsgStatus(timMsg)

            val msgShowType: MsgShowType? = when {
                // The revoke check comes first, so a revoked message becomes a Revoke item
                // whatever its element type.
                timMsg.isRevoked() -> MsgShowType.Revoke
                timMsg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> MsgShowType.Text
                timMsg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> MsgShowType.Pic
                timMsg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO -> MsgShowType.Video
                timMsg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> MsgShowType.Sound
                // Undefined is only a marker that sends custom elements down the JSON parsing path
                // below. Any other element type maps to null, and the call then returns null.
                timMsg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> MsgShowType.Undefined
                else -> null
            }
            if (msgShowType == null) {
                return@withContext null
            }
            var msgItemInfo: MsgItem? = null
            if (msgShowType == MsgShowType.Undefined) {
                // A custom element with no data bytes cannot be parsed, so no item is produced.
                val customData = timMsg.customElem?.data
                if (customData == null) {
                    return@withContext null
                }
                // Any exception thrown while decoding or building a custom item is caught below,
                // and the whole call returns null.
                try {
                    val customDataJsonStr = String(customData)
                    val customMsg = JsonHelper.fromJson(customDataJsonStr, CustomMsg::class.java)
                    // JSON that does not map to CustomMsg still gives a placeholder Undefined item
                    // rather than null, so the message keeps a row.
                    if (customMsg == null) {
                        msgItemInfo = MsgItem.MsgItemUndefinedInfo()
                    } else {

                        LogHelper.logInfo(TAG, "customMsg:${JsonHelper.toJson(customMsg)}")

                        // The payload object is serialized back to a string, so each branch can
                        // parse it again into its own model class.
                        val data = customMsg.dataValue
                        val dataStr = JsonHelper.toJson(data)
                        // If serializing the payload yields an empty string, an Undefined
                        // placeholder is shown instead of dispatching on the type.
                        if (dataStr.isEmpty()) {
                            msgItemInfo = MsgItem.MsgItemUndefinedInfo()
                        } else {

                            // An unrecognised type value falls through to the else branch, which
                            // logs it and shows an Undefined item.
                            val formatName = MsgType.fromValue(customMsg.typeValue)

                            when (formatName) {
                                MsgType.SelfRevoke -> {
                                    msgItemInfo = MsgItem.MsgItemRevokeInfo()
                                }

                                MsgType.SystemMsg -> {
                                    // The system item is built even if parsing returns null; the
                                    // nullable result goes straight into MsgItemSystemInfo.
                                    val msgSystem =
                                        JsonHelper.fromJson(dataStr, MsgWithJumpSystem::class.java)

                                    msgItemInfo = MsgItem.MsgItemSystemInfo(msgSystem)
                                }

                                MsgType.CreateGroup -> {

                                    val msgGroupSystem =
                                        JsonHelper.fromJson(dataStr, MsgGroupSystem::class.java)
                                    // Group creation needs the parsed group payload for its face
                                    // URL, so a failed parse drops the message.
                                    if (msgGroupSystem == null) {
                                        return@withContext null
                                    }
                                    msgItemInfo = MsgItem.MsgItemCreateGroupInfo(
                                        msgGroupSystem.faceUrl
                                    )
                                }

                                MsgType.SetAsManager -> {
                                    val msgGroupSystem =
                                        JsonHelper.fromJson(dataStr, MsgGroupSystem::class.java)
                                    // Only the first target user is shown. An absent payload, an
                                    // absent list or an empty list all drop the message.
                                    val targetUser =
                                        msgGroupSystem?.targetUsers?.firstOrNull()
                                            ?: return@withContext null
                                    // Missing user fields become empty strings, so the item never
                                    // holds nulls for these four values.
                                    val identity = targetUser.identity ?: ""
                                    val headUrl = targetUser.headUrl ?: ""
                                    val nickName = targetUser.nickName ?: ""
                                    val countryIcon = targetUser.nationalFlag ?: ""

                                    msgItemInfo = MsgItem.MsgItemSetAsManagerInfo(
                                        identity = identity,
                                        headUrl = headUrl,
                                        nickName,
                                        countryIcon
                                    )
                                }

                                MsgType.RemoveManager -> {
                                    // The payload is not read for this type; the item carries no
                                    // data.
                                    msgItemInfo = MsgItem.MsgItemRemoveManagerInfo()
                                }

                                MsgType.JoinGroupApply -> {

                                    val msgGroupSystem =
                                        JsonHelper.fromJson(dataStr, MsgGroupSystem::class.java)
                                    val targetUser =
                                        msgGroupSystem?.targetUsers?.firstOrNull()
                                            ?: return@withContext null

                                    // Handled state lives in the message's local custom data, not
                                    // in the server payload. With no local data, or a parse that
                                    // fails, the apply counts as unhandled.
                                    var isHandled = false
                                    val localCustomData = timMsg.localCustomData
                                    if (StringUtils.isNotEmpty(localCustomData)) {
                                        val msgLocalCustomData =
                                            JsonHelper.fromJson(localCustomData, MsgLocalCustomData::class.java)
                                        isHandled = msgLocalCustomData?.joinApplyHandled ?: false
                                    }

                                    val identity = targetUser.identity ?: ""
                                    val headUrl = targetUser.headUrl ?: ""
                                    val nickName = targetUser.nickName ?: ""
                                    val countryIcon = targetUser.nationalFlag ?: ""
                                    // Missing noble ranking and apply id default to 0. The avatar
                                    // box is passed through as is, including null.
                                    val nobleRanking = targetUser.nobleRanking ?: 0
                                    val headFrame = targetUser.avatarBox
                                    val applyId = targetUser.applyId ?: 0

                                    msgItemInfo = MsgItem.MsgItemJoinGroupApplyInfo(
                                        identity = identity,
                                        headUrl = headUrl,
                                        nickName,
                                        countryIcon,
                                        nobleRanking,
                                        headFrame,
                                        applyId = applyId,
                                        isHandled
                                    )
                                }

                                MsgType.JoinGroupTip -> {
                                    val msgGroupSystem =
                                        JsonHelper.fromJson(dataStr, MsgGroupSystem::class.java)
                                            ?: return@withContext null
                                    // A join tip shows the operator, not a target user. A missing
                                    // payload or operator drops the message.
                                    val targetUser =
                                        msgGroupSystem.operator ?: return@withContext null

                                    // Whether the greeting was already clicked is read from local
                                    // custom data, through its clickedHi flag, and defaults to
                                    // false.
                                    var isClicked = false
                                    val localCustomData = timMsg.localCustomData
                                    if (StringUtils.isNotEmpty(localCustomData)) {
                                        val msgLocalCustomData =
                                            JsonHelper.fromJson(localCustomData, MsgLocalCustomData::class.java)
                                        isClicked = msgLocalCustomData?.clickedHi ?: false
                                    }

                                    val identity = targetUser.identity ?: ""
                                    val headUrl = targetUser.headUrl ?: ""
                                    val nickName = targetUser.nickName ?: ""
                                    val countryIcon = targetUser.nationalFlag ?: ""
                                    val nobleRanking = targetUser.nobleRanking ?: 0
                                    val headFrame = targetUser.avatarBox

                                    msgItemInfo = MsgItem.MsgItemJoinedGroupInfo(
                                        identity = identity,
                                        headUrl = headUrl,
                                        nickName,
                                        countryIcon,
                                        nobleRanking,
                                        headFrame,
                                        isClicked,
                                    )
                                }

                                MsgType.CardMsg -> {
                                    // Picture and content come from the card's localized getters.
                                    // A missing jump link becomes "".
                                    val msgData = JsonHelper.fromJson(dataStr, CardMsg::class.java)
                                        ?: return@withContext null
                                    msgItemInfo = MsgItem.MsgItemCardInfo(
                                        msgData.getLocalizedPic(),
                                        msgData.getLocalizedContent(),
                                        msgData.getJumpLink() ?: ""
                                    )
                                }

                                MsgType.RoomShareV2 -> {
                                    val msgData =
                                        JsonHelper.fromJson(dataStr, MsgRoomShareV2::class.java)
                                            ?: return@withContext null
                                    // The room is resolved in up to three steps: the payload's
                                    // room, then a playing flag in the cloud custom data, then a
                                    // RoomInfo stored in local custom data. Each later step runs
                                    // only while the room is still not playing.
                                    var roomInfo = msgData.roomInfo
                                    if (roomInfo?.isStatusPlaying() != true) {
                                        // A status flag kept in the cloud custom data can mark the
                                        // payload room as playing. If the payload has no room,
                                        // markPlaying is skipped through the safe call.
                                        val tencentCloudCustomData =
                                            JsonHelper.fromJson(timMsg.cloudCustomData, TimMsgCloudCustomData::class.java)
                                        val roomStatus = tencentCloudCustomData?.isRoomStatusTwo
                                            ?: false
                                        if (roomStatus) {
                                            roomInfo?.markPlaying()
                                        }
                                    }
                                    if (roomInfo?.isStatusPlaying() != true) {
                                        var localDataRoomInfo: RoomInfo? = null
                                        val localCustomData = timMsg.localCustomData
                                        if (StringUtils.isNotEmpty(localCustomData)) {
                                            val tmpInfo =
                                                JsonHelper.fromJson(localCustomData, RoomInfo::class.java)
                                            if (tmpInfo != null && !tmpInfo.roomId.isNullOrEmpty()) {
                                                // A RoomInfo parsed from local data that names a
                                                // room replaces the payload's room, even one that
                                                // is not playing. Its fields then fill the item.
                                                localDataRoomInfo = tmpInfo
                                                roomInfo = localDataRoomInfo
                                            }
                                            // This check uses the parsed local info even when it
                                            // had no roomId and so did not replace the room.
                                            // Example: local data with status playing and an empty
                                            // roomId still updates the cloud data, but the room
                                            // stays the payload's room.
                                            val tmpStatus =
                                                tmpInfo?.isStatusPlaying() ?: false
                                            if (tmpStatus) {
                                                // The playing state is written back into the message
                                                // by copying the cloud data with roomStatus 2; the
                                                // copy keeps the other fields. If the cloud data
                                                // does not parse, a default TimMsgCloudCustomData is
                                                // used as the base.
                                                val tencentCloudCustomData =
                                                    JsonHelper.fromJson(timMsg.cloudCustomData, TimMsgCloudCustomData::class.java)
                                                        ?: TimMsgCloudCustomData()
                                                val newTencentCloudCustomData =
                                                    tencentCloudCustomData.copy(roomStatus = 2)
                                                timMsg.cloudCustomData =
                                                    JsonHelper.toJson(newTencentCloudCustomData)
                                            }
                                        }
                                    }
                                    // Neither the payload nor local data gave a room, so nothing
                                    // can be shown.
                                    if (roomInfo == null) {
                                        return@withContext null
                                    }
                                    // The playing flag is read after all the steps above. Member
                                    // names always come from the payload, even when the room came
                                    // from local data.
                                    msgItemInfo = MsgItem.MsgItemRoomShareInfo(
                                        roomInfo.isStatusPlaying(),
                                        roomInfo.getDisplayName(),
                                        msgData.memberNames,
                                        roomInfo.countryListOrEmpty,
                                        roomInfo.memberNum,
                                        roomInfo.permission,
                                        roomInfo.roomId,
                                    )
                                }

                                MsgType.FamilyBeneFitUpgrade -> {
                                    val msgData = JsonHelper.fromJson(
                                        dataStr,
                                        MsgFamilyBenefitUpgrade::class.java
                                    )
                                        ?: return@withContext null
                                    // Old messages loaded from history only parse here; the event
                                    // is posted and the upgrade page opened on the current top
                                    // activity only for new ones.
                                    if (isNewMsg) {
                                        EventBus.post(FamilyBenefitUpgradeEvent())
                                        // This branch sets no item, so the call returns null for
                                        // this type whether or not it is new.
                                        RouterHelper.openFamilyBenefitUpgrade(ActivityUtils.topActivity, msgData.rank, convId ?: "")
                                    }
                                }

                                MsgType.FamilyAuditNotice -> {
                                    val msgData =
                                        JsonHelper.fromJson(dataStr, MsgFamilyAuditNotice::class.java)
                                            ?: return@withContext null
                                    // All language variants are handed over unchanged, in a fixed
                                    // order; the item picks one elsewhere.
                                    msgItemInfo = MsgItem.MsgItemAuditNoticeInfo(
                                        msgData.enContent,
                                        msgData.idContent,
                                        msgData.zhContent,
                                        msgData.thContent,
                                        msgData.viContent,
                                        msgData.jaContent,
                                        msgData.koContent,
                                        msgData.arContent,
                                        msgData.esContent,
                                    )
                                }

                                MsgType.ExitGroup -> {
                                    val msgGroupSystem =
                                        JsonHelper.fromJson(dataStr, MsgGroupSystem::class.java)
                                    // The leaving member's nickname is required, and a missing
                                    // payload, operator or nickname drops the message. An absent
                                    // identity becomes "".
                                    val nickName = msgGroupSystem?.operator?.nickName
                                        ?: return@withContext null
                                    val identity =
                                        msgGroupSystem.operator?.identity.orEmpty()
                                    msgItemInfo = MsgItem.MsgItemMemberExitInfo(nickName, identity)
                                }

                                MsgType.GroupNameChange -> {
                                    val msgGroupSystem =
                                        JsonHelper.fromJson(dataStr, MsgGroupSystem::class.java)
                                    // A missing payload or name gives an empty new name rather
                                    // than dropping the message.
                                    val newName = msgGroupSystem?.newName.orEmpty()
                                    msgItemInfo = MsgItem.MsgItemFamilyNameUpdateInfo(newName)
                                }

                                MsgType.FamilyActivityContributeAdvance -> {
                                    val msgData =
                                        JsonHelper.fromJson(dataStr, MsgFamilyActivityContributeNotice::class.java)
                                            ?: return@withContext null
                                    LogHelper.logInfo(TAG, "FamilyActivityValueContribute data:$msgData")

                                    // The text is picked for the current app language, and a
                                    // missing translation gives "".
                                    var content = msgData.msgInfo.getTextByLang(AppLangHelper.currentLang).orEmpty()
                                    // A non-empty contribution value selects the advance item;
                                    // otherwise the top-contributor item is built from the same
                                    // user. Example: a template with %s and value 50 yields the
                                    // template with 50 put in its place.
                                    if (!msgData.contributeValue.isNullOrEmpty()) {
                                        // Formatting happens only when the template has a %s slot,
                                        // so a template without one is shown as is.
                                        if (content.contains("%s")) {
                                            content = String.format(content, msgData.contributeValue)
                                        }

                                        val contributeUser = msgData.contributeUser
                                        // The parsed avatar box is changed in place to set
                                        // picFirst before it goes into the item. With no box, null
                                        // is passed.
                                        val avatarBox: AvatarBox? = contributeUser.avatarBox?.also { it.picFirst = true }

                                        msgItemInfo = MsgItem.MsgItemFamilyActivityAdvanceContributeInfo(
                                            contributeUser.nickname,
                                            identity = contributeUser.identity,
                                            headUrl = contributeUser.avatar,
                                            contributeUser.nationFlag,
                                            msgData.contributeValue ?: "",
                                            avatarBox = avatarBox,
                                            content
                                        )
                                    } else {
                                        msgItemInfo = MsgItem.MsgItemFamilyActivityTopContributeInfo(
                                            msgData.contributeUser.nickname,
                                            identity = msgData.contributeUser.identity,
                                            headUrl = msgData.contributeUser.avatar,
                                            msgData.contributeUser.nationFlag,
                                            content
                                        )
                                    }
                                }

                                MsgType.FamilyActivityContributeNormal -> {
                                    val msgData =
                                        JsonHelper.fromJson(dataStr, MsgFamilyActivityContributeNotice::class.java)
                                            ?: return@withContext null
                                    var content = msgData.msgInfo.getTextByLang(AppLangHelper.currentLang).orEmpty()
                                    // Same substitution rule as the advance case, but this branch
                                    // always builds the normal contribute item, even when the
                                    // value is empty.
                                    if (!msgData.contributeValue.isNullOrEmpty() && content.contains("%s")) {
                                        content = String.format(content, msgData.contributeValue)
                                    }
                                    msgItemInfo = MsgItem.MsgItemFamilyActivityNormalContributeInfo(
                                        msgData.contributeUser.nickname,
                                        identity = msgData.contributeUser.identity,
                                        msgData.contributeValue ?: "",
                                        content
                                    )
                                }

                                MsgType.WinToy -> {
                                    val msgData = JsonHelper.fromJson(dataStr, MsgFamilyWinCapsuleToy::class.java)
                                        ?: return@withContext null
                                    val content = msgData.contentMap.getTextByLang(AppLangHelper.currentLang) ?: ""
                                    val title = msgData.titleMap.getTextByLang(AppLangHelper.currentLang) ?: ""
                                    // Only the image falls back to the English entry when the
                                    // current language has none; title and content fall back to
                                    // "".
                                    val image = msgData.imageMap.getTextByLang(AppLangHelper.currentLang) ?: msgData.imageMap.strEn ?: ""

                                    msgItemInfo = MsgItem.MsgItemFamilyWinToyInfo(
                                        title,
                                        content,
                                        image,
                                        jumpUrl = msgData.jumpUrl,
                                        jumpType = msgData.jumpType,
                                    )
                                }

                                MsgType.CommonTip -> {
                                    val msgData = JsonHelper.fromJson(dataStr, CommonTipMsgInfo::class.java)
                                        ?: return@withContext null
                                    // Title and button text come from their localized getters.
                                    // Either value is null when its object is absent.
                                    val title = msgData.detailTitle?.getLocalized()
                                    val btnText = msgData.buttonText?.getLocalized()
                                    // A tip without a title becomes a skip item. It is not dropped
                                    // with null, so it still gets base info.
                                    if (title.isNullOrEmpty()) {
                                        msgItemInfo = MsgItem.MsgItemSkipInfo()
                                    } else {
                                        msgItemInfo = MsgItem.MsgCommonTipInfo("", title, btnText ?: "")
                                    }
                                }

                                else -> {
                                    LogHelper.logInfo(
                                        TAG,
                                        "unKnow msg formatName :$formatName , customMsg:$customMsg"
                                    )
                                    msgItemInfo = MsgItem.MsgItemUndefinedInfo()
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // The exception message is logged under a fixed tag rather than TAG, and the
                    // message is dropped.
                    LogHelper.logError("CatchUtils", "error failure error = ${e.message}")
                    return@withContext null
                }
                // Custom items get their base info from buildMsgInfo and return here. The apply
                // block further down therefore runs only for the built-in element types.
                msgItemInfo?.baseInfo = buildMsgInfo(timMsg, senderInfo)
                return@withContext msgItemInfo
            } else {
                when (msgShowType) {
                    MsgShowType.Text -> {
                        // Extra text data is built first: the quoted message and any stored
                        // translation, both read from the message's custom data.
                        val msgTextInfo = getMsgTextExt(timMsg)
                        val msgContent =
                            EmojiManager.toEmojiText(timMsg.textElem.text, 20)
                        // Mentioned users come from the custom payload attached to the text
                        // message. The sequence number is stored with the item.
                        val payload = timMsg.parseCustomPayload()
                        val mentionUserList = payload?.mentionUserList
                        val seq = timMsg.seq
                        msgItemInfo =
                            MsgItem.MsgItemTextInfo(msgTextInfo, false, msgContent, mentionUserList?.toMutableList(), seq)
                    }

                    MsgShowType.Pic -> {

                        // Size and the text-type flag come from buildMsgMeta, using the first
                        // image entry or a default of 100.
                        val msgPicInfo = buildMsgMeta(timMsg)
                        val path = timMsg.imageElem.path
                        val imageElemList = timMsg.imageElem.imageList
                        val msgUniId = timMsg.msgID
                        msgItemInfo =
                            MsgItem.MsgItemPicInfo(msgPicInfo, path, imageElemList, msgUniId)
                    }

                    MsgShowType.Video -> {
                        // This suspends, and it is null unless a snapshot dimension is 0 and a
                        // local snapshot file exists to measure.
                        val videoSnapshotSize = getMsgVideoExt(timMsg)
                        // Both keys fall back to the message id when the SDK gives no UUID, so the
                        // item always has a key.
                        val snapShotUUID = getSnapshotKey(timMsg)
                        val videoKey = getVideoKey(timMsg)
                        val duration = timMsg.videoElem.duration
                        val msgUniId = timMsg.msgID
                        val videoSnapshotWidth = timMsg.videoElem.snapshotWidth
                        val videoSnapshotHeight = timMsg.videoElem.snapshotHeight
                        val videoSnapshotPath = timMsg.videoElem.snapshotPath
                        val videoPath = timMsg.videoElem.videoPath
                        val videoElem = timMsg.videoElem
                        msgItemInfo = MsgItem.MsgItemVideoInfo(
                            videoSnapshotSize,
                            snapShotUUID,
                            videoKey,
                            duration = duration,
                            msgUniId,
                            videoSnapshotWidth,
                            videoSnapshotHeight,
                            videoSnapshotPath,
                            videoPath = videoPath,
                            videoElem = videoElem,
                        )
                    }

                    MsgShowType.Sound -> {
                        // Durations below 1 are raised to 1. A 0-second recording is shown as 1.
                        val duration = timMsg.soundElem.duration.coerceAtLeast(1)
                        val soundID = timMsg.soundElem.uuid
                        val filePath = timMsg.soundElem.path
                        // A local custom int of exactly 1 marks the voice message as read; any
                        // other value counts as unread.
                        val isRead = timMsg.localCustomInt == 1
                        msgItemInfo = MsgItem.MsgItemSoundInfo(duration, soundID, filePath, isRead)
                    }

                    MsgShowType.Revoke -> {
                        msgItemInfo = MsgItem.MsgItemRevokeInfo()
                    }

                    else -> {}
                }
            }

            // This block runs only for non-custom items. It builds the same base info as
            // buildMsgInfo, inline.
            msgItemInfo?.apply {

                var failureTipValue: String? = null
                val localCustomData = timMsg.localCustomData
                // A failure tip is read only when local custom data is present; otherwise it stays
                // null.
                if (localCustomData.isNullOrEmpty() == false) {
                    val msgLocalCustomData =
                        JsonHelper.fromJson(timMsg.localCustomData, MsgLocalCustomData::class.java)
                    failureTipValue = msgLocalCustomData?.failureTip
                }
                this.baseInfo = BaseMsgItemInfo(
                    sender = senderInfo,
                    msgStatus,
                    timMsg.isSelf,
                    failureTip = failureTipValue,
                    timestamp = timMsg.timestamp,
                    timMsg,
                )
            }

            // Null here means the element type had no item, as with the empty else branch above.
            msgItemInfo
        }
    }

    /**
     * Builds the picture's display size and the text-type flag from the cloud custom data. The
     * flag defaults to false when that data is missing or does not parse.
     */
    private fun buildMsgMeta(timMsg: V2TIMMessage): MsgPicExt {
        val width = getImageWidth(timMsg)
        val height = getImageHeight(timMsg)

        val tencentCloudCustomData = JsonHelper.fromJson(timMsg.cloudCustomData, TimMsgCloudCustomData::class.java)
        return MsgPicExt(
            tencentCloudCustomData?.isTextType ?: false,
            width = width,
            height = height,
        )
    }

    /**
     * Builds base info for custom items. Status comes from resolveMsgStatus and the failure tip
     * from local custom data, as in the inline block used for other types.
     */
    private fun buildMsgInfo(timMsg: V2TIMMessage, senderInfo: MsgSenderInfo?): BaseMsgItemInfo {

        val msgStatus = resolveMsgStatus(timMsg)

        var failureTip: String? = null
        val localCustomData = timMsg.localCustomData
        if (localCustomData.isNullOrEmpty() == false) {
            val msgLocalCustomData =
                JsonHelper.fromJson(timMsg.localCustomData, MsgLocalCustomData::class.java)
            failureTip = msgLocalCustomData?.failureTip
        }

        val timestamp = timMsg.timestamp
        return BaseMsgItemInfo(senderInfo, msgStatus, timMsg.isSelf, failureTip, timestamp, timMsg)
    }

    /**
     * Status starts as Normal and becomes Failure only when isSending() is true and the local
     * custom data sets showFailureTip. Example: a sending message with that flag set is shown as
     * failed. Every other case stays Normal, including one whose local data is missing or does not
     * parse.
     */
    private fun resolveMsgStatus(timMsg: V2TIMMessage): MsgStatus {
        var msgStatus = MsgStatus.Normal
        if (timMsg.isSent()) {

            msgStatus = MsgStatus.Normal
        } else if (timMsg.isSending()) {
            val localCustomData = timMsg.localCustomData ?: ""
            val msgLocalCustomData = JsonHelper.fromJson(localCustomData, MsgLocalCustomData::class.java)
            val showFailureTip = msgLocalCustomData?.showFailureTip ?: false
            msgStatus = if (showFailureTip) {
                MsgStatus.Failure
            } else {
                MsgStatus.Normal
            }
        }

        return msgStatus
    }

    /**
     * Uses the first image entry's width when the list has entries. Otherwise it uses the width of
     * a V2TIMImage created from the element when that width is positive, and 100 after that.
     * Example: an empty list and a width of 0 give 100.
     */
    fun getImageWidth(timMsg: V2TIMMessage): Int {
        return if (timMsg.imageElem.imageList.isNotEmpty()) {
            val imageInfo = timMsg.imageElem.imageList[0]
            imageInfo.width
        } else if (timMsg.imageElem.V2TIMImage().width > 0) {
            timMsg.imageElem.V2TIMImage().width
        } else {
            100
        }
    }

    /**
     * Same order as getImageWidth: the first entry's height, then a positive height from a new
     * V2TIMImage, then 100.
     */
    fun getImageHeight(timMsg: V2TIMMessage): Int {
        return if (timMsg.imageElem.imageList.isNotEmpty()) {
            val imageInfo = timMsg.imageElem.imageList[0]
            imageInfo.height
        } else if (timMsg.imageElem.V2TIMImage().height > 0) {
            timMsg.imageElem.V2TIMImage().height
        } else {
            100
        }
    }

    /**
     * Suspends because checking the quoted message looks it up in local storage through
     * MsgManager.
     */
    private suspend fun getMsgTextExt(timMsg: V2TIMMessage): TextMsgExData {

        val cloudData = JsonHelper.fromJson(timMsg.cloudCustomData, TimMsgCloudCustomData::class.java)
        var type = cloudData?.type
        var dataValue = cloudData?.data

        val msgTextInfo = TextMsgExData()
        // cloud custom type 2 carries the quoted message
        if (type == 2 && dataValue != null) {
            val textCustomJsonStr = JsonHelper.toJson(dataValue)
            val quoteMsg =
                JsonHelper.fromJson(textCustomJsonStr, QuotedMsgInfo::class.java)
            if (quoteMsg != null) {
                val localMsgList =
                    MsgManager.findLocalMsg(quoteMsg.msgIdValue)
                val localMsg = localMsgList.getOrNull(0)
                // If the local copy of the quoted message has been revoked, the quote is flagged
                // so it can be shown that way. When no local copy is found, the flag is left as
                // parsed.
                if (localMsg != null && localMsg.isRevoked()) {
                    quoteMsg.isRevoked = true
                }
            }
            msgTextInfo.quotedMsgInfo = quoteMsg
        }

        val localCustomData = timMsg.localCustomData
        val msgLocalCustomData =
            JsonHelper.fromJson(localCustomData ?: "", MsgLocalCustomData::class.java)
        val translatedContent = msgLocalCustomData?.translatedContent
        // A stored translation makes the text item start folded with the translation attached.
        // Without one, both keep their TextMsgExData defaults.
        if (translatedContent != null) {
            msgTextInfo.translatedContent = translatedContent
            msgTextInfo.isFolded = true
        }

        return msgTextInfo
    }

    /**
     * Returns the video UUID, or the message id when the UUID is null or empty.
     */
    private fun getVideoKey(timMsg: V2TIMMessage): String =
        if (timMsg.videoElem?.videoUUID.isNullOrEmpty()) {
            timMsg.msgID
        } else timMsg.videoElem.videoUUID

    /**
     * Returns the snapshot UUID, or the message id when the UUID is null or empty.
     */
    private fun getSnapshotKey(timMsg: V2TIMMessage): String =
        if (timMsg.videoElem?.snapshotUUID.isNullOrEmpty()) {
            timMsg.msgID
        } else timMsg.videoElem.snapshotUUID

    /**
     * Measures the local snapshot file only when the SDK reports a 0 width or height. Reported
     * sizes and a missing path both give null.
     */
    private suspend fun getMsgVideoExt(timMsg: V2TIMMessage): MsgVideoExt? {

        timMsg.videoElem.let {

            if (it.snapshotWidth == 0 || it.snapshotHeight == 0) {
                if (StringUtils.isNotEmpty(it.snapshotPath)) {
                    // The file is read on the common dispatcher: index 0 of the returned size is
                    // the width and index 1 the height.
                    return withContext(AppScopeHelper.instance.commonDispatcher) {
                        MsgVideoExt(
                            width = ImageHelper.getImageSizeFromPath(it.snapshotPath)[0],
                            height = ImageHelper.getImageSizeFromPath(it.snapshotPath)[1],
                        )
                    }
                }
            }
        }

        return null
    }
}
