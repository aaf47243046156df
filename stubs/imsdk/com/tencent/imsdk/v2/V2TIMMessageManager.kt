// Stand-in for the IM SDK message manager: creates messages and has the local relay store, find and deliver them.
package com.tencent.imsdk.v2

import android.graphics.BitmapFactory
import java.io.File

class V2TIMMessageManager internal constructor() {

    fun addAdvancedMsgListener(listener: V2TIMAdvancedMsgListener) {
        LocalIm.msgListeners.addIfAbsent(listener)
    }

    fun removeAdvancedMsgListener(listener: V2TIMAdvancedMsgListener) {
        LocalIm.msgListeners.remove(listener)
    }

    fun createTextMessage(text: String?): V2TIMMessage = V2TIMMessage().apply {
        elemType = V2TIMElem.V2TIM_ELEM_TYPE_TEXT
        textElem = V2TIMTextElem().also { it.text = text }
    }

    fun createTextAtMessage(text: String?, atUserList: List<String>?): V2TIMMessage = createTextMessage(text).apply {
        groupAtUserList = atUserList.orEmpty()
    }

    fun createCustomMessage(data: ByteArray?): V2TIMMessage = createCustomMessage(data, null, null)

    fun createCustomMessage(data: ByteArray?, description: String?, extension: ByteArray?): V2TIMMessage = V2TIMMessage().apply {
        elemType = V2TIMElem.V2TIM_ELEM_TYPE_CUSTOM
        customElem = V2TIMCustomElem().also { it.data = data; it.description = description; it.extension = extension }
    }

    fun createImageMessage(imagePath: String?): V2TIMMessage = V2TIMMessage().apply {
        elemType = V2TIMElem.V2TIM_ELEM_TYPE_IMAGE
        val elem = V2TIMImageElem().also { it.path = imagePath }
        val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        try { BitmapFactory.decodeFile(imagePath, opts) } catch (_: Throwable) {}
        val url = File(imagePath ?: "").toURI().toString()
        // The origin, thumb and large entries all carry the original file's size, dimensions and
        // file: URI, where the real SDK gives the thumb and large images their own scaled copies.
        listOf(V2TIMImageElem.V2TIM_IMAGE_TYPE_ORIGIN, V2TIMImageElem.V2TIM_IMAGE_TYPE_THUMB, V2TIMImageElem.V2TIM_IMAGE_TYPE_LARGE).forEach { t ->
            elem.imageList.add(elem.V2TIMImage().apply {
                uuid = LocalIm.nextUuid("$imagePath#$t")
                type = t
                width = maxOf(opts.outWidth, 0)
                height = maxOf(opts.outHeight, 0)
                size = File(imagePath ?: "").length().toInt()
                this.url = url
            })
        }
        imageElem = elem
    }

    fun createSoundMessage(soundPath: String?, duration: Int): V2TIMMessage = V2TIMMessage().apply {
        elemType = V2TIMElem.V2TIM_ELEM_TYPE_SOUND
        soundElem = V2TIMSoundElem().also {
            it.path = soundPath; it.duration = duration; it.uuid = LocalIm.nextUuid(soundPath)
            it.dataSize = File(soundPath ?: "").length().toInt()
        }
    }

    fun createVideoMessage(videoFilePath: String?, type: String?, duration: Int, snapshotPath: String?): V2TIMMessage = V2TIMMessage().apply {
        elemType = V2TIMElem.V2TIM_ELEM_TYPE_VIDEO
        val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        try { BitmapFactory.decodeFile(snapshotPath, opts) } catch (_: Throwable) {}
        videoElem = V2TIMVideoElem().also {
            it.videoPath = videoFilePath; it.videoType = type; it.duration = duration
            it.videoUUID = LocalIm.nextUuid(videoFilePath); it.videoSize = File(videoFilePath ?: "").length().toInt()
            it.snapshotPath = snapshotPath; it.snapshotUUID = LocalIm.nextUuid(snapshotPath)
            it.snapshotWidth = maxOf(opts.outWidth, 0); it.snapshotHeight = maxOf(opts.outHeight, 0)
        }
    }

    /** Adds [elem] after the message's first element (text plus custom data, for instance). */
    fun appendElem(message: V2TIMMessage, elem: V2TIMElem) {
        val first: V2TIMElem? = message.textElem ?: message.customElem ?: message.imageElem ?: message.videoElem ?: message.soundElem
        first?.appendElem(elem)
    }

    /**
     * onlineUserOnly and offlinePushInfo are ignored, and onProgress and onSuccess run before this
     * returns, where the real SDK sends asynchronously and does not store online-only messages.
     */
    fun sendMessage(
        message: V2TIMMessage,
        receiver: String?,
        groupID: String?,
        priority: Int,
        onlineUserOnly: Boolean,
        offlinePushInfo: Any?,
        callback: V2TIMSendCallback<V2TIMMessage>?,
    ): String? {
        if (LocalIm.loginUser == null) {
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL
            callback?.onError(LocalIm.ERR_NOT_LOGGED_IN, "not logged in")
            return null
        }
        if (receiver.isNullOrEmpty() && groupID.isNullOrEmpty()) {
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL
            callback?.onError(LocalIm.ERR_INVALID, "no receiver")
            return null
        }
        if (groupID.isNullOrEmpty() && LocalImServer.blocks(receiver!!, LocalIm.loginUser!!)) {
            LocalIm.failed(message, receiver)
            callback?.onError(LocalIm.ERR_IN_PEER_BLACKLIST, "the receiver has blocked the sender")
            return null
        }
        val id = LocalIm.send(message, receiver, groupID, priority)
        callback?.onProgress(100)
        callback?.onSuccess(message)
        return id
    }

    fun getHistoryMessageList(option: V2TIMMessageListGetOption, callback: V2TIMValueCallback<List<V2TIMMessage>>?) {
        val self = LocalIm.loginUser ?: return callback?.onError(LocalIm.ERR_NOT_LOGGED_IN, "not logged in") ?: Unit
        callback?.onSuccess(LocalIm.history(self, option))
    }

    fun findMessages(messageIDList: List<String>?, callback: V2TIMValueCallback<List<V2TIMMessage>>?) {
        val self = LocalIm.loginUser ?: return callback?.onError(LocalIm.ERR_NOT_LOGGED_IN, "not logged in") ?: Unit
        callback?.onSuccess(LocalIm.find(self, messageIDList.orEmpty()))
    }

    /** Revokes a sent message for every holder; the logged-in user's listeners are told, as the others' would be. */
    fun revokeMessage(msg: V2TIMMessage, callback: V2TIMCallback?) {
        val self = LocalIm.loginUser ?: return callback?.onError(LocalIm.ERR_NOT_LOGGED_IN, "not logged in") ?: Unit
        if (msg.sender != self || msg.msgID.isEmpty()) return callback?.onError(LocalIm.ERR_INVALID, "only own sent messages can be revoked") ?: Unit
        msg.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED
        LocalIm.updateAll(msg.msgID) { it.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED }
        callback?.onSuccess()
        val revoker = LocalIm.userOf(self) ?: V2TIMUserFullInfo().apply { userID = self }
        LocalIm.msgListeners.forEach { it.onRecvMessageRevoked(msg.msgID, revoker, null) }
        LocalIm.notifyConversations(self, listOf(LocalIm.convIdOf(msg)))
    }

    /** Saves changed cloud data of a message for every holder; the other holders' listeners are told. */
    fun modifyMessage(msg: V2TIMMessage, callback: V2TIMValueCallback<V2TIMMessage>?) {
        LocalIm.loginUser ?: return callback?.onError(LocalIm.ERR_NOT_LOGGED_IN, "not logged in") ?: Unit
        val owners = LocalIm.updateAll(msg.msgID) { if (it !== msg) it.cloudCustomData = msg.cloudCustomData }
        if (owners.isEmpty()) return callback?.onError(LocalIm.ERR_NOT_FOUND, "message not found") ?: Unit
        callback?.onSuccess(msg)
    }

    fun deleteMessages(messages: List<V2TIMMessage>?, callback: V2TIMCallback?) {
        val self = LocalIm.loginUser ?: return callback?.onError(LocalIm.ERR_NOT_LOGGED_IN, "not logged in") ?: Unit
        val ids = messages.orEmpty().map { it.msgID }.toSet()
        messages.orEmpty().forEach { it.status = V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED }
        LocalIm.delete(self, ids)
        callback?.onSuccess()
    }

    fun clearC2CHistoryMessage(userID: String?, callback: V2TIMCallback?) = clear(LocalIm.c2cId(userID ?: ""), callback)

    fun clearGroupHistoryMessage(groupID: String?, callback: V2TIMCallback?) = clear(LocalIm.groupId(groupID ?: ""), callback)

    private fun clear(convID: String, callback: V2TIMCallback?) {
        val self = LocalIm.loginUser ?: return callback?.onError(LocalIm.ERR_NOT_LOGGED_IN, "not logged in") ?: Unit
        LocalIm.clear(self, convID)
        callback?.onSuccess()
    }

    fun insertC2CMessageToLocalStorage(msg: V2TIMMessage, userID: String?, sender: String?, callback: V2TIMValueCallback<V2TIMMessage>?): String? {
        val self = LocalIm.loginUser ?: return null.also { callback?.onError(LocalIm.ERR_NOT_LOGGED_IN, "not logged in") }
        val id = LocalIm.insert(self, msg, userID, null, sender)
        callback?.onSuccess(msg)
        return id
    }

    fun insertGroupMessageToLocalStorage(msg: V2TIMMessage, groupID: String?, sender: String?, callback: V2TIMValueCallback<V2TIMMessage>?): String? {
        val self = LocalIm.loginUser ?: return null.also { callback?.onError(LocalIm.ERR_NOT_LOGGED_IN, "not logged in") }
        val id = LocalIm.insert(self, msg, null, groupID, sender)
        callback?.onSuccess(msg)
        return id
    }

    fun markC2CMessageAsRead(userID: String?, callback: V2TIMCallback?) = markRead(LocalIm.c2cId(userID ?: ""), callback)

    fun markGroupMessageAsRead(groupID: String?, callback: V2TIMCallback?) = markRead(LocalIm.groupId(groupID ?: ""), callback)

    fun markAllMessageAsRead(callback: V2TIMCallback?) {
        val self = LocalIm.loginUser ?: return callback?.onError(LocalIm.ERR_NOT_LOGGED_IN, "not logged in") ?: Unit
        LocalIm.markAllRead(self)
        callback?.onSuccess()
    }

    private fun markRead(convID: String, callback: V2TIMCallback?) {
        val self = LocalIm.loginUser ?: return callback?.onError(LocalIm.ERR_NOT_LOGGED_IN, "not logged in") ?: Unit
        LocalIm.markRead(self, convID)
        callback?.onSuccess()
    }

    fun setC2CReceiveMessageOpt(userIDList: List<String>?, opt: Int, callback: V2TIMCallback?) {
        val self = LocalIm.loginUser ?: return callback?.onError(LocalIm.ERR_NOT_LOGGED_IN, "not logged in") ?: Unit
        userIDList.orEmpty().forEach { LocalIm.setRecvOpt(self, LocalIm.c2cId(it), opt) }
        callback?.onSuccess()
    }

    fun setGroupReceiveMessageOpt(groupID: String?, opt: Int, callback: V2TIMCallback?) {
        val self = LocalIm.loginUser ?: return callback?.onError(LocalIm.ERR_NOT_LOGGED_IN, "not logged in") ?: Unit
        LocalIm.setRecvOpt(self, LocalIm.groupId(groupID ?: ""), opt)
        callback?.onSuccess()
    }

    companion object {
        const val V2TIM_RECEIVE_MESSAGE = 0
        const val V2TIM_NOT_RECEIVE_MESSAGE = 1
        const val V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE = 2
    }
}
