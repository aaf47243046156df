/*
 * Turns Tencent IM conversations into ConvBaseInfo rows for a conversation list, including the
 * title, avatar, mute and pin flags, sort timestamp, preview text, a tip kind with its tip text,
 * and report data from the last message. createConvInfo is the entry point and fills each field
 * through the helper methods below. createGreetInfo folds several finished rows into one summary
 * row. Custom messages are read as UTF-8 JSON into CustomMsg, then their dataValue is serialized
 * again and parsed into a typed model chosen by MsgType. The class keeps no state; results depend
 * only on the passed SDK objects, the current user identity from UserInfoManager and the language
 * from AppLangHelper.
 */
package app.conv

import app.common.flow.StringUtils
import app.conversation2.ConvBaseInfo
import app.helper.NickNameHelper
import app.helper.NobleTitleHelper
import app.helper.TimeFormatHelper
import app.log.AppLangHelper
import app.log.AppLogger
import app.log.JsonHelper
import app.log.getString
import app.message.MsgChatCallFinishedInfo
import app.message.MsgChatCallNotAnswerInfo
import app.message.utils.findAtSeq
import app.message.utils.isDeleted
import app.message.utils.isRevoked
import app.model2.CallEndMsg
import app.model2.CallMatchData
import app.model2.CardMsg
import app.model2.ChatGreetGuideMsg
import app.model2.CommonActivityMsgInfo
import app.model2.CommonTipMsgInfo
import app.model2.FreeTranslateNotEnoughTipMsg
import app.model2.HyperlinkMsg
import app.model2.RelationDecoratePurchaseMsg
import app.model2.RelationLevelChangeByGameInfo
import app.model2.RoomRecommendMsgInfo
import app.time.TimeFormatter
import com.solvotec.commonbase.type.ConvType
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.im.type.MsgType
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMMessage
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import message.model.ChatGiftMsg
import message.model.CustomMsg
import message.model.GroupOperator
import message.model.MsgFamilyActivityContributeNotice
import message.model.MsgFamilyWinCapsuleToy
import message.model.MsgGroupSystem
import message.model.MsgSystem
import org.json.JSONObject

/**
 * Holds no fields, so one instance can be shared and its methods can be called in any order.
 */
class ConvBaseInfoCreator {

    companion object {
        const val TAG = "ConvBaseInfoCreator"
    }

    /**
     * Fallback text that getGroupTipText returns for group system types it has no wording for.
     */
    fun defaultText(): String {
        return getString(R.string.cannot_parse_message)
    }

    // 创建会话基础信息
    fun createConvInfo(
        conv: V2TIMConversation,
        convKey: String,
    ): ConvBaseInfo {
        // Only C2C conversations and groups whose groupType is exactly "Public" or "Community" get
        // a known ConvType; any other group type or conversation type becomes -1.
        val convType =
            if (conv.type == V2TIMConversation.V2TIM_C2C) {
                ConvType.C2C.value
            } else if (conv.type == V2TIMConversation.V2TIM_GROUP && conv.groupType == "Public") {
                ConvType.Group.value
            } else if (conv.type == V2TIMConversation.V2TIM_GROUP && conv.groupType == "Community") {
                ConvType.Community.value
            } else {
                -1 // 未知类型
            }
        // The tip kind is worked out first because getTipText below needs it to choose its text.
        val convTipKind = getConvTipType(conv, convKey)
        val convTitle = getConvTitle(conv, convKey)
        // The SDK leaves faceUrl null for groups and users without a face.
        val convAvatarUrl = conv.faceUrl ?: ""
        // Muted means any recvOpt other than 0, as isMuted decides.
        val convMuted = isMuted(conv)
        // The caller's convKey is the row id and is also the key used for the reserved-title and
        // group notice/stale lookups, so it must be the same key those helpers expect.
        val convId = convKey
        val convPinned = conv.isPinned
        // A non-empty draft overrides the last message time, so a conversation with a draft sorts
        // by when the draft was saved.
        val convTimestamp = getConvTimestamp(conv)
        val convUnreadCount = conv.unreadCount
        val contentText = getLastMessageDesc(conv)
        val convTipText = getTipText(conv, convTipKind)
        // Null when there is no last message, when its cloudCustomData is empty or when that data
        // is not valid JSON.
        val sourceData = conv.lastMessage?.let { getReportData(it) }
        // The arguments are positional, so their order must follow the order of the ConvBaseInfo
        // constructor parameters.
        return ConvBaseInfo(
            convId,
            convType,
            convTitle,
            convAvatarUrl,
            convMuted,
            convPinned,
            convTimestamp,
            convUnreadCount,
            contentText,
            convTipText,
            convTipKind,
            sourceData,
        )
    }

    /**
     * Returns null for an empty list; otherwise the first row supplies the avatar, timestamp,
     * preview and tip, so the caller's list order decides which conversation the summary shows.
     * Unread counts are summed over every row, for example rows with 2, 0 and 5 give 7.
     */
    fun createGreetInfo(convList: List<ConvBaseInfo>): ConvBaseInfo? {
        // 创建打招呼汇总
        val displayConv = convList.firstOrNull() ?: return null
        // The summary row always uses the fixed id "-1" instead of a real conversation key.
        val greetConvId = "-1"
        val greetType = ConvType.Greet.value
        val greetTitle = getString(R.string.conv_list_greet)
        val greetAvatarUrl = displayConv.avatarUrl
        // The summary row is never muted or pinned, whatever the flags of the rows it folds
        // together.
        val greetMuted = false
        val greetPinned = false
        val greetTimestamp = displayConv.timestamp
        val greetUnreadCount = convList.sumOf { it.unreadCount }
        val greetContentText = displayConv.contentText
        val greetTipKind = displayConv.tipKind
        val greetTipText = displayConv.tipText

        // sourceData is not passed here, so the constructor's default value applies to the summary
        // row.
        return ConvBaseInfo(
            convId = greetConvId,
            type = greetType,
            convName = greetTitle,
            avatarUrl = greetAvatarUrl,
            isMuted = greetMuted,
            isPinned = greetPinned,
            timestamp = greetTimestamp,
            unreadCount = greetUnreadCount,
            contentText = greetContentText,
            tipText = greetTipText,
            tipKind = greetTipKind,
        )
    }

    /**
     * Checks run in priority order and the first match wins: a draft gives 1, a C2C gift gives 0,
     * C2C common-tip content gives 2, a mention gives 3, a group unread notice gives 4, a stale
     * group gives 5, and anything else gives -1. For example, a C2C conversation that has a draft
     * and ends with a gift gets 1.
     */
    fun getConvTipType(
        conv: V2TIMConversation,
        convId: String,
    ): Int {
        // 检查是否有草稿
        if (!conv.draftText.isNullOrEmpty()) {
            return 1
        }
        // 检查是否有礼物消息
        if (conv.type == V2TIMConversation.V2TIM_C2C && isGiftMessage(conv.lastMessage)) {
            return 0
        }
        // 检查是否有自定义消息
        if (conv.type == V2TIMConversation.V2TIM_C2C && conv.lastMessage != null) {
            // An empty string, which getCustomMsgContent returns after a serialization overflow,
            // fails this test, so control falls through to the group checks.
            if (StringUtils.isNotEmpty(getCustomMsgContent(conv.lastMessage))) {
                return 2
            }
        }

        // Any non-null result from findAtSeq counts as a mention, in both C2C conversations and
        // groups.
        if (conv.findAtSeq() != null) {
            return 3
        }

        // Both group lookups are keyed by the conversation key, not by the SDK conversation id.
        if (ConvAttachInfoHelper.hasGroupUnreadNotice(convId)) {
            return 4
        }

        if (ConvAttachInfoHelper.isGroupStale(convId)) {
            return 5
        }

        return -1
    }

    /**
     * Returns the localized listTitle only when the last message is a custom element whose JSON
     * type is CommonTip. Null means the message has another type or did not parse.
     */
    fun getCustomMsgContent(lastMessage: V2TIMMessage): String? {
        if (lastMessage.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM &&
            lastMessage.customElem != null &&
            lastMessage.customElem.data != null
        ) {
            val strData = String(lastMessage.customElem.data, Charsets.UTF_8)
            val msgData = JsonHelper.fromJson(strData, CustomMsg::class.java) ?: return null
            val type = msgData.typeValue

            if (type != MsgType.CommonTip.value) {
                return null
            }
            // dataValue is an untyped object, so it is turned back into JSON text before it can be
            // parsed as CommonTipMsgInfo.
            val dataJson = try {
                JsonHelper.toJson(msgData.dataValue)
            } catch (e: StackOverflowError) {
                // StackOverflowError is an Error, not an Exception, so it needs its own catch. The
                // log records the type, payload size and sender so the message can be located.
                AppLogger.logError(TAG, "getCustomMsgContent: toJson StackOverflow, type=${msgData.typeValue}, dataSize=${lastMessage.customElem.data.size}, sender=${lastMessage.sender}")
                // This returns an empty string rather than null, but both count as having no
                // content for getConvTipType.
                return ""
            }
            val msgInfo = JsonHelper.fromJson(dataJson, CommonTipMsgInfo::class.java)
            if (msgInfo == null) {
                return null
            }
            return msgInfo.listTitle.getLocalized()
        }
        return null
    }

    // 获取会话标题
    fun getConvTitle(
        conv: V2TIMConversation,
        convId: String,
    ): String {
        if (conv.type == V2TIMConversation.V2TIM_C2C && convId == "1000") {
            return getString(R.string.im_assistant)
        } else if (conv.type == V2TIMConversation.V2TIM_C2C && convId == "8888") {
            return getString(R.string.sys_notification_message)
        } else if (conv.type == V2TIMConversation.V2TIM_C2C && convId == "6666") {
            return getString(R.string.someone_viewed_your_profile)
        } else if (conv.type == V2TIMConversation.V2TIM_C2C && convId == "1001") {
            return getString(R.string.unlock_photo_album)
        } else if (conv.type == V2TIMConversation.V2TIM_C2C && convId == "2000") {
            return getString(R.string.right_likes)
        } else if (conv.type == V2TIMConversation.V2TIM_C2C) {
            var title = conv.showName
            if (title.isEmpty()) {
                title = convId
            }
            return title
        } else if (conv.type == V2TIMConversation.V2TIM_GROUP) {
            var title = conv.showName
            if (title.isEmpty()) {
                title = convId
            }
            return title
        } else {
            return convId
        }
    }

    // 获取会话时间戳
    fun getConvTimestamp(conv: V2TIMConversation): Long {
        // 优先使用草稿时间
        if (!conv.draftText.isNullOrEmpty()) {
            return conv.draftTimestamp
        }

        if (conv.lastMessage != null) {
            return conv.lastMessage.timestamp
        }

        return 0L
    }

    /**
     * Maps the kinds from getConvTipType to display text. Kinds 3 and 5 are wrapped in square
     * brackets, kind 4 is not, and -1 or any unknown kind gives null.
     */
    fun getTipText(
        conv: V2TIMConversation,
        convTipKind: Int,
    ): String? {
        return when (convTipKind) {
            0 -> getString(R.string.gift_message)
            1 -> getString(R.string.draft_hint)
            // Kind 2 decodes the custom message a second time instead of reusing the result from
            // the tip-kind check.
            2 -> conv.lastMessage?.let { getCustomMsgContent(it) }
            3 -> "[" + getString(R.string.conv_at) + "]"
            4 -> {
                getString(R.string.group_has_new_message)
            }
            5 -> {
                "[" + getString(R.string.group_stale_tip) + "]"
            }
            else -> null
        }
    }

    // 获取最后一条消息描述
    fun getLastMessageDesc(conv: V2TIMConversation): String {
        // 优先使用草稿
        if (!conv.draftText.isNullOrEmpty()) {
            try {
                val json = conv.draftText
                // The draft is read as a JSON object whose "content" field is the preview. A
                // missing field gives an empty string, and text that is not a JSON object fails
                // inside the try and also gives an empty string.
                val jsonData = JsonParser.parseString(json)
                val jsonObject = jsonData.asJsonObject
                return jsonObject?.get("content")?.asString ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                return ""
            }
        }

        // A conversation with no last message shows the conv_empty text.
        val lastMessage = conv.lastMessage ?: return getString(R.string.conv_empty)

        // 处理消息撤回
        if (lastMessage.isRevoked()) {
            if (lastMessage.isSelf) {
                return getString(R.string.message_recalled)
            } else {
                if (conv.type == V2TIMConversation.V2TIM_GROUP) {
                    return String.format(
                        getString(R.string.other_party_withdrew_a_message),
                    lastMessage.nickName ?: lastMessage.sender,
                    )
                } else {
                    return getString(R.string.other_party_recalled_a_message)
                }
            }
        }
        if (lastMessage.isDeleted()) {
            return getString(R.string.delete_chat_content)
        }

        // The sender prefix is used only in groups, only when the nickname is non-empty, and only
        // when the sender is not the current user. C2C previews and your own group messages get no
        // prefix.
        val from = if (conv.type == V2TIMConversation.V2TIM_GROUP && !lastMessage.nickName.isNullOrEmpty() && lastMessage.sender != UserInfoManager.getIdentity()) lastMessage.nickName else ""
        // The nickname is passed through truncateNickName with a limit of 10 before the colon is
        // added, so a group text message shows as the shortened name, a colon, then the text.
        val senderName = StringBuilder(NickNameHelper.truncateNickName(from, 10))
        if (senderName.isNotEmpty()) {
            senderName.append(":")
        }
        // 根据消息类型返回描述
        return when (lastMessage.elemType) {
            V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
                senderName.append(lastMessage.textElem?.text).toString()
            }
            // The prefix is handed to the custom-message handler as a string, and only its
            // FamilyInvite branch uses it.
            V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> getCustomMsgDesc(conv, lastMessage, senderName.toString())
            V2TIMMessage.V2TIM_ELEM_TYPE_LOCATION -> senderName.toString() + getString(R.string.location_message)
            V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> senderName.toString() + getString(R.string.picture)
            V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> senderName.toString() + getString(R.string.voice_message)
            V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO -> senderName.toString() + getString(R.string.video)
            // Group tips and empty elements ignore the sender prefix.
            V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS -> getString(R.string.unsupported_message)
            V2TIMMessage.V2TIM_ELEM_TYPE_NONE -> getString(R.string.conv_empty)
            else -> {
                getString(R.string.cannot_parse_message)
            }
        }
    }

    /**
     * Decodes the custom payload, serializes dataValue back to JSON, and builds the preview
     * according to MsgType. Any branch that yields null, and any Exception, ends in
     * cannot_parse_message. The early returns inside the try leave the method directly.
     */
    fun getCustomMsgDesc(
        conv: V2TIMConversation,
        lastMessage: V2TIMMessage,
        senderName: String,
    ): String {
        return try {
            if (lastMessage.customElem == null) {
                return getString(R.string.cannot_parse_message)
            }
            val data = String(lastMessage.customElem.data, Charsets.UTF_8)
            val msgData = JsonHelper.fromJson(data, CustomMsg::class.java) ?: return getString(R.string.cannot_parse_message)
            val dataJson = JsonHelper.toJson(msgData.dataValue)
            // An empty serialized payload stops the method before any typed parsing is tried.
            if (dataJson.isEmpty()) {
                return getString(R.string.cannot_parse_message)
            }
            // MsgGroupSystem is parsed ahead of time only when the type value lies between
            // JoinGroupTip and GroupSystemMsg. This relies on the numeric order of those MsgType
            // values, and only the else branch uses the result.
            val msgInfo =
                if ((MsgType.JoinGroupTip.value <= msgData.typeValue) && (msgData.typeValue <= MsgType.GroupSystemMsg.value)) {
                    JsonHelper.fromJson<MsgGroupSystem>(dataJson, MsgGroupSystem::class.java)
                } else {
                    null
                }
            // The whole when is wrapped in an elvis operator, so a branch that returns null, such
            // as a card that did not parse, shows the cannot_parse_message text.
            return (when (MsgType.fromValue(msgData.typeValue)) {
                MsgType.GroupInvite -> {
                    getString(R.string.group_invite_message_hint)
                }
                MsgType.RoomShareV1, MsgType.RoomShareV2 -> {
                    getString(R.string.room_share_message_hint)
                }
                MsgType.GroupLocalNotice -> {
                    JsonHelper.fromJson<MsgGroupSystem>(dataJson, MsgGroupSystem::class.java)?.localContent
                        ?: getString(R.string.group_notify)
                }
                MsgType.SystemMsg -> {
                    val systemMsgInfo = JsonHelper.fromJson<MsgSystem>(dataJson, MsgSystem::class.java)
                    systemMsgInfo?.content ?: getString(R.string.unsupported_message)
                }
                MsgType.Gift -> {
                    val giftInfo = JsonHelper.fromJson<ChatGiftMsg>(dataJson, ChatGiftMsg::class.java)
                    // Gift, Hyperlink and family contribution branches give an empty string, not
                    // null, when parsing fails, so they bypass the fallback and show an empty
                    // preview.
                    giftInfo?.giftNameValue.orEmpty()
                }
                MsgType.AccostLimit -> {
                    getString(R.string.unsupported_message)
                }
                // The raw dataValue is passed instead of dataJson, because getCallStatusText
                // serializes the data itself.
                MsgType.CallRecord -> getCallStatusText(lastMessage.isSelf, msgData.dataValue)
                MsgType.SelfRevoke -> getString(R.string.message_recalled)
                MsgType.SystemMsgInvalid -> getString(R.string.unsupported_message)
                MsgType.CallGuide -> getString(R.string.unsupported_message)
                MsgType.OpenCallSwitchGuide -> getString(R.string.unsupported_message)
                MsgType.FollowGuide -> getString(R.string.unsupported_message)
                MsgType.NobleLevelChange -> getNobleLevelText(dataJson)
                MsgType.BuildRelationInvite -> getString(R.string.build_relationship)
                MsgType.BuildRelationChange -> getString(R.string.build_relationship)
                MsgType.AutoTranslateGuide -> getString(R.string.unsupported_message)
                MsgType.LoveManorInvite -> getString(R.string.love_manor_name)
                MsgType.LoveManorOpen -> getString(R.string.love_manor_name)
                MsgType.LoveRoomOpen -> getString(R.string.love_room_name)
                MsgType.LoveManorMoment -> getString(R.string.love_manor_name)
                MsgType.CardMsg -> {
                    val cardMsg = JsonHelper.fromJson<CardMsg>(dataJson, CardMsg::class.java)
                    cardMsg?.getLocalizedContent()
                }
                MsgType.RelationDecoratePurchase -> {
                    val dpMsg = JsonHelper.fromJson<RelationDecoratePurchaseMsg>(dataJson, RelationDecoratePurchaseMsg::class.java)
                    dpMsg?.getLocalizedContent()
                }
                MsgType.CommonActivityMsg -> {
                    val info = JsonHelper.fromJson<CommonActivityMsgInfo>(dataJson, CommonActivityMsgInfo::class.java)
                    info?.content
                }
                MsgType.FreeTranslateNotEnoughTip -> {
                    val info = JsonHelper.fromJson<FreeTranslateNotEnoughTipMsg>(dataJson, FreeTranslateNotEnoughTipMsg::class.java)
                    info?.content
                }
                MsgType.NewChatGreetGuide -> {
                    val info = JsonHelper.fromJson<ChatGreetGuideMsg>(dataJson, ChatGreetGuideMsg::class.java)
                    info?.content
                }
                MsgType.SendContentTranslateGuide -> getString(R.string.bubble_translate_guide)
                MsgType.RelationTaskCardMsg -> {
                    val cardMsg = JsonHelper.fromJson<CardMsg>(dataJson, CardMsg::class.java)
                    cardMsg?.getLocalizedContent()
                }
                MsgType.RelationBuildSuccess -> getString(R.string.relation_build_success)
                // This is the only branch that puts the group sender prefix before its text.
                MsgType.FamilyInvite -> senderName + getString(R.string.family_invite)
                MsgType.FamilyAuditNotice -> getString(R.string.unsupported_message)
                MsgType.CallMatch -> getCallMatchText(dataJson)
                MsgType.CallEnd -> getCallEndText(dataJson)
                MsgType.CallRefused -> getString(R.string.refused)
                MsgType.Hyperlink -> {
                    val info = JsonHelper.fromJson<HyperlinkMsg>(dataJson, HyperlinkMsg::class.java)
                    info?.content?.getTextByLang(AppLangHelper.currentLang) ?: ""
                }
                MsgType.FamilyActivityContributeAdvance, MsgType.FamilyActivityContributeNormal -> {
                    val notice = JsonHelper.fromJson<MsgFamilyActivityContributeNotice>(dataJson, MsgFamilyActivityContributeNotice::class.java)
                    notice?.msgInfo?.getTextByLang(AppLangHelper.currentLang) ?: ""
                }
                MsgType.WinToy -> getWinToyText(dataJson)
                MsgType.ChatCallNotAnswer,
                MsgType.ChatCallEnded,
                -> getChatCallText(dataJson)
                // Common tips show their subtitle here, while the tip text from
                // getCustomMsgContent uses the title.
                MsgType.CommonTip -> getCommonTipText(dataJson)
                MsgType.RelationLevelChangeByGame -> getRelationLevelText(dataJson)
                MsgType.RoomRecommend -> getRoomRecommendText(dataJson)
                else -> {
                    // Group system types without their own branch get their wording from
                    // getGroupTipText, based on the conversation's groupType.
                    if (msgInfo != null) {
                        val text =
                            getGroupTipText(
                                conv.groupType,
                                MsgType.fromValue(msgData.typeValue),
                                msgInfo,
                            )
                        text ?: getString(R.string.cannot_parse_message)
                    } else {
                        getString(R.string.cannot_parse_message)
                    }
                }
            }) ?: getString(R.string.cannot_parse_message)
        } catch (e: Exception) {
            // The exception is logged under the "CatchUtils" tag and turned into null, which the
            // outer elvis replaces with cannot_parse_message.
            AppLogger.logError("CatchUtils", "conversation custom msg desc failure error = ${e.message}")
            null
        } ?: getString(R.string.cannot_parse_message)
    }

    /**
     * In Chinese this returns an empty string. Otherwise it returns "you" or "someone", depending
     * on whether the operator is the current user, followed by a space for the format string that
     * comes next.
     */
    fun getOwnerPrefix(msg: MsgGroupSystem): String {
        if (AppLangHelper.isChineseLang) {
            return ""
        }
        val operator = msg.operator
        val name = if (isSelfId(operator?.identity)) getString(R.string.you) else getString(R.string.someone)
        return "$name "
    }

    /**
     * Works the same way as getOwnerPrefix but uses the you3 and someone2 strings.
     */
    fun getMemberPrefix(msg: MsgGroupSystem): String {
        if (AppLangHelper.isChineseLang) {
            return ""
        }
        val operator = msg.operator
        val name = if (isSelfId(operator?.identity)) getString(R.string.you3) else getString(R.string.someone2)
        return "$name "
    }

    /**
     * The current user is shown as the you2 string. Anyone else is shown by nickname, and a null
     * operator or nickname gives an empty string.
     */
    fun getOperatorName(operator: GroupOperator?): String {
        if (isSelfId(operator?.identity)) {
            return getString(R.string.you2)
        }
        return operator?.nickName ?: ""
    }

    /**
     * A null id is never treated as the current user.
     */
    fun isSelfId(id: String?): Boolean {
        if (id != null) {
            return id == UserInfoManager.getIdentity()
        }
        return false
    }

    /**
     * Community groups get shorter wordings for several types. Any groupType other than
     * "Community" takes the non-community branch, and only "Public" gets the named creator in
     * CreateGroup.
     */
    fun getGroupTipText(
        groupType: String,
        msgType: MsgType,
        msg: MsgGroupSystem,
    ): String {
        val isCommunity = groupType == "Community"
        val isPublic = groupType == "Public"
        return when (msgType) {
            MsgType.JoinGroupTip -> {
                if (isCommunity) {
                    // The community join text puts the join label in brackets before the
                    // operator's nickname.
                    return "[${getString(R.string.join)}]${msg.operator?.nickName ?: ""}"
                } else {
                    // Builds the operator name, a space, the joined_the_group text, each target's
                    // nickname followed by a space, and then the suffix string.
                    val builder = StringBuilder(getOperatorName(msg.operator))
                    builder.append(" ")
                    builder.append(getString(R.string.joined_the_group))
                    msg.targetUsers?.forEach {
                        builder.append(it.nickName).append(" ")
                    }
                    builder.append(getString(R.string.joined_the_group_suffix))
                    return builder.toString()
                }
            }

            MsgType.RemoveFromGroup -> {
                val builder = StringBuilder()
                msg.targetUsers?.forEach {
                    // Target nicknames are joined with commas and the trailing comma is removed.
                    // For example, targets A and B give "A,B," and then "A,B"; no targets give an
                    // empty string.
                    builder.append(it.nickName).append(",")
                }
                var memberNames = builder.toString()
                memberNames = if (memberNames.contains(","))
                    builder.substring(0, builder.length - 1)
                else
                    builder.toString()
                return String.format(
                    getString(R.string.remove_group),
                    getOperatorName(msg.operator),
                    memberNames
                )
            }

            MsgType.SetAsManager -> {
                if (isCommunity) {
                    // Community admin changes name only the first target, through getOperatorName,
                    // so it shows "you" when that target is the current user.
                    return String.format(
                        getString(R.string.set_as_admin),
                        getOperatorName(msg.targetUsers?.firstOrNull()),
                    )
                } else {
                    val builder = StringBuilder()
                    msg.targetUsers?.let {
                        for (item in it) {
                            builder.append(item.nickName).append(",")
                        }
                    }
                    var memberNames = builder.toString()
                    memberNames = if (memberNames.contains(","))
                        builder.substring(0, builder.length - 1)
                    else
                        builder.toString()
                    return String.format(getString(R.string.set_administrator_yellow), getOperatorName(msg.operator), memberNames)
                }
            }

            MsgType.RemoveManager -> {
                if (isCommunity) {
                    // Community manager removal shows the unsupported text followed by the group
                    // text.
                    return getString(R.string.unsupported_message) + getString(R.string.group)
                } else {
                    val builder = StringBuilder()
                    msg.targetUsers?.forEach {
                        builder.append(it.nickName).append(",")
                    }
                    var memberNames = builder.toString()
                    memberNames = if (memberNames.contains(","))
                        builder.substring(0, builder.length - 1)
                    else
                        builder.toString()
                    // The operator name is passed only in Chinese; other languages get an empty
                    // string in that format slot.
                    return String.format(getString(R.string.remove_administrator_yellow), if (AppLangHelper.isChineseLang) getOperatorName(msg.operator) else "", memberNames)
                }
            }

            MsgType.CloseJoinGroupAudit -> {
                // Both audit-switch texts take the member prefix first and then the operator name,
                // so the format strings must take their arguments in that order.
                return String.format(getString(R.string.close_join_audit), getMemberPrefix(msg), getOperatorName(msg.operator))
            }

            MsgType.OpenJoinGroupAudit -> {
                return String.format(getString(R.string.open_join_audit), getMemberPrefix(msg), getOperatorName(msg.operator))
            }

            MsgType.CreateGroup -> {
                return if (isPublic) {
                    String.format(getString(R.string.create_group), getOperatorName(msg.operator))
                } else {
                    getString(R.string.group_created)
                }
            }

            MsgType.GroupOwnerChange -> {
                return String.format(
                    getString(R.string.group_owner_change),
                    getOwnerPrefix(msg),
                    getOperatorName(msg.operator),
                )
            }

            MsgType.JoinGroupApply -> {
                if (isCommunity) {
                    // Community join requests name only the first target's nickname.
                    return String.format(
                        getString(R.string.request_to_join),
                        msg.targetUsers?.firstOrNull()?.nickName,
                    )
                } else {
                    val builder = StringBuilder()
                    msg.targetUsers?.forEach {
                        builder.append(it.nickName).append(",")
                    }
                    var memberNames = builder.toString()
                    memberNames =
                        if (memberNames.contains(",")) {
                            // Uses the same trailing-comma removal as the other member lists.
                            builder.substring(0, builder.length - 1).toString()
                        } else {
                            builder.toString()
                        }
                    return String.format(
                        getString(R.string.add_the_group_reveiew),
                        getOperatorName(msg.operator),
                        memberNames,
                    )
                }
            }

            MsgType.ExitGroup -> {
                return if (isCommunity) {
                    String.format(getString(R.string.exit_group_2), getOperatorName(msg.operator))
                } else {
                    String.format(getString(R.string.exit_group), getOperatorName(msg.operator))
                }
            }

            MsgType.GroupNameChange -> {
                return if (isCommunity) {
                    String.format(getString(R.string.change_group_name), msg.newName)
                } else {
                    // The non-community format takes the operator name, the member prefix and the
                    // new name, in that order.
                    String.format(
                        getString(R.string.group_name_change_to),
                        getOperatorName(msg.operator),
                        getMemberPrefix(msg),
                        msg.newName,
                    )
                }
            }

            MsgType.JoinGroupByRoom -> {
                return String.format(getString(R.string.join_group_repeat), getOperatorName(msg.operator))
            }

            else -> {
                return defaultText()
            }
        }
    }

    /**
     * Reads cloudCustomData as a JSON object and returns its "report" value. optString gives an
     * empty string when the key is missing, while malformed JSON is logged and gives null.
     */
    fun getReportData(lastMessage: V2TIMMessage): String? =
        try {
            if (!lastMessage.cloudCustomData.isNullOrEmpty()) {
                JSONObject(lastMessage.cloudCustomData).optString("report")
            } else {
                null
            }
        } catch (e: Exception) {
            AppLogger.logError(TAG, "getUserSourceData: ${e.message}")
            null
        }

    /**
     * Returns true only for a custom element whose UTF-8 JSON parses to a CustomMsg with the Gift
     * type value. Every missing piece returns false.
     */
    fun isGiftMessage(timMsg: V2TIMMessage?): Boolean {
        if (timMsg == null) return false
        if (timMsg.elemType != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) return false

        val customElem = timMsg.customElem ?: return false
        val customData = customElem.data ?: return false

        val str = String(customData, Charsets.UTF_8)
        val msgData = JsonHelper.fromJson(str, CustomMsg::class.java)
        return msgData?.typeValue == MsgType.Gift.value
    }

    /**
     * Reads "status" from the serialized call data. In the 7–10 group, the caller sees no_answer
     * for 7 and the other side sees it for 8; the rest of that group shows call_not_connected.
     * Status 2, 3 and 4 have their own texts, and any other status gives null. For example, isSelf
     * false with status 8 gives "[" + no_answer + "]".
     */
    fun getCallStatusText(
        isSelf: Boolean,
        data: Any?,
    ): String? {
        if (data == null) {
            return null
        }
        val dataJson = JsonHelper.toJson(data)
        val jsonData = JsonParser.parseString(dataJson)
        val jsonObject = jsonData as JsonObject
        val status = jsonObject.get("status")?.asInt ?: return null
        var resultStr: String? = null
        if (status == 8 || status == 7 || status == 9 || status == 10) {
            if (isSelf) {
                resultStr = getString(if (status == 7) R.string.no_answer else R.string.call_not_connected)
            } else {
                resultStr = getString(if (status == 8) R.string.no_answer else R.string.call_not_connected)
            }
        } else if (status == 2) {
            resultStr = getString(R.string.busy_line)
        } else if (status == 3) {
            resultStr = getString(R.string.not_picking_up)
        } else if (status == 4) {
            resultStr = getString(if (isSelf) R.string.rejected2 else R.string.rejected1)
        }
        if (resultStr == null) {
            return null
        }
        return "[" + resultStr + "]"
    }

    fun getCallEndText(data: String): String? {
        val callEndMsg = JsonHelper.fromJson(data, CallEndMsg::class.java) ?: return null
        // The duration is multiplied by 1000 before formatDurationMs, so 65 becomes 65000. The L
        // suffix makes the product a Long.
        val callTimeStr: String = TimeFormatHelper.formatDurationMs(callEndMsg.duration * 1000L)
        return getString(R.string.voice_is_finished) + callTimeStr
    }

    /**
     * Fills the connected_to_you format with the formatted match time and the matched user's
     * nickname, in that order.
     */
    fun getCallMatchText(data: String): String? {
        val callMatchMsg = JsonHelper.fromJson(data, CallMatchData::class.java) ?: return null
        val resultStr =
            String.format(
                getString(R.string.connected_to_you),
                TimeFormatter.formatTimestamp(callMatchMsg.time),
                callMatchMsg.user.nickname,
            )
        return resultStr
    }

    /**
     * Returns text only for an upgrade. When present_ranking is equal to or lower than
     * last_ranking, or either is missing, it gives null, which the caller shows as
     * cannot_parse_message. For example, last 2 and present 3 gives upgraded_to, then the display
     * title for 3, then the level text.
     */
    fun getNobleLevelText(data: String): String? {
        val jsonData = JsonParser.parseString(data)
        val jsonObject = jsonData as JsonObject
        val presentRanking = jsonObject.get("present_ranking")?.asInt
        val lastRanking = jsonObject.get("last_ranking")?.asInt
        if (presentRanking == null || lastRanking == null) {
            return null
        }
        if (presentRanking <= lastRanking) {
            return null
        }
        return getString(R.string.upgraded_to) +
            NobleTitleHelper.getDisplayTitle(presentRanking) + getString(R.string.level)
    }

    /**
     * Tries the finished-call model first and the not-answered model second. A type of 5 picks the
     * voice_call text and any other type picks video_call.
     */
    fun getChatCallText(strCustom: String): String? {
        val isFinishedMsg = JsonHelper.fromJson(strCustom, MsgChatCallFinishedInfo::class.java)
        val notAnswerMsg = (isFinishedMsg ?: JsonHelper.fromJson(strCustom, MsgChatCallNotAnswerInfo::class.java)) ?: return null
        val type = (isFinishedMsg?.type ?: (notAnswerMsg as? MsgChatCallNotAnswerInfo)?.type ?: return null)
        val mstType = if (type == 5) R.string.voice_call else R.string.video_call
        val resultText = StringBuilder(getString(mstType))
        val duration = isFinishedMsg?.duration
        // A positive duration is appended after a space only when it formats to non-empty text;
        // otherwise only the call kind is shown.
        if (duration != null && duration > 0) {
            val callTimeStr = TimeFormatter.formatDuration(duration)
            if (StringUtils.isNotEmpty(callTimeStr)) {
                resultText.append(" ").append(callTimeStr)
                return resultText.toString()
            }
        }
        return resultText.toString()
    }

    /**
     * When the localized content is missing, only the mystery_box_toy text is returned.
     */
    fun getWinToyText(strCustom: String): String? {
        val bean = JsonHelper.fromJson(strCustom, MsgFamilyWinCapsuleToy::class.java)?.contentMap?.getTextByLang(AppLangHelper.currentLang)
        return (bean ?: "") + getString(R.string.mystery_box_toy)
    }

    fun getCommonTipText(strCustom: String): String? {
        val msgInfo = JsonHelper.fromJson(strCustom, CommonTipMsgInfo::class.java) ?: return null
        return msgInfo.listSubTitle.getLocalized()
    }

    fun isMuted(conv: V2TIMConversation): Boolean {
        return conv.recvOpt != 0
    }

    /**
     * Names the first recommended user, or uses an empty name when the list is missing or empty.
     */
    fun getRoomRecommendText(strCustom: String): String? {
        val msgInfo = JsonHelper.fromJson(strCustom, RoomRecommendMsgInfo::class.java) ?: return null
        val resultText = String.format(getString(R.string.invited_you_to_visit), msgInfo.users?.firstOrNull()?.nickname ?: "")
        return resultText
    }

    /**
     * A missing content gives null, which getCustomMsgDesc turns into the cannot_parse_message
     * text.
     */
    fun getRelationLevelText(strCustom: String): String? {
        val msgInfo = JsonHelper.fromJson(strCustom, RelationLevelChangeByGameInfo::class.java) ?: return null
        return msgInfo.content?.getLocalized()
    }
}
