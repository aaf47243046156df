/*
 * Routes events from the Tencent IM SDK to registered listeners and reports send results to send
 * listeners. initMsgListener registers one advanced-message listener with the SDK. New messages go
 * to per-conversation or live-room listeners. Messages from user "7777" go to official listeners,
 * or into a pending list that getPendingMsgsByUser drains when no official listener is registered.
 * Modified, revoked and extension events reach every conversation listener. Queued room-recommend
 * messages are deleted in batches of up to 30 by the callback handed to
 * GlobalServiceHelper.setPostStartListener.
 */
package app.msglistener

import app.helper.GlobalServiceHelper
import app.im.GroupMessageListener
import app.im.MessageListener
import app.im.NewMessageListener
import app.log.JsonHelper
import app.log.LogHelper
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.im.type.MsgType
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageExtension
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import message.model.CustomMsg
import message.model.TimMsgCloudCustomData

/**
 * 消息监听管理器
 * 管理IM消息（单聊、群聊、房间聊天）及官方通知（7777）的监听器注册与分发。
 */
object MsgListenerManager {

    private const val TAG = "MsgListenerManager"
    /**
     * Caps how many queued messages checkDeleteRoomRecommendMsg passes to MsgManager.deleteMsgList
     * in one run; the rest stay queued for the next run.
     */
    private const val MAX_BATCH_SIZE = 30

    /**
     * Keyed by user ID for one-to-one chats and by group ID for groups. removeConvListener drops
     * an emptied list, so its key disappears.
     */
    private val convListeners = ConcurrentHashMap<String, CopyOnWriteArrayList<MessageListener>>()
    /**
     * Holds one listener per live-room group ID; registering a second one for the same ID replaces
     * the first.
     */
    private val avChatRoomListeners = ConcurrentHashMap<String, GroupMessageListener>()
    private val officialListeners = CopyOnWriteArrayList<NewMessageListener>()
    /**
     * Holds (login user at receipt, message) pairs. The plain list is only touched inside
     * synchronized(pendingSyncMessages).
     */
    private val pendingSyncMessages = mutableListOf<Pair<String, V2TIMMessage>>()
    /**
     * Set by the first initMsgListener call, so later calls return without adding a second SDK
     * listener.
     */
    private var initialized = false
    private val sendListeners = CopyOnWriteArrayList<SendMsgListener>()
    /**
     * Messages waiting to be deleted. collectRoomRecommendMsg and both cache methods feed it, and
     * checkDeleteRoomRecommendMsg drains it.
     */
    private val roomRecommendMsgs = ConcurrentLinkedQueue<V2TIMMessage>()

    /**
     * 添加单聊/群聊消息监听器
     */
    fun addMsgListener(convId: String?, listener: MessageListener) {
        LogHelper.instance.logInfo(TAG, "addMsgListener convId：$convId")
        if (convId.isNullOrEmpty()) return
        // compute is atomic per key, so concurrent adds for one convId cannot lose a list. Plain
        // add keeps duplicates, so a listener added twice is notified twice and needs two
        // removals.
        convListeners.compute(convId) { _, list -> addConvListener(listener, convId, list) }
    }

    /**
     * 移除单聊/群聊消息监听器
     */
    fun removeMsgListener(convId: String?, listener: MessageListener) {
        LogHelper.instance.logInfo(TAG, "removeMsgListener convId：$convId")
        if (convId.isNullOrEmpty()) return
        // computeIfPresent removes the mapping when the lambda returns null, so the last removal
        // deletes the convId entry.
        convListeners.computeIfPresent(convId) { _, list -> removeConvListener(listener, convId, list) }
    }

    /**
     * 添加官方消息监听器（7777）
     */
    fun addOfficialMsgListener(listener: NewMessageListener) {
        LogHelper.instance.logInfo(
            TAG,
            "addOfficialMsgListener listener:${listener.javaClass.name}@${System.identityHashCode(listener)}"
        )
        // addIfAbsent stores each instance once, so a repeated add does not cause double delivery.
        officialListeners.addIfAbsent(listener)
    }

    /**
     * 移除官方消息监听器
     */
    fun removeOfficialMsgListener(listener: NewMessageListener) {
        LogHelper.instance.logInfo(
            TAG,
            "removeOfficialMsgListener listener:${listener.javaClass.name}@${System.identityHashCode(listener)}"
        )
        officialListeners.remove(listener)
    }

    /**
     * 添加发送消息监听器
     */
    fun addSendListener(listener: SendMsgListener) {
        sendListeners.addIfAbsent(listener)
    }

    /**
     * 移除发送消息监听器
     */
    fun removeSendListener(listener: SendMsgListener) {
        sendListeners.remove(listener)
    }

    /**
     * 添加房间消息监听器
     */
    fun addAVChatRoomListener(listener: GroupMessageListener) {
        val groupId = listener.groupId
        LogHelper.instance.logInfo(
            TAG,
            "addAVChatRoomListener groupId：$groupId listener:${System.identityHashCode(listener)}"
        )
        // Listeners with an empty groupId are ignored, here and on removal.
        if (groupId.isEmpty()) return
        avChatRoomListeners[groupId] = listener
    }

    /**
     * 移除房间消息监听器
     */
    fun removeAVChatRoomListener(listener: GroupMessageListener) {
        val groupId = listener.groupId
        LogHelper.instance.logInfo(
            TAG,
            "removeAVChatRoomListener groupId：$groupId listener:${System.identityHashCode(listener)}"
        )
        if (groupId.isEmpty()) return
        // The two-argument remove only deletes the entry if it still maps to this exact listener.
        // A stale listener therefore cannot evict a newer one registered for the same room.
        avChatRoomListeners.remove(groupId, listener)
    }

    /**
     * 房间是否有监听器
     */
    fun hasAVChatRoomListener(convId: String?): Boolean {
        // Only live-room listeners count; a conversation listener under the same ID returns false.
        return !convId.isNullOrEmpty() && avChatRoomListeners.containsKey(convId)
    }

    /**
     * 初始化消息监听器
     */
    fun initMsgListener() {
        if (initialized) {
            return
        }
        LogHelper.instance.logInfo(TAG, "initMsgListener")
        // Set before the SDK registration below.
        initialized = true

        V2TIMManager.getMessageManager().addAdvancedMsgListener(object : V2TIMAdvancedMsgListener() {
            // 添加或修改消息 extensions
            override fun onRecvMessageExtensionsChanged(
                msgID: String?,
                extensions: List<V2TIMMessageExtension?>?
            ) {
                LogHelper.instance.logInfo(
                    TAG,
                    "onRecvMessageExtensionsChanged msgID $msgID extensions $extensions"
                )
                noticeExtensionMsg(msgID, extensions)
                super.onRecvMessageExtensionsChanged(msgID, extensions)
            }

            // 当收到消息修改通知时触发
            override fun onRecvMessageModified(msg: V2TIMMessage?) {
                LogHelper.instance.logInfo(TAG, "onRecvMessageModified msg: ${msg?.toString()}")
                // Collection runs before conversation listeners see the modification.
                collectRoomRecommendMsg(msg)
                noticeMsgModified(msg)
            }

            // 当收到消息撤回通知时触发
            override fun onRecvMessageRevoked(
                msgID: String?,
                operateUser: V2TIMUserFullInfo?,
                reason: String?
            ) {
                noticeRevokedMsg(msgID)
            }

            // 当收到新消息时触发
            override fun onRecvNewMessage(msg: V2TIMMessage?) {
                handleRecvNewMsg(msg)
            }
        })

        // 注册回调，批量删除缓存的房间推荐消息
        GlobalServiceHelper.setPostStartListener(::checkDeleteRoomRecommendMsg)
    }

    /**
     * Send listeners, pending official messages and the deletion queue are left as they are.
     * initialized stays true, so the SDK listener stays registered.
     */
    fun clearListeners() {
        LogHelper.instance.logInfo(TAG, "clearMsgListener")
        convListeners.clear()
        avChatRoomListeners.clear()
        officialListeners.clear()
    }

    /**
     * 缓存频率限制的消息到缓存队列
     */
    fun cacheFrequencyLimitedMsgs(code: Int, msgList: List<V2TIMMessage>) {
        // Only codes 6015 and 7008 queue the list for a later deletion attempt; any other code
        // leaves the queue unchanged.
        when (code) {
            // 删除消息被限频时的错误码
            6015, 7008 -> {
                LogHelper.instance.logWarn(TAG, "deleteMsgList frequency limit code = $code")
                roomRecommendMsgs.addAll(msgList)
                return
            }
        }
    }

    /**
     * 缓存重试的消息到缓存队列
     */
    fun cacheRetryMsgs(msgList: List<V2TIMMessage>) {
        roomRecommendMsgs.addAll(msgList)
    }

    /**
     * 通知消息发送失败
     */
    fun noticeSendFailure(code: Int, reason: String?, msg: V2TIMMessage, showFailure: Boolean) {
        // Each listener gets onSendError, onFailure and onSendFinished in that order. The target
        // ID is userID for one-to-one messages and groupID otherwise.
        sendListeners.forEach { listener ->
            listener.onSendError(
                code,
                reason,
                (msg.userID ?: msg.groupID)!!,
                msg.msgID,
                msg.elemType
            )
            listener.onFailure(msg, showFailure)
            listener.onSendFinished(code, reason)
        }
    }

    /**
     * 通知消息发送成功
     */
    fun noticeSendSuccess(msg: V2TIMMessage?) {
        // Each call is wrapped in try/catch, so an exception from one listener still lets the
        // remaining listeners run.
        sendListeners.forEach { listener ->
            try {
                listener.onSuccess(msg)
            } catch (e: Exception) {
                LogHelper.instance.logError(
                    "CatchUtils",
                    "noticeSendSuccess failure error = ${e.message}"
                )
            }
        }
    }

    /**
     * Drains the whole pending list, not only this user's entries. It returns the parsed custom
     * messages for userId in arrival order and skips ones that do not parse. Example:
     * [(A,m1),(B,m2),(A,m3)] with userId A returns [m1,m3] parsed, and m2 is discarded. It resumes
     * inside the block, so it never actually suspends.
     */
    suspend fun getPendingMsgsByUser(userId: String): List<CustomMsg> {
        return suspendCancellableCoroutine { continuation ->
            val pendingCopy = synchronized(pendingSyncMessages) {
                pendingSyncMessages.toList().also {
                    pendingSyncMessages.clear()
                }
            }
            val customMsgList = mutableListOf<CustomMsg>()
            pendingCopy.forEach { pair ->
                val (msgUserId, message) = pair
                if (msgUserId == userId) {
                    MsgManager.parseCustomMsgData(message)?.let { customMsg ->
                        customMsgList.add(customMsg)
                    }
                }
            }
            continuation.resume(customMsgList)
        }
    }

    /**
     * Every conversation listener is notified, whatever conversation the message belongs to. Null
     * entries are filtered out, and a null extension list is passed as null.
     */
    private fun noticeExtensionMsg(msgID: String?, extensions: List<V2TIMMessageExtension?>?) {
        if (msgID.isNullOrEmpty()) return
        this.convListeners.values.forEach { listeners ->
            listeners.forEach { listener ->
                try {
                    listener.onMsgExtensionsChanged(msgID, extensions?.filterNotNull())
                } catch (e: Throwable) {
                    logListenerError("noticeExtensionMsg", e)
                }
            }
        }
    }

    /**
     * As with extensions, the revoke goes to all conversation listeners; a null or empty msgID is
     * ignored.
     */
    private fun noticeRevokedMsg(msgID: String?) {
        if (msgID.isNullOrEmpty()) return
        this.convListeners.values.forEach { listeners ->
            listeners.forEach { listener ->
                try {
                    listener.onMsgRevoked(msgID)
                } catch (e: Throwable) {
                    logListenerError("noticeRevokedMsg", e)
                }
            }
        }
    }

    /**
     * A message without a group ID goes to listeners keyed by its userID. A group message goes to
     * that group's live-room listener if one exists, and otherwise to conversation listeners under
     * the group ID. It never goes to both.
     */
    private fun noticeNewMsg(msg: V2TIMMessage) {
        val groupId = msg.groupID
        if (groupId.isNullOrEmpty()) {
            val currentUserId = msg.userID
            if (currentUserId != null) {
                this.convListeners[currentUserId]?.forEach { listener ->
                    try {
                        listener.onNewMsg(msg)
                    } catch (e: Throwable) {
                        logListenerError("noticeNewMsg-mMsgListeners-C2C", e)
                    }
                }
            }
        } else {
            // also returns the listener, so the ?: run branch executes only when no live-room
            // listener is registered for groupId.
            this.avChatRoomListeners[groupId]?.also { listener ->
                try {
                    listener.onNewMsg(msg)
                } catch (e: Throwable) {
                    logListenerError("noticeNewMsg-mAVChatRoomListeners", e)
                }
            } ?: run {
                this.convListeners[groupId]?.forEach { listener ->
                    try {
                        listener.onNewMsg(msg)
                    } catch (e: Throwable) {
                        logListenerError("noticeNewMsg-mMsgListeners-Group", e)
                    }
                }
            }
        }
    }

    /**
     * Every conversation listener receives the modified message, whatever conversation it belongs
     * to.
     */
    private fun noticeMsgModified(msg: V2TIMMessage?) {
        if (msg == null) return
        this.convListeners.values.forEach { listeners ->
            listeners.forEach { listener ->
                try {
                    listener.onMsgModified(msg)
                } catch (e: Throwable) {
                    logListenerError("noticeMsgModified", e)
                }
            }
        }
    }

    private fun logListenerError(from: String, e: Throwable) {
        LogHelper.instance.logError(TAG, "$from error = ${e.message}")
    }

    /**
     * Example: with 75 queued, one run deletes 30 and leaves 45 for later runs. If poll returns
     * null because another thread emptied the queue, continue re-checks the loop condition.
     */
    private fun checkDeleteRoomRecommendMsg() {
        if (roomRecommendMsgs.isEmpty()) {
            return
        }
        val msgList = mutableListOf<V2TIMMessage>()
        while (roomRecommendMsgs.isNotEmpty() && msgList.size != MAX_BATCH_SIZE) {
            msgList.add(roomRecommendMsgs.poll() ?: continue)
        }
        if (msgList.isEmpty()) return
        MsgManager.deleteMsgList(msgList)
    }

    /**
     * Queues the message only if it is a custom message whose JSON type is RoomRecommend and whose
     * cloudCustomData reports isRoomStatusTwo. Any parse failure or mismatch returns without
     * queuing.
     */
    private fun collectRoomRecommendMsg(msg: V2TIMMessage?) {
        if (msg == null) return
        if (msg.elemType != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) return
        val data = msg.customElem?.data ?: return
        val customData = JsonHelper.fromJson(String(data), CustomMsg::class.java) ?: return
        if (MsgType.fromValue(customData.typeValue) != MsgType.RoomRecommend) return
        val extObj = JsonHelper.fromJson(msg.cloudCustomData, TimMsgCloudCustomData::class.java)
            ?: return
        if (extObj.isRoomStatusTwo) {
            roomRecommendMsgs.add(msg)
        }
    }

    /**
     * Null messages are ignored. Messages not from "7777" go straight to noticeNewMsg. Official
     * messages are dropped when there is no access token or when MsgManager.tryMarkProcessed
     * reports them as already handled.
     */
    private fun handleRecvNewMsg(msg: V2TIMMessage?) {
        msg?.let {
            if (msg.userID != "7777") {
                noticeNewMsg(msg)
                return
            }
            if (!UserInfoManager.hasAccessToken()) {
                LogHelper.instance.logWarn(TAG, "handleRecvNewMsg 7777 not login")
                return
            }
            if (!MsgManager.tryMarkProcessed(it)) {
                LogHelper.instance.logWarn(TAG, "handleRecvNewMsg 7777 msg is handled")
                return
            }
            // 没有官方消息监听器时先缓存，稍后按用户取出
            val cached = synchronized(pendingSyncMessages) {
                // The emptiness check and the add share the lock with the drain in
                // getPendingMsgsByUser. Recording loginUser lets that method pick out the current
                // user's entries.
                val noListeners = officialListeners.isEmpty()
                if (noListeners) {
                    pendingSyncMessages.add(V2TIMManager.getInstance().loginUser to it)
                }
                noListeners
            }
            // Dispatch runs outside the lock, so listener code never runs while holding
            // pendingSyncMessages.
            if (!cached) {
                handleOfficialNewMsg(it)
            }
        }
    }

    /**
     * Nothing is dispatched when parseCustomMsgData returns null. The outer catch covers parse
     * errors, and the inner one keeps one listener's exception from skipping the others.
     */
    private fun handleOfficialNewMsg(msg: V2TIMMessage) {
        try {
            val customMsg = MsgManager.parseCustomMsgData(msg)
            if (customMsg != null) {
                LogHelper.instance.logInfo(
                    TAG,
                    "handleOfficialNewMsg msg: $customMsg isRead:${msg.isRead}"
                )
                officialListeners.forEach { listener ->
                    try {
                        listener.onNewMsg(customMsg)
                    } catch (e: Exception) {
                        LogHelper.instance.logError(
                            TAG,
                            "handleOfficialNewMsg onNewMsg Error listener:${listener.javaClass.name}@${System.identityHashCode(listener)} error: ${e.message}"
                        )
                    }
                }
            }
        } catch (e: Exception) {
            LogHelper.instance.logError(
                TAG,
                "handleOfficialNewMsg official msg error = ${e.message}"
            )
        }
    }

    private fun addConvListener(listener: MessageListener, convId: String, list: CopyOnWriteArrayList<MessageListener>?): CopyOnWriteArrayList<MessageListener> {
        // The list is created on the first listener for a convId.
        return (list ?: CopyOnWriteArrayList()).apply { add(listener) }
    }

    private fun removeConvListener(listener: MessageListener, convId: String, list: CopyOnWriteArrayList<MessageListener>): CopyOnWriteArrayList<MessageListener>? {
        list.remove(listener)
        // Returning null makes computeIfPresent remove the convId key.
        return if (list.isEmpty()) null else list
    }
}
