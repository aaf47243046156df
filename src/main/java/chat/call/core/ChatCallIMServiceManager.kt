/*
 * Keeps one call's IM group link: it joins the group with retries, then registers listeners that
 * push the custom payload of each received group message, and of each successfully sent one, into
 * a shared concurrent queue. handleCacheNotice later drains that queue for one group on
 * callDispatcher, runs the kept notices through ChatCallNoticeHandler and passes the results to
 * the ChatNoticeListener. initService sets the group and listener first; reset detaches everything
 * and empties the queue.
 */
package chat.call.core

import app.chat.call.ChatCallNoticeCacheInfo
import app.chat.message.ChatCallDiscussMsgSender
import app.chat.message.ChatCallTextNoticeInfo
import app.im.GroupMessageListener
import app.log.JsonHelper
import app.log.LogHelper
import app.msglistener.MsgListenerManager
import app.msglistener.MsgManager
import app.msglistener.SendMsgListener
import chat.call.manage.ChatCallNoticeHandler
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.solvotec.chat.call.type.ChatCallNoticeType
import com.solvotec.commonbase.base.BasicCoroutineAbility
import com.solvotec.commonbase.dao.resp.ChatCallMemberInfo
import com.solvotec.im.manager.ImManager
import com.tencent.imsdk.v2.V2TIMMessage
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentLinkedQueue

class ChatCallIMServiceManager(coroutineScope: CoroutineScope, val callDispatcher: CoroutineDispatcher) :
    BasicCoroutineAbility(coroutineScope) {

    companion object {
        const val TAG2 = "ChatCallIMServiceManager"
    }

    // Raw group notices waiting to be drained by handleCacheNotice
    private var noticeQueue = ConcurrentLinkedQueue<ChatCallNoticeCacheInfo>()

    /**
     * The handler is built on the first drain, so none exists until a notice is processed.
     */
    private val noticeHandlerLazy = lazy { ChatCallNoticeHandler() }

    /**
     * This is the listener for the group now joined; _initService compares against it by identity
     * to tell whether it has been replaced.
     */
    private var joiner: GroupMessageListener? = null

    private var listener: ChatNoticeListener? = null

    /**
     * Catches this client's own sent messages: those with a group ID and custom data are queued
     * like received ones, so local sends take the same drain path.
     */
    private val imListener = object : SendMsgListener {
        override fun onSuccess(msg: V2TIMMessage?) {
            val groupId = msg?.groupID
            if (msg == null || groupId.isNullOrEmpty() || msg.customElem == null || msg.customElem?.data == null) {
                return
            }

            val cacheNotice = ChatCallNoticeCacheInfo(
                msg.seq,
                msg.groupID,
                String(msg.customElem?.data!!)
            )

            noticeQueue.offer(cacheNotice)
        }
    }

    /**
     * Returns at once when the queue is empty or groupId is null or empty. The drain polls every
     * queued notice, and notices for other groups are removed and dropped. listener is read only
     * after withContext returns, so a reset in between delivers nothing.
     */
    fun handleCacheNotice(groupId: String?) {
        if (noticeQueue.peek() == null) return
        groupId ?: return
        if (groupId.isEmpty()) return
        doOnCoroutine {
            val filterNotices = withContext(callDispatcher) {
                val filterNotices = arrayListOf<ChatCallNoticeCacheInfo>()
                while (noticeQueue.peek() != null) {
                    val notice = noticeQueue.poll()
                    if (notice == null || notice.groupID != groupId) continue
                    filterNotices.add(notice)
                }
                noticeHandlerLazy.value.handleCacheNotices(filterNotices)
            }
            filterNotices.forEach {
                listener?.onNotice(it)
            }
        }
    }

    /**
     * The existing joiner is kept when the group is unchanged; otherwise the old joiner's
     * chat-room listener is removed before a new one is built. Either way the join runs again.
     */
    fun initService(groupId: String, listener: ChatNoticeListener) {
        LogHelper.logInfo(TAG2, "initService $groupId")
        this.listener = listener

        val oldJoiner = this.joiner
        val joiner = if (oldJoiner != null && oldJoiner.groupId == groupId) oldJoiner else {
            oldJoiner?.let {
                MsgListenerManager.removeAVChatRoomListener(it)
            }
            GroupMessageJoiner(groupId)
        }

        this.joiner = joiner

        _initService(joiner)
    }

    private fun _initService(joiner: GroupMessageListener) = doOnCoroutine {

        // Up to three join attempts, abandoned once another joiner replaces this one
        var count = 0;
        var success = false;
        while (count < 3 && !success) {
            if (this@ChatCallIMServiceManager.joiner !== joiner) return@doOnCoroutine
            count += 1
            val imResult = ImManager.sJoinGroup(joiner.groupId)
            if (imResult.isSuccess()) {
                success = true
            } else {
                // The wait also runs after the third failure, so a full failure spends about 1500
                // ms waiting before the warning.
                delay(500)
            }
        }

        // The check repeats after the loop because the joiner can be swapped during the final
        // sJoinGroup call, and registering then would attach a stale group's listener.
        if (this@ChatCallIMServiceManager.joiner !== joiner) return@doOnCoroutine

        if (!success) {
            LogHelper.logWarn(TAG2, "initService joinGroup failure ${joiner.groupId}")
            return@doOnCoroutine
        }

        LogHelper.logInfo(TAG2, "initService joinGroup success ${joiner.groupId}")

        MsgListenerManager.addSendListener(imListener)

        MsgListenerManager.addAVChatRoomListener(joiner)
    }

    /**
     * Nulling joiner also makes any _initService still retrying stop at its next identity check.
     */
    fun reset() {
        LogHelper.logInfo(TAG2, "reset ${joiner?.groupId}")
        this.listener = null
        this.noticeQueue.clear()
        MsgListenerManager.removeSendListener(imListener)
        joiner?.run { MsgListenerManager.removeAVChatRoomListener(this) }
        this.joiner = null
    }

    /**
     * The class is inner so it can write to the owning manager's noticeQueue. Messages without
     * custom data are ignored, and the bytes are decoded as a UTF-8 string.
     */
    inner class GroupMessageJoiner(groupId: String) : GroupMessageListener(groupId) {

        override fun onNewMsg(msg: V2TIMMessage) {
            msg.customElem?.data?.run {
                val data = String(this@run)
                LogHelper.logInfo(TAG2, "onNewMsg $data")
                noticeQueue.offer(ChatCallNoticeCacheInfo(msg.seq, msg.groupID, data))
            }
        }
    }

    /**
     * Sends a notice shaped as {type, data}; data is parsed back into a JSON element so it nests
     * as an object, not an escaped string. isVip is the negation of isNotVip.
     */
    fun sendDiscussText(roomId: String, senderInfo: ChatCallMemberInfo, content: String) {
        LogHelper.logInfo(TAG2, "sendDiscussText roomId:$roomId content:$content")

        val identity = senderInfo.identity
        val nickName = senderInfo.nickName
        val headUrl = senderInfo.headUrl

        val nobleRanking = senderInfo.nobleRanking
        val inCountry = senderInfo.inCountry
        val avatarBox = senderInfo.avatarBox

        val isVip = !senderInfo.isNotVip()

        val textMsgSender = ChatCallDiscussMsgSender(
            nickName,
            headUrl,
            identity,
            nobleLevel = nobleRanking,
            avatarBox = avatarBox,
            inCountry = inCountry,
            isVip
        )
        val textNoticeInfo = ChatCallTextNoticeInfo(
            content,
            textMsgSender
        )

        val jObject = JsonObject().apply {
            addProperty("type", ChatCallNoticeType.Text.type)
            add("data", JsonParser.parseString(JsonHelper.toJson(textNoticeInfo)))
        }

        MsgManager.sendGroupCustomMsg(roomId, jObject.toString())
    }
}
