/*
 * Drives one family group's chat page. updateConvInfo is the entry point: it records the
 * conversation, moves the single msgListener registration from the previous group to the new one,
 * loads the first page and refreshes the header info. The listener sends arrivals into addMsg and
 * passes extension changes and revokes straight to the view. Senders are resolved by senderOf,
 * which caches other users in senderMap and gives the view a snapshot after each page. Text, face,
 * picture, video and resend work goes to job and continuation objects that receive this presenter.
 * sendText, sendSound, resendMsg and toMentionMsg return early until convId is set.
 */
package com.solvotec.chat.family.container

import app.chat.entity.ConvUserInfo
import app.chat.family.FamilyMsgItemFormatHelper
import app.common.flow.ApiResult
import app.conv.ConvManagerV2
import app.im.MessageListener
import app.log.LogHelper
import app.message.MsgSenderInfo
import app.msglistener.MsgListenerManager
import app.msglistener.MsgManager
import app.storage.UserRepository
import chat.family.msg.BaseMsgItemInfo
import chat.family.msg.MsgItem
import com.solvotec.chat.entity.MsgStatus
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.entity.OpenConvInfo
import com.solvotec.commonbase.type.ConvType
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.media.picker.PickedMediaInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageExtension
import message.model.MentionUserInfo
import netdata.NetData
import netdata.realCallSuspendG

/**
 * The family (community) chat page's presenter: loads the group's messages, sends what the user
 * writes through the jobs beside it and hands new, revoked and changed messages to the view.
 */
class FamilyChatContainerPresenter : BasePresenterImp<FamilyChatContainerContract.View2>(),
    FamilyChatContainerContract.Presenter {

    companion object {
        const val TAG = "FamilyChatContainerPresenter"
        /**
         * A page shorter than this tells the view no older messages remain: 13 loaded gives true,
         * 20 gives false.
         */
        private const val PAGE_SIZE = 20
    }

    /**
     * Null until updateConvInfo runs; only this class sets it.
     */
    var convId: String? = null
        private set

    /** The logged-in user, who sends from this page. */
    val userId: String
        get() = UserInfoManager.getIdentity()

    /**
     * The last conversation passed to updateConvInfo; userSourceDataOf reads its id.
     */
    private var openConvInfo: OpenConvInfo? = null

    /** The sender info shown on the user's own messages. */
    val selfSenderInfo: MsgSenderInfo?
        get() = UserRepository.getUser(userId)?.let { senderOf(it) }
            ?: UserInfoManager.userInfo?.let { MsgSenderInfo(it.identity, it.nickName ?: "", it.headUrl, it.gender) }

    /**
     * Caches other users' sender info by sender id and is filled by senderOf. Nothing removes
     * entries, so a sender keeps the info first resolved for as long as this presenter lives.
     */
    private val senderMap = mutableMapOf<String, MsgSenderInfo>()

    /**
     * The presenter keeps one object for its whole life, so removeMsgListener with this same
     * instance undoes addMsgListener.
     */
    private val msgListener = object : MessageListener {
        override fun onNewMsg(msg: V2TIMMessage) {
            addMsg(msg)
        }

        override fun onMsgExtensionsChanged(msgId: String, extensions: List<V2TIMMessageExtension>?) {
            mView?.updateMsgExtension(msgId, extensions)
        }

        override fun onMsgRevoked(msgId: String) {
            mView?.revokedMsg(msgId)
        }
    }

    fun sourceOf(): String = mView?.getChatPageSource() ?: ""

    fun userSourceDataOf(): String? = openConvInfo?.convId

    fun reportMedia(type: String, size: String) {
        LogHelper.logInfo(TAG, "send media type:$type size:$size convId:$convId")
    }

    /**
     * Only a send-failed status maps to Failure; every other status, including one still sending,
     * shows Normal.
     */
    fun baseInfoOf(msg: V2TIMMessage, sender: MsgSenderInfo?): BaseMsgItemInfo = BaseMsgItemInfo(
        sender = sender,
        status = if (msg.status == V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL) MsgStatus.Failure else MsgStatus.Normal,
        isSelf = msg.isSelf,
        timestamp = msg.timestamp,
        timMsg = msg,
    )

    /** Shows the items just sent (or received) at the newest end of the list. */
    fun appendMsgItems(items: List<MsgItem>) {
        mView?.showNewMsg(items)
        mView?.scrollToBottomIfLatest()
    }

    private fun senderOf(user: ConvUserInfo) = MsgSenderInfo(
        id = user.identity,
        name = user.nickname,
        avatar = user.headUrl,
        nationalFlag = user.getNationFlagOrEmpty(),
        isVip = user.isVip(),
        alias = user.alias,
        bubbleDressInfo = user.bubbleInfo,
    )

    /**
     * Own messages use selfSenderInfo, which is read fresh and never cached. A message with no
     * sender id gets null. For others the lookup order is the cache, then the stored profile, then
     * the message's own nickname (empty when null) and face URL.
     */
    private fun senderOf(msg: V2TIMMessage): MsgSenderInfo? {
        if (msg.isSelf) return selfSenderInfo
        val id = msg.sender ?: return null
        return senderMap.getOrPut(id) {
            UserRepository.getUser(id)?.let { senderOf(it) } ?: MsgSenderInfo(id, msg.nickName ?: "", msg.faceUrl)
        }
    }

    /**
     * The listener is removed under the old convId before convId changes; swapping these two steps
     * would leave the old group's listener registered.
     */
    override fun updateConvInfo(openConvInfo: OpenConvInfo) {
        this.openConvInfo = openConvInfo
        convId?.let { MsgListenerManager.removeMsgListener(it, msgListener) }
        convId = openConvInfo.convId
        MsgListenerManager.addMsgListener(openConvInfo.convId, msgListener)
        mView?.refreshConvInfo2()
        // A null lastMsg with firstLoad true loads the starting page and clears the unread count.
        loadMsg(openConvInfo.convId, null, true)
        refreshConvInfo(openConvInfo)
    }

    override fun detachView() {
        convId?.let { MsgListenerManager.removeMsgListener(it, msgListener) }
        super.detachView()
    }

    /**
     * On a load error the view is told, and unread is left as it was, since the return comes
     * before clearUnread.
     */
    override fun loadMsg(convId: String, lastMsg: V2TIMMessage?, firstLoad: Boolean) {
        runOnCoroutine {
            val msgs = try {
                MsgManager.loadMsgData(convId, ConvType.Community, lastMsg)
            } catch (e: Exception) {
                LogHelper.logError(TAG, "loadMsg failure ${e.message}")
                mView?.loadMsgFailure()
                return@runOnCoroutine
            }
            // Only the first page clears unread; paging through older messages leaves it.
            if (firstLoad) ConvManagerV2.clearUnread(convId, true)
            // Messages the formatter cannot turn into items are dropped here, but the
            // end-of-history check below counts the raw msgs. For example, 20 loaded with 3
            // dropped shows 17 items and still reports more to load.
            val items = msgs.mapNotNull { FamilyMsgItemFormatHelper.msgToMsgItemInfo(it, senderOf(it), convId = convId) }
            mView?.showMsg(items, msgs.size < PAGE_SIZE)
            // Passes a copy, so later cache fills don't change what the view received.
            mView?.updateGroupMsgSenderInfo(senderMap.toMap())
        }
    }

    override fun addMsg(timMsg: V2TIMMessage) {
        runOnCoroutine {
            // An unformattable message returns before unread is cleared or anything is shown.
            val item = FamilyMsgItemFormatHelper.msgToMsgItemInfo(timMsg, senderOf(timMsg), true, convId) ?: return@runOnCoroutine
            ConvManagerV2.clearUnread(convId, true)
            mView?.showNewMsg(listOf(item))
        }
    }

    override fun sendText(
        text: String?,
        mentionUserList: List<MentionUserInfo>,
        quotedMsg: MsgItem?,
        inputContent: Boolean
    ) {
        // Both checks run before any coroutine starts; blank or null text sends nothing.
        val groupId = convId ?: return
        if (text.isNullOrBlank()) return
        runOnCoroutine { SendTextJob(quotedMsg, this, text, groupId, mentionUserList).invoke() }
    }

    override fun invokeFunction(functionId: Int) {
        LogHelper.logInfo(TAG, "invokeFunction $functionId convId:$convId")
    }

    override fun sendCustomFace(path: String) {
        runOnCoroutine { SendCustomFaceContinuation(path, this).invoke() }
    }

    override fun sendPic(mediaList: List<PickedMediaInfo>) {
        runOnCoroutine { SendPicContinuation(mediaList, this).invoke() }
    }

    override fun sendVideo(media: PickedMediaInfo, coverPath: String) {
        runOnCoroutine { SendVideoJob(media, coverPath, this).invoke() }
    }

    override fun sendSound(path: String, duration: Int) {
        val groupId = convId ?: return
        runOnCoroutine {
            val message = V2TIMManager.getMessageManager().createSoundMessage(path, duration)
            // A null from sendMsg means nothing is shown on the page.
            val sent = MsgManager.sendMsg(message, groupId, ConvType.Community, true, userId) ?: return@runOnCoroutine
            FamilyMsgItemFormatHelper.msgToMsgItemInfo(sent, selfSenderInfo, convId = groupId)?.let {
                appendMsgItems(listOf(it))
            }
        }
    }

    override fun resendMsg(timMsg: V2TIMMessage) {
        val groupId = convId ?: return
        runOnCoroutine {
            // The final state is read from this same timMsg's status after the continuation
            // returns, so it reflects whatever status the object carries at that point.
            mView?.refreshMsgStatus(timMsg.msgID, MsgStatus.SelfLoading)
            ResendMsgContinuation(timMsg, groupId, this).invoke()
            mView?.refreshMsgStatus(timMsg.msgID, if (timMsg.status == V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL) MsgStatus.Failure else MsgStatus.Normal)
        }
    }

    override fun toMentionMsg(mentionMsgSeq: Long, msgStartTime: Long) {
        val groupId = convId ?: return
        runOnCoroutine {
            // The window ends now, in seconds since the epoch; msgStartTime is passed as received.
            val msgs = MentionMsgLoader(groupId, msgStartTime, System.currentTimeMillis() / 1000).load()
            val items = msgs.mapNotNull { FamilyMsgItemFormatHelper.msgToMsgItemInfo(it, senderOf(it), convId = groupId) }
            // The pending-jump state is cleared even when nothing came back; an empty result
            // leaves the list untouched.
            mView?.updateToMentionMsgState(false)
            if (items.isNotEmpty()) mView?.showMsg(items, false)
        }
    }

    override fun checkBeforeCreateRoom() {
        app.helper.RouterHelper.openCreateRoom(app.util2.ActivityUtils.getTopActivity(), convId)
    }

    /** The family's members to mention (the group's own member list call), the user left out. */
    override fun getAllMemberList(groupNumber: String) {
        runOnCoroutine {
            val rsp = NetData.realCallSuspendG(app.api.ApiNames.ServiceNames.group, app.api.ApiNames.GroupApi.getAtMemberList, mapOf("group_id" to groupNumber))
            // A failed call or missing data yields an empty list, and the dialog is shown anyway.
            mView?.showAtMemberDialog((rsp as? ApiResult.Success)?.data?.getMemberList().orEmpty().filter { it.identity != userId })
        }
    }

    override fun refreshConvInfo(openConvInfo: OpenConvInfo) {
        runOnCoroutine { RefreshConvInfoContinuation(openConvInfo, this).invoke() }
    }
}
