/*
 * Keeps one conversation's message list in step with the IM SDK: initChat records the conversation
 * id and type, registers a per-conversation message listener and loads the first page, and
 * detachView removes that listener. Every message, whether loaded, pushed by the listener or just
 * sent, goes through convertTimMsgToMsgInfo, which picks its sender, send status, show type and
 * payload before the view gets it. mConvType is shared state read by that conversion and by
 * senderOf, and mConvId gates every send, so initChat must run before either is used. For groups,
 * mGroupSenderMap and mManagerMap cache senders and roles as they appear.
 */
package com.solvotec.chat.chat.container

import app.chat.entity.ConvUserInfo
import app.common.flow.ApiResult
import app.conv.ConvManagerV2
import app.im.MessageListener
import app.log.FileHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.message.MsgInfo
import app.message.MsgSenderInfo
import app.message.TextMsgExData
import app.message.utils.isCustomFace
import app.message.utils.isRevoked
import app.model.ConvUserData
import app.msglistener.MsgListenerManager
import app.msglistener.MsgManager
import app.storage.UserRepository
import com.solvotec.chat.MsgShowType
import com.solvotec.chat.entity.MsgStatus
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.entity.OpenConvInfo
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.type.ConvType
import com.solvotec.commonbase.type.GroupMemberRole
import com.solvotec.commonbase.type.PropsCat
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.im.type.MsgType
import com.solvotec.media.picker.PickedMediaInfo
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageExtension
import message.model.CustomMsg
import message.model.MentionUserInfo
import message.model.TimMsgCloudCustomData
import netdata.NetData
import netdata.realCallSuspendG

/**
 * The one-to-one (and group) chat page's presenter: loads the conversation's messages from the
 * IM SDK, sends what the user writes and hands new, modified and revoked messages to the view.
 */
class ChatContainerPresenter : BasePresenterImp<ChatContainerContract.View>(), ChatContainerContract.Presenter {

    companion object {
        const val TAG = "ChatContainerPresenter"
        /**
         * A page with fewer than 20 SDK messages is taken as the oldest one, so loadMsg tells the
         * view there is no more to load.
         */
        private const val PAGE_SIZE = 20
    }

    /**
     * Set by initChat; while it is null, every send and resend returns before doing anything.
     */
    @JvmField
    var mConvId: String? = null

    /**
     * C2C until initChat sets it; each MsgInfo built here is stamped with it, and senderOf uses it
     * to choose where a sender comes from.
     */
    @JvmField
    var mConvType: ConvType = ConvType.C2C

    private var mOpenConvInfo: OpenConvInfo? = null

    /** The other side of a C2C conversation, shown on its messages. */
    @JvmField
    var mTargetMsgSenderInfo: MsgSenderInfo? = null

    /** Group member id -> member role, used to mark managers on their messages. */
    @JvmField
    val mManagerMap: MutableMap<String, Int?> = mutableMapOf()

    /** Group member id -> the sender info shown on that member's messages. */
    @JvmField
    val mGroupSenderMap: MutableMap<String, MsgSenderInfo> = mutableMapOf()

    /**
     * Filled only from the server's C2C config in refreshTargetInfo, so it stays null for groups
     * and until that call succeeds; follow events update it in place.
     */
    private var mTargetUserInfo: UserInfo? = null

    /**
     * The SDK callbacks are not suspend, so new and modified messages are handed to coroutines;
     * revokes only need the id and go straight to the view, and extension changes are ignored.
     */
    private val msgListener = object : MessageListener {
        override fun onNewMsg(msg: V2TIMMessage) {
            runOnCoroutine { onNewMsg(this@ChatContainerPresenter, mConvType, msg) }
        }

        override fun onMsgExtensionsChanged(msgId: String, extensions: List<V2TIMMessageExtension>?) {}

        override fun onMsgModified(msg: V2TIMMessage) {
            runOnCoroutine { onMsgModified(msg, this@ChatContainerPresenter) }
        }

        override fun onMsgRevoked(msgId: String) {
            mView?.revokedMsg(msgId)
        }
    }

    /**
     * The fields are set before the listener is added and the load starts, because conversion
     * reads mConvType; the first page loads before the auto-translate switch refreshes, in one
     * coroutine, while the conversation info loads in another.
     */
    override fun initChat(openConvInfo: OpenConvInfo, useScenes: Int) {
        mOpenConvInfo = openConvInfo
        mConvId = openConvInfo.convId
        mConvType = openConvInfo.type
        MsgListenerManager.addMsgListener(openConvInfo.convId, msgListener)
        runOnCoroutine {
            initLoadConvMsg(openConvInfo.type, this, openConvInfo.convId)
            refreshAutoTranslateSwitch(this, openConvInfo.convId)
        }
        refreshConvInfo(openConvInfo)
    }

    override fun detachView() {
        // Removed by the same id it was added with in initChat.
        MsgListenerManager.removeMsgListener(mConvId, msgListener)
        super.detachView()
    }

    /** Loads the first page once the IM account is logged in; the view reports a failure otherwise. */
    fun checkImLogin(convId: String, convType: ConvType) {
        if (!com.solvotec.im.manager.ImManager.isLogged) {
            LogHelper.logError(TAG, "checkImLogin: im not login, convId:$convId")
            mView?.loadMsgFailure()
            return
        }
        loadMsg(convId, convType, null, true)
    }

    /**
     * lastMsg is null for the newest page and the oldest loaded message otherwise. A thrown load
     * shows the failure and nothing else; unread is cleared only on the first load. The end test
     * counts raw SDK messages, not converted ones: 20 returned with 3 hidden still shows 17 and
     * allows another page, while 12 returned marks the end and, in C2C, also shows the latest
     * moment.
     */
    override fun loadMsg(convId: String, type: ConvType, lastMsg: V2TIMMessage?, firstLoad: Boolean) {
        runOnCoroutine {
            val timMsgs = try {
                loadMsgResult(convId, type, lastMsg)
            } catch (e: Exception) {
                LogHelper.logError(TAG, "loadMsg failure ${e.message}")
                mView?.loadMsgFailure()
                return@runOnCoroutine
            }
            if (firstLoad) ConvManagerV2.clearUnread(convId, type != ConvType.C2C)
            val list = timMsgs.mapNotNull { convertTimMsgToMsgInfo(it) }.toMutableList()
            mView?.showMsg(list, timMsgs.size < PAGE_SIZE)
            if (type == ConvType.C2C && timMsgs.size < PAGE_SIZE) showLatestMoment(convId)
            if (type != ConvType.C2C) {
                // Only senders not yet cached are completed, each once, so paging back through
                // known members adds no lookups.
                val ids = list.mapNotNull { it.timMsg.sender }.distinct().filter { !mGroupSenderMap.containsKey(it) }
                if (ids.isNotEmpty()) completeGroupMsgSenderInfo(ids)
            }
        }
    }

    /**
     * Converts and shows messages the listener or a send brought in. [existInView] messages
     * already shown are not added twice.
     */
    suspend fun handleMsg(
        convType: ConvType,
        existInView: Boolean,
        messages: List<V2TIMMessage>,
        isMsgListener: Boolean
    ) {
        // Nothing is done when no message converts, not even the unread clear; only listener
        // deliveries clear unread.
        val list = messages.mapNotNull { convertTimMsgToMsgInfo(it) }.toMutableList()
        if (list.isEmpty()) return
        if (isMsgListener) ConvManagerV2.clearUnread(mConvId, convType != ConvType.C2C)
        mView?.addNewMsgList(list)
        if (convType != ConvType.C2C) {
            val ids = list.mapNotNull { it.timMsg.sender }.distinct().filter { !mGroupSenderMap.containsKey(it) }
            if (ids.isNotEmpty()) completeGroupMsgSenderInfo(ids)
        }
    }

    /** Shows messages the user just sent at the bottom of the list. */
    fun addSentMsg(msgList: MutableList<MsgInfo>) {
        mView?.addNewMsgList(msgList)
        mView?.scrollToFirstMsg()
    }

    /**
     * The status is read for every message, revoked ones too; the revoke check comes before the
     * element type, so a revoked picture or custom message still shows as a revoke. A null result
     * means the message is not shown, as callers drop it with mapNotNull.
     */
    override suspend fun convertTimMsgToMsgInfo(msg: V2TIMMessage): MsgInfo? {
        val sender = senderOf(msg)
        val status = when (msg.status) {
            V2TIMMessage.V2TIM_MSG_STATUS_SENDING -> MsgStatus.SelfLoading
            V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL -> MsgStatus.Failure
            else -> MsgStatus.Normal
        }
        if (msg.isRevoked()) {
            return MsgInfo(msg, mConvType, sender, MsgShowType.Revoke, status = status)
        }
        return when (msg.elemType) {
            V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
                val ex = TextMsgExData()
                // cloudCustomData of type 2 carries a quoted message, the same type sendText
                // writes; its data is serialized and read back as QuotedMsgInfo. Missing or other
                // data leaves the text without a quote.
                JsonHelper.fromJson(msg.cloudCustomData ?: "", TimMsgCloudCustomData::class.java)?.let { data ->
                    if (data.type == 2 && data.data != null) {
                        ex.quotedMsgInfo = JsonHelper.fromJson(JsonHelper.toJson(data.data), app.message.QuotedMsgInfo::class.java)
                    }
                }
                MsgInfo(msg, mConvType, sender, MsgShowType.Text, ex, status)
            }
            V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> MsgInfo(
                msg, mConvType, sender, MsgShowType.Pic,
                app.message.MsgPicExt(
                    msg.isCustomFace(),
                    app.chat.family.FamilyMsgItemFormatHelper.getImageWidth(msg),
                    app.chat.family.FamilyMsgItemFormatHelper.getImageHeight(msg),
                ),
                status
            )
            V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO -> MsgInfo(msg, mConvType, sender, MsgShowType.Video, buildMsgVideoExt(msg.videoElem), status)
            V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> MsgInfo(msg, mConvType, sender, MsgShowType.Sound, status = status)
            V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                // Custom data that can't be parsed, or whose type has no show type, hides the
                // message.
                val customMsg = MsgManager.parseCustomMsgData(msg) ?: return null
                val type = MsgType.fromValue(customMsg.typeValue)
                val showType = customShowType(type) ?: return null
                // When no payload model applies, the parsed CustomMsg itself becomes the payload.
                MsgInfo(msg, mConvType, sender, showType, customPayload(type, showType, customMsg) ?: customMsg, status)
            }
            else -> null
        }
    }

    /** The payload model its provider reads, parsed from the custom message's data; null keeps the raw message. */
    private fun customPayload(type: MsgType, showType: MsgShowType, customMsg: CustomMsg): Any? {
        val json = JsonHelper.toJson(customMsg.dataValue)
        // Checked before the show type, since both relation types show as RelationBuild yet carry
        // a RelationChangeMsg; BuildRelationInvite, with the same show type, falls through to the
        // RelationBuildInviteMsg case below.
        if (type == MsgType.BuildRelationChange || type == MsgType.RelationChange) {
            return JsonHelper.fromJson(json, app.message.RelationChangeMsg::class.java)
        }
        if (showType == MsgShowType.CommonTip) {
            val tip = JsonHelper.fromJson(json, app.model2.CommonTipMsgInfo::class.java) ?: return null
            // A missing title or button text becomes an empty string.
            return app.message.CommonTipMsgState(tip.identity, tip.detailTitle?.getLocalized().orEmpty(), tip.buttonText?.getLocalized().orEmpty())
        }
        val model: Class<*> = when (showType) {
            MsgShowType.AccostLimit -> app.message.MsgAccostLimit::class.java
            MsgShowType.LoveManorInvite -> app.message.LoveManorBuildInviteMsg::class.java
            MsgShowType.ChatCall -> app.message.MsgChatCallRecordData::class.java
            MsgShowType.CommonActivity -> app.model2.CommonActivityMsgInfo::class.java
            MsgShowType.FamilyInvite -> app.model2.FamilyInviteMsg::class.java
            MsgShowType.FollowGuide -> com.solvotec.chat.chat.msg.FollowGuideMsg::class.java
            MsgShowType.FreeTranslateLackhTip -> app.model2.FreeTranslateNotEnoughTipMsg::class.java
            MsgShowType.Gift -> message.model.ChatGiftMsg::class.java
            MsgShowType.GroupInvite -> app.message.MsgGroupInvite::class.java
            MsgShowType.Hyperlink -> app.message.MsgHyperlinkState::class.java
            MsgShowType.NewChatGreetGuide -> app.model2.ChatGreetGuideMsg::class.java
            MsgShowType.RelationBuild -> app.message.RelationBuildInviteMsg::class.java
            MsgShowType.RoomShareV2 -> app.message.MsgRoomShareV2::class.java
            MsgShowType.SendContentTranslateGuide -> app.model2.TranslateGuideMsg::class.java
            MsgShowType.SystemMsg -> message.model.MsgWithJumpSystem::class.java
            MsgShowType.CreateGroup, MsgShowType.GroupNameChange, MsgShowType.GroupOwnerChange,
            MsgShowType.JoinGroupApply, MsgShowType.JoinGroupByRoom, MsgShowType.JoinedGroup,
            MsgShowType.MemberExitGroup, MsgShowType.MemberRemoved, MsgShowType.SetAsManager,
            MsgShowType.RemoveManager, MsgShowType.OpenJoinGroupAudit, MsgShowType.CloseJoinGroupAudit ->
                message.model.MsgGroupSystem::class.java
            else -> return null
        }
        return JsonHelper.fromJson(json, model)
    }

    /** The show type of a custom message, by the message type of the same name; null hides it. */
    private fun customShowType(type: MsgType): MsgShowType? = when (type) {
        MsgType.SelfRevoke -> MsgShowType.Revoke
        MsgType.CardMsg -> MsgShowType.Card
        MsgType.RelationTaskCardMsg -> MsgShowType.RelationTaskCard
        MsgType.CommonActivityMsg -> MsgShowType.CommonActivity
        MsgType.AutoTranslateGuide -> MsgShowType.OpenAutoTranslateGuide
        MsgType.FreeTranslateNotEnoughTip -> MsgShowType.FreeTranslateLackhTip
        MsgType.BuildRelationInvite, MsgType.BuildRelationChange, MsgType.RelationChange -> MsgShowType.RelationBuild
        MsgType.NobleLevelChange -> MsgShowType.NobleUpgrade
        MsgType.CallRecord -> MsgShowType.ChatCall
        MsgType.ExitGroup -> MsgShowType.MemberExitGroup
        MsgType.RemoveFromGroup -> MsgShowType.MemberRemoved
        MsgType.JoinGroupTip -> MsgShowType.JoinedGroup
        MsgType.ChatCallEnded -> MsgShowType.ChatCall
        MsgType.FamilyBeneFitUpgrade -> MsgShowType.FamilyAuditNotice
        else -> MsgShowType.values().firstOrNull { it.name == type.name }
    }

    private fun senderOf(msg: V2TIMMessage): MsgSenderInfo? {
        // A message without a sender shows none. Own messages always use self info; otherwise C2C
        // uses the one target and groups use the cache, which gives null for a member not yet
        // completed.
        val senderId = msg.sender ?: return null
        if (msg.isSelf) return selfSenderInfo()
        if (mConvType == ConvType.C2C) return mTargetMsgSenderInfo
        return mGroupSenderMap[senderId]
    }

    /**
     * The conversation's own user record is preferred; the logged-in account's info is the
     * fallback, with an empty name for a null nickname.
     */
    private fun selfSenderInfo(): MsgSenderInfo? = fetchSelfConvUser()?.let { formatUserToMsgSender(it) }
        ?: UserInfoManager.userInfo?.let {
            MsgSenderInfo(it.identity, it.nickName ?: "", it.headUrl, it.gender, isVip = it.isVipActive)
        }

    fun formatUserToMsgSender(user: ConvUserInfo): MsgSenderInfo = MsgSenderInfo(
        id = user.identity,
        name = user.nickname,
        avatar = user.headUrl,
        nationalFlag = user.getNationFlagOrEmpty(),
        isVip = user.isVip(),
        alias = user.alias,
        bubbleDressInfo = user.bubbleInfo,
    )

    /**
     * VIP only while the expiry lies in the future, so an expiry equal to now counts as lapsed.
     */
    fun formatConvUserToMsgSender(user: ConvUserData, memberRole: Int?): MsgSenderInfo = MsgSenderInfo(
        id = user.identity,
        name = user.nickname,
        avatar = user.headUrl,
        nationalFlag = user.nationFlagOrEmpty(),
        isVip = user.getVipExpireMillis() > System.currentTimeMillis(),
        memberRole = memberRole,
        alias = user.alias,
    )

    override fun sendText(
        text: String?,
        mentionUserList: MutableList<MentionUserInfo>,
        quotedMsg: MsgInfo?,
        inputContent: Boolean
    ) {
        // Returning here, before the coroutine, leaves the input and the quote untouched.
        val convId = mConvId ?: return
        if (text.isNullOrBlank()) return
        runOnCoroutine {
            val quotedData = quotedMsg?.let {
                TimMsgCloudCustomData(type = 2, data = buildQuotedMsgInfo(it.timMsg, it), source = mView?.getChatPageSource() ?: "")
            }
            val msg = MsgManager.createTextMsg(
                content = text,
                groupId = convId,
                convType = mConvType,
                mentionUsers = mentionUserList,
                quotedData = quotedData,
                validate = true,
                customStr = mView?.getChatPageSource(),
                userSourceData = mView?.getUserSourceData(),
            )
            // The input and quote are reset even when no message could be created.
            if (inputContent) mView?.clearInput()
            mView?.updateQuotedMsg(null)
            if (msg == null) return@runOnCoroutine
            val info = convertTimMsgToMsgInfo(msg) ?: return@runOnCoroutine
            addSentMsg(mutableListOf(info))
            // This follow-up runs only for C2C conversations.
            if (mConvType == ConvType.C2C) sendTextOnCommonDispatcher(convId, text)
        }
    }

    /** After a text is sent, offers to translate it (the send-content guide), within the guide's daily and hourly caps. */
    suspend fun sendTextContentLangCheck(convId: String, text: String) {
        // With no record the guide is not offered; the record is saved before the guide is
        // written.
        val timeRecord = chat.ChatTranslateHelper.loadTimeRecord() ?: return
        chat.ChatTranslateHelper.saveTimeRecord(timeRecord)
        val guide = MsgManager.insertMsgToLocal(MsgManager.createCustomMsg(MsgType.SendContentTranslateGuide.value, mapOf("text" to text)), convId, ConvType.C2C)
        // Passed as not coming from the listener, so showing the guide does not clear unread.
        guide?.let { runOnCoroutine { handleMsg(mConvType, false, listOf(it), false) } }
    }

    override fun sendPic(mediaList: MutableList<PickedMediaInfo>) {
        val convId = mConvId ?: return
        runOnCoroutine {
            // Each picked item is sent on its own: a path that can't be resolved or a message that
            // can't be created skips just that item.
            for (media in mediaList) {
                // A media-store URI is resolved to its file; a picked file's path is sent as it is.
                val path = (if (media.path.startsWith("content://")) sendPicPath(media.path) else media.path) ?: continue
                val msg = MsgManager.createImageMsg(path, convId, mConvType, true, false) ?: continue
                convertTimMsgToMsgInfo(msg)?.let { addSentMsg(mutableListOf(it)) }
            }
        }
    }

    override fun sendCustomFace(path: String) {
        val convId = mConvId ?: return
        runOnCoroutine {
            val file = if (path.startsWith("content://")) customFacePicPath(path) else path
            val msg = MsgManager.createImageMsg(file, convId, mConvType, true, true) ?: return@runOnCoroutine
            convertTimMsgToMsgInfo(msg)?.let { addSentMsg(mutableListOf(it)) }
        }
    }

    override fun sendVideo(media: PickedMediaInfo, coverPath: String) {
        val convId = mConvId ?: return
        runOnCoroutine {
            // The duration is truncated to whole seconds, so 2999 ms is sent as 2.
            val msg = MsgManager.createVideoMsg(
                showPath = coverPath,
                mimeType = media.mimeType,
                videoDur = (media.durationMs / 1000).toInt(),
                // As for pictures: a media-store URI is resolved to its file (a plain path has none to resolve, and the lookup throws on it).
                videoPath = if (media.path.startsWith("content://")) FileHelper.uriToFile(android.net.Uri.parse(media.path)).path else media.path,
                userSourceData = mView?.getUserSourceData(),
                convType = mConvType,
                validate = true,
                customStr = mView?.getChatPageSource(),
                convId = convId,
            ) ?: return@runOnCoroutine
            val info = convertTimMsgToMsgInfo(msg) ?: return@runOnCoroutine
            // Handed to sendVideoMsg, then onSuccess gets the new message's id.
            sendVideoMsg(info, this, coverPath)
            onSuccess(this, info.getMsgId())
        }
    }

    override fun sendSound(path: String, duration: Int) {
        val convId = mConvId ?: return
        runOnCoroutine {
            // The sound message is built by the SDK and shown only if sendMsg returns it, so a
            // failed send shows nothing.
            val message = com.tencent.imsdk.v2.V2TIMManager.getMessageManager().createSoundMessage(path, duration)
            val msg = MsgManager.sendMsg(message, convId, mConvType, true) ?: return@runOnCoroutine
            convertTimMsgToMsgInfo(msg)?.let { addSentMsg(mutableListOf(it)) }
        }
    }

    override fun resendMsg(timMsg: V2TIMMessage, supportPush: Boolean) {
        val convId = mConvId ?: return
        runOnCoroutine {
            // Marked as loading first so the view shows the retry; a null result sets it back to
            // failure.
            mView?.refreshMsgStatus(timMsg.msgID, MsgStatus.SelfLoading)
            val sent = MsgManager.sendMsg(timMsg, convId, mConvType, true)
            if (sent != null) onSuccess(this, sent.msgID) else mView?.refreshMsgStatus(timMsg.msgID, MsgStatus.Failure)
        }
    }

    override fun refreshTargetFollowStatusByEvent(isFollow: Boolean) {
        mTargetUserInfo?.isFollow = isFollow
        mView?.refreshTargetFollowStatus(isFollow)
    }

    override fun createC2CPrivateRoom(guestId: String, confirm: Boolean) {
        mView?.createPrivateRoom(false)
    }

    override fun getGiftData() {
        doOnCoroutine {
            val rsp = NetData.getWalletProps(PropsCat.RoomGift, null, null)
            // Any non-success result opens the dialog with null props.
            mView?.showGiftDialog((rsp as? ApiResult.Success)?.data?.props)
        }
    }

    /** The group's members to mention (its own member list call), the user left out. */
    override fun getAllMemberList(groupNumber: String) {
        runOnCoroutine {
            val rsp = NetData.realCallSuspendG(app.api.ApiNames.ServiceNames.group, app.api.ApiNames.GroupApi.getAtMemberList, mapOf("group_id" to groupNumber))
            // A failed call gives an empty list, and the dialog still opens.
            val members = (rsp as? ApiResult.Success)?.data?.getMemberList().orEmpty().filter { it.identity != UserInfoManager.getIdentity() }
            mView?.showAtMemberDialog(members.toMutableList())
        }
    }

    override fun getTargetUserInfo(): UserInfo? = mTargetUserInfo

    override fun refreshConvInfo(openConvInfo: OpenConvInfo) {
        runOnCoroutine { refreshConvInfo(openConvInfo, this) }
    }

    /** Shows the C2C target from the local store at once, then the server's chat config for that user (the header and its entrances). */
    suspend fun refreshTargetInfo(convId: String) {
        // The stored user is shown at once when present; a failed config call then leaves that
        // view and mTargetUserInfo as they were.
        UserRepository.getUser(convId)?.let { user ->
            val sender = formatUserToMsgSender(user)
            mTargetMsgSenderInfo = sender
            mView?.refreshTargetUserInfo(sender)
            mView?.refreshTargetUserBubble(sender)
        }
        val config = (NetData.Chat.getC2cChatUserConfig(convId) as? ApiResult.Success)?.data ?: return
        mTargetUserInfo = config.userInfoDetail.user
        mView?.refreshConvInto(mTargetUserInfo, null, config.isButler)
        mView?.refreshCurrentRoom(config.homepageRoomInfo?.roomId)
        mView?.refreshLoveManorOpenEntrance(config.showLoveManorInvite)
        mView?.refreshGamingEntranceStatus(config.gameEntranceStatus)
        // The blind butler is preferred over the match butler, and a missing noble rank counts as
        // 0.
        mView?.updateManuBarWithManager(config.blindButler ?: config.matchButler, config.minNobleRank ?: 0)
    }

    /** The group as its settings page loads it, for the header; its owner's and managers' roles first, for their messages. */
    suspend fun refreshGroupInfo(openConvInfo: OpenConvInfo) {
        val groupInfo = (NetData.Group2.getGroupInfo(openConvInfo.convId) as? ApiResult.Success)?.data ?: return
        // The owner is recorded before the member list, so a member entry for the owner overwrites
        // that role; if the second call fails, only the owner is marked.
        groupInfo.info.ownerId?.let { mManagerMap[it] = GroupMemberRole.Owner.role() }
        (NetData.getGroupInfo(openConvInfo.convId) as? ApiResult.Success)?.data?.members?.forEach { mManagerMap[it.userInfo.identity] = it.role }
        mView?.refreshConvInto(groupInfo = groupInfo)
        // Senders completed before the roles came in are completed again with them.
        if (mGroupSenderMap.isNotEmpty()) completeGroupMsgSenderInfo(mGroupSenderMap.keys.toList())
    }

    override fun checkBeforeCreateRoom() {
        mView?.createPrivateRoom(mConvType != ConvType.C2C)
    }

    override fun refreshAutoTranslateSwitch() {
        val convId = mConvId ?: return
        runOnCoroutine { refreshAutoTranslateSwitch(this, convId) }
    }

    override fun toMentionMsg(mentionMsgSeq: Long, msgStartTime: Long) {
        val convId = mConvId ?: return
        runOnCoroutine {
            // A positive sequence is looked up directly; otherwise messages are loaded from
            // msgStartTime up to now, spanning the difference in seconds: a start of 1000 read at
            // 1600 gives a span of 600.
            val msgs = if (mentionMsgSeq > 0) queryMentionMsgResult(convId, mConvType, mentionMsgSeq)
            else loadToMentionMsgResult(convId, msgStartTime, System.currentTimeMillis() / 1000 - msgStartTime)
            val list = msgs.orEmpty().mapNotNull { convertTimMsgToMsgInfo(it) }.toMutableList()
            // The mention state is cleared even when nothing was found, and found messages are
            // shown as not the last page.
            mView?.updateToMentionMsgState(false)
            if (list.isNotEmpty()) mView?.showMsg(list, false)
        }
    }

    override fun checkLoveManorInviteStatus() {
        mView?.refreshLoveManorOpenEntrance(false)
    }

    override fun checkSendMsgPermission(scene: Int) {
        mView?.updateSendMsgPermission(true)
        mView?.resumeMediaOperateAfterCheck(scene)
    }

    override fun refreshSelfUserBubble() {
        // Own sender info goes through the same bubble refresh the target uses.
        selfSenderInfo()?.let { mView?.refreshTargetUserBubble(it) }
    }
}
