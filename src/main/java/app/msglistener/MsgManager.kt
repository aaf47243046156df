package app.msglistener

import app.im.ResultCallback
import app.log.LogHelper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.solvotec.commonbase.type.ConvType
import com.solvotec.im.type.MsgType
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMDownloadCallback
import com.tencent.imsdk.v2.V2TIMElem
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMSoundElem
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.imsdk.v2.V2TIMVideoElem
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import message.model.CustomMsg
import message.model.MentionUserData
import message.model.MentionUserInfo
import message.model.MsgCustomElemData
import message.model.TimMsgCloudCustomData

/**
 * Message operations on the IM SDK: creating and sending messages (results go to the send
 * listeners of MsgListenerManager), loading history, finding, revoking and deleting messages.
 */
object MsgManager {

    private const val TAG = "MsgManager"
    private const val OFFICIAL_ID = "7777"
    private const val PAGE_SIZE = 20
    private const val PROCESSED_LIMIT = 500

    private val gson = Gson()
    private val msgManager get() = V2TIMManager.getMessageManager()

    /** Ids of official messages already handled, oldest first, capped at PROCESSED_LIMIT. */
    private val processedIds = LinkedHashSet<String>()

    private fun isGroup(type: ConvType?) = type != null && type != ConvType.C2C

    // ---- parsing ----

    /** The custom payload of a custom message, with the message's time and cloud data; null when it does not parse. */
    fun parseCustomMsgData(msg: V2TIMMessage): CustomMsg? {
        if (msg.elemType != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) return null
        val data = msg.customElem?.data ?: return null
        return try {
            gson.fromJson(String(data), CustomMsg::class.java)?.apply {
                timestamp = msg.timestamp
                cloudCustomData = msg.cloudCustomData
            }
        } catch (e: Exception) {
            LogHelper.logError(TAG, "parseCustomMsgData error ${e.message}")
            null
        }
    }

    /** True the first time a message is seen, false for a repeat. */
    fun tryMarkProcessed(msg: V2TIMMessage): Boolean = synchronized(processedIds) {
        if (!processedIds.add(msg.msgID)) return false
        if (processedIds.size > PROCESSED_LIMIT) processedIds.remove(processedIds.first())
        true
    }

    // ---- creating and sending ----

    /** A custom message carrying {"type": type}. */
    fun createCustomMsg(type: Int, data: Any? = null): V2TIMMessage {
        val json = JsonObject().apply {
            addProperty("type", type)
            if (data != null) add("data", gson.toJsonTree(data))
        }
        return msgManager.createCustomMessage(json.toString().toByteArray())
    }

    /** Stores a message in the conversation on this device only. */
    suspend fun insertMsgToLocal(msg: V2TIMMessage, convId: String, convType: ConvType): V2TIMMessage? =
        suspendCancellableCoroutine { cont ->
            val self = V2TIMManager.getInstance().loginUser
            val callback = object : V2TIMValueCallback<V2TIMMessage> {
                override fun onSuccess(t: V2TIMMessage) = cont.resume(t)
                override fun onError(code: Int, desc: String?) {
                    LogHelper.logError(TAG, "insertMsgToLocal error code:$code desc:$desc")
                    cont.resume(null)
                }
            }
            if (isGroup(convType)) msgManager.insertGroupMessageToLocalStorage(msg, convId, self, callback)
            else msgManager.insertC2CMessageToLocalStorage(msg, convId, self, callback)
        }

    /**
     * Sends [message] to the user or group [convId] and tells the send listeners the result.
     * [showFailure] lets the listeners show a failure tip. Returns the message once sent, else null.
     */
    suspend fun sendMsg(
        message: V2TIMMessage,
        convId: String,
        convType: ConvType,
        showFailure: Boolean,
        userId: String? = null,
    ): V2TIMMessage? = suspendCancellableCoroutine { cont ->
        val group = isGroup(convType)
        LogHelper.logInfo(TAG, "sendMsg convId:$convId convType:$convType sender:$userId")
        msgManager.sendMessage(
            message, if (group) null else convId, if (group) convId else null,
            V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, null,
            object : V2TIMSendCallback<V2TIMMessage> {
                override fun onSuccess(t: V2TIMMessage) {
                    MsgListenerManager.noticeSendSuccess(t)
                    cont.resume(t)
                }

                override fun onError(code: Int, desc: String?) {
                    LogHelper.logError(TAG, "sendMsg error code:$code desc:$desc")
                    MsgListenerManager.noticeSendFailure(code, desc, message, showFailure)
                    cont.resume(null)
                }
            })
    }

    private fun cloudData(type: Int, data: Any?, source: String?, userSourceData: String?) =
        gson.toJson(TimMsgCloudCustomData(type = type, data = data, source = source ?: "", userSourceData = userSourceData))

    /**
     * Creates and sends a text message to [groupId] (a user id for C2C). Mentioned users are
     * carried as a custom element after the text and as the message's @ list; a quote rides in
     * the cloud data.
     */
    suspend fun createTextMsg(
        content: String,
        groupId: String,
        convType: ConvType,
        mentionUsers: List<MentionUserInfo>? = null,
        quotedData: TimMsgCloudCustomData? = null,
        validate: Boolean = true,
        customStr: String? = null,
        userSourceData: String? = null,
    ): V2TIMMessage? {
        if (content.isBlank()) return null
        val message = if (mentionUsers.isNullOrEmpty()) {
            msgManager.createTextMessage(content)
        } else {
            msgManager.createTextAtMessage(content, mentionUsers.map { it.identity }).also {
                val elem = msgManager.createCustomMessage(
                    gson.toJson(MsgCustomElemData(1, MentionUserData(mentionUsers))).toByteArray()
                ).customElem
                msgManager.appendElem(it, elem)
            }
        }
        message.cloudCustomData = if (quotedData != null) gson.toJson(quotedData) else cloudData(0, null, customStr, userSourceData)
        return sendMsg(message, groupId, convType, validate)
    }

    /** Creates and sends a picture (or custom face when [isCustomFace]) message. */
    suspend fun createImageMsg(
        filePath: String?,
        convId: String,
        convType: ConvType,
        validate: Boolean,
        isCustomFace: Boolean,
        userId: String? = null,
    ): V2TIMMessage? {
        if (filePath.isNullOrEmpty()) return null
        val message = msgManager.createImageMessage(filePath)
        message.cloudCustomData = cloudData(if (isCustomFace) 1 else 0, null, null, null)
        return sendMsg(message, convId, convType, validate, userId)
    }

    /** Creates and sends a video message; [showPath] is its cover picture. */
    suspend fun createVideoMsg(
        showPath: String?,
        mimeType: String?,
        videoDur: Int,
        videoPath: String?,
        userSourceData: String?,
        convType: ConvType,
        validate: Boolean,
        customStr: String? = null,
        convId: String? = null,
    ): V2TIMMessage? {
        if (videoPath.isNullOrEmpty()) return null
        val message = msgManager.createVideoMessage(videoPath, mimeType ?: "mp4", videoDur, showPath)
        message.cloudCustomData = cloudData(0, null, customStr, userSourceData)
        return message.takeIf { convId == null } ?: sendMsg(message, convId!!, convType, validate)
    }

    /** Sends a custom message with the JSON [data] to a group (a room); the result is only logged. */
    fun sendGroupCustomMsg(groupId: String?, data: String) {
        if (groupId.isNullOrEmpty()) return
        val message = msgManager.createCustomMessage(data.toByteArray())
        msgManager.sendMessage(message, null, groupId, V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, null,
            object : V2TIMSendCallback<V2TIMMessage> {
                override fun onSuccess(t: V2TIMMessage) = MsgListenerManager.noticeSendSuccess(t)
                override fun onError(code: Int, desc: String?) = MsgListenerManager.noticeSendFailure(code, desc, message, false)
            })
    }

    /** Stores server group data (join, leave, role notices) as a custom message of that group. */
    fun sendGroupCustomData(data: ByteArray, groupId: String?) {
        if (groupId.isNullOrEmpty()) return
        val message = msgManager.createCustomMessage(data)
        msgManager.insertGroupMessageToLocalStorage(message, groupId, V2TIMManager.getInstance().loginUser, null)
    }

    // ---- conversation settings ----

    /** Turns notifications of a conversation off ([mute]) or on. */
    fun muteConv(convId: String, mute: Boolean, isGroup: Boolean, callback: ResultCallback?) {
        val opt = if (mute) 2 else 0
        val cb = resultCallback(callback)
        if (isGroup) msgManager.setGroupReceiveMessageOpt(convId, opt, cb)
        else msgManager.setC2CReceiveMessageOpt(listOf(convId), opt, cb)
    }

    fun clearHistoryMsg(convId: String, convType: ConvType, callback: ResultCallback?) {
        val cb = resultCallback(callback)
        if (isGroup(convType)) msgManager.clearGroupHistoryMessage(convId, cb) else msgManager.clearC2CHistoryMessage(convId, cb)
    }

    private fun resultCallback(callback: ResultCallback?) = object : V2TIMCallback {
        override fun onSuccess() {
            callback?.onSuccess()
            callback?.onComplete()
        }

        override fun onError(code: Int, desc: String?) {
            callback?.onError(code, desc ?: "")
            callback?.onComplete()
        }
    }

    // ---- revoke and delete ----

    fun deleteMsg(msg: V2TIMMessage, callback: ResultCallback?) = msgManager.deleteMessages(listOf(msg), resultCallback(callback))

    /** Deletes messages in one call; a rate-limited batch is queued to be tried again. */
    fun deleteMsgList(list: List<V2TIMMessage>) {
        msgManager.deleteMessages(list, object : V2TIMCallback {
            override fun onSuccess() = LogHelper.logInfo(TAG, "deleteMsgList success size:${list.size}")
            override fun onError(code: Int, desc: String?) {
                LogHelper.logError(TAG, "deleteMsgList error code:$code desc:$desc")
                MsgListenerManager.cacheFrequencyLimitedMsgs(code, list)
            }
        })
    }

    /** Revokes a sent message; the conversation listeners hear of it as of any revoke (through the SDK listener). */
    fun revokeMsg(msg: V2TIMMessage) {
        msgManager.revokeMessage(msg, object : V2TIMCallback {
            override fun onSuccess() = LogHelper.logInfo(TAG, "revokeMsg success msgID:${msg.msgID}")

            override fun onError(code: Int, desc: String?) = LogHelper.logError(TAG, "revokeMsg error code:$code desc:$desc")
        })
    }

    /** For a message that never went out: deletes it and leaves a "you revoked" tip in its place. */
    fun sendRevokeTip(convId: String?, convType: ConvType?, msg: V2TIMMessage) {
        if (convId.isNullOrEmpty()) return
        deleteMsgList(listOf(msg))
        val tip = createCustomMsg(MsgType.SelfRevoke.value)
        val cb = object : V2TIMValueCallback<V2TIMMessage> {
            override fun onSuccess(t: V2TIMMessage) = LogHelper.logInfo(TAG, "sendRevokeTip msgID:${t.msgID}")
            override fun onError(code: Int, desc: String?) = LogHelper.logError(TAG, "sendRevokeTip error code:$code desc:$desc")
        }
        val self = V2TIMManager.getInstance().loginUser
        if (isGroup(convType)) msgManager.insertGroupMessageToLocalStorage(tip, convId, self, cb)
        else msgManager.insertC2CMessageToLocalStorage(tip, convId, self, cb)
    }

    // ---- loading and finding ----

    private suspend fun history(option: V2TIMMessageListGetOption): List<V2TIMMessage> =
        suspendCancellableCoroutine { cont ->
            msgManager.getHistoryMessageList(option, object : V2TIMValueCallback<List<V2TIMMessage>> {
                override fun onSuccess(t: List<V2TIMMessage>) = cont.resume(t)
                override fun onError(code: Int, desc: String?) {
                    LogHelper.logError(TAG, "getHistoryMessageList error code:$code desc:$desc")
                    cont.resume(emptyList())
                }
            })
        }

    private fun option(convId: String, group: Boolean, count: Int, type: Int = V2TIMMessageListGetOption.V2TIM_GET_CLOUD_OLDER_MSG) =
        V2TIMMessageListGetOption().apply {
            if (group) groupID = convId else userID = convId
            this.count = count
            getType = type
        }

    /** A page of messages older than [lastMsg] (the latest page for null), newest first. */
    suspend fun loadMsgData(convId: String, type: ConvType, lastMsg: V2TIMMessage?): List<V2TIMMessage> =
        history(option(convId, isGroup(type), PAGE_SIZE).apply { this.lastMsg = lastMsg })

    /** Group messages sent within [period] seconds from [msgStartTime], oldest first. */
    suspend fun loadMentionMsgs(convId: String, msgStartTime: Long, period: Long): List<V2TIMMessage> =
        history(option(convId, true, PAGE_SIZE, V2TIMMessageListGetOption.V2TIM_GET_CLOUD_NEWER_MSG).apply {
            getTimeBegin = msgStartTime
            getTimePeriod = period
        })

    /** The messages from [seq] on, starting with the message at [seq]. */
    suspend fun getHistoryMessageAt(convId: String, convType: ConvType, seq: Long): List<V2TIMMessage> =
        history(option(convId, isGroup(convType), PAGE_SIZE, V2TIMMessageListGetOption.V2TIM_GET_CLOUD_NEWER_MSG).apply {
            lastMsgSeq = seq
        })

    /**
     * Picture and video messages around [lastMsg]: older ones when [previous], newer ones
     * otherwise; only pictures when [isPicLoad]. [isImagePaint] marks the first page, which is
     * smaller (30) than the later ones (100). When [messageId] is set the message itself leads.
     */
    suspend fun loadMediaMsgData(
        convId: String,
        type: ConvType,
        lastMsg: V2TIMMessage?,
        previous: Boolean,
        isPicLoad: Boolean,
        messageId: String?,
        isImagePaint: Boolean,
    ): List<V2TIMMessage> {
        val types = if (isPicLoad) listOf(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE)
        else listOf(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO)
        val direction = if (previous) V2TIMMessageListGetOption.V2TIM_GET_CLOUD_OLDER_MSG else V2TIMMessageListGetOption.V2TIM_GET_CLOUD_NEWER_MSG
        val list = history(option(convId, isGroup(type), if (isImagePaint) 30 else 100, direction).apply {
            this.lastMsg = lastMsg
            messageTypeList = types
        })
        if (messageId.isNullOrEmpty() || list.any { it.msgID == messageId }) return list
        return findLocalMsg(messageId) + list
    }

    suspend fun findLocalMsg(msgId: String?): List<V2TIMMessage> {
        if (msgId.isNullOrEmpty()) return emptyList()
        return suspendCancellableCoroutine { cont ->
            msgManager.findMessages(listOf(msgId), object : V2TIMValueCallback<List<V2TIMMessage>> {
                override fun onSuccess(t: List<V2TIMMessage>) = cont.resume(t)
                override fun onError(code: Int, desc: String?) = cont.resume(emptyList())
            })
        }
    }

    /** The quoted message [quotedMsgId] of the conversation, searched up to the quoting message [seq]. */
    suspend fun findMsg(toUserId: String, convType: ConvType, seq: Long, quotedMsgId: String): V2TIMMessage? {
        findLocalMsg(quotedMsgId).firstOrNull()?.let { return it }
        return history(option(toUserId, isGroup(convType), PAGE_SIZE).apply { lastMsgSeq = seq })
            .firstOrNull { it.msgID == quotedMsgId }
    }

    /** The official (7777) messages not handled yet, oldest first. */
    suspend fun loadOfficialNoticeHistory(userId: String): List<CustomMsg> {
        LogHelper.logInfo(TAG, "loadOfficialNoticeHistory userId:$userId")
        return history(option(OFFICIAL_ID, false, 100)).asReversed()
            .filter { tryMarkProcessed(it) }
            .mapNotNull { parseCustomMsgData(it) }
    }

    // ---- media ----

    private suspend fun url(block: (V2TIMValueCallback<String>) -> Unit): String = suspendCancellableCoroutine { cont ->
        block(object : V2TIMValueCallback<String> {
            override fun onSuccess(t: String) = cont.resume(t)
            override fun onError(code: Int, desc: String?) = cont.resume("")
        })
    }

    suspend fun getVideoUrl(elem: V2TIMVideoElem?): String = elem?.let { e -> url { e.getVideoUrl(it) } } ?: ""

    suspend fun getSnapshotUrl(elem: V2TIMVideoElem?): String = elem?.let { e -> url { e.getSnapshotUrl(it) } } ?: ""

    suspend fun getVideoSnapshotUrl(elem: V2TIMVideoElem?): String = getSnapshotUrl(elem)

    suspend fun getSoundUrl(elem: V2TIMSoundElem?): String = elem?.let { e -> url { e.getUrl(it) } } ?: ""

    /** Downloads the sound to [path]; throws when it fails. */
    suspend fun downloadSound(elem: V2TIMSoundElem, path: String) {
        val error = suspendCancellableCoroutine<String?> { cont ->
            elem.downloadSound(path, object : V2TIMDownloadCallback {
                override fun onProgress(progressInfo: V2TIMElem.V2ProgressInfo?) {}
                override fun onSuccess() = cont.resume(null)
                override fun onError(code: Int, desc: String?) = cont.resume("code:$code desc:$desc")
            })
        }
        if (error != null) throw IOException("downloadSound failure $error")
    }
}
