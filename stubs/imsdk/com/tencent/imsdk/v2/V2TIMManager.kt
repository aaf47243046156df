// Stand-in for the IM SDK entry points; every call is served by the local relay (LocalIm).
package com.tencent.imsdk.v2

import android.content.Context

open class V2TIMManager protected constructor() {

    /** 1 logged in, 2 logging in, 3 logged out. */
    var loginStatus: Int = V2TIM_STATUS_LOGOUT
        private set

    /** The logged-in user's id, empty when nobody is logged in. */
    val loginUser: String
        get() = LocalIm.loginUser ?: ""

    private var sdkReady = false

    /**
     * context, sdkAppID and config are ignored, and listeners hear onConnecting and
     * onConnectSuccess before this returns, where the real SDK connects to its cloud
     * asynchronously.
     */
    fun initSDK(context: Context?, sdkAppID: Int, config: V2TIMSDKConfig?): Boolean {
        sdkReady = true
        LocalIm.sdkListeners.forEach { it.onConnecting(); it.onConnectSuccess() }
        return true
    }

    fun addIMSDKListener(listener: V2TIMSDKListener) {
        LocalIm.sdkListeners.addIfAbsent(listener)
    }

    fun removeIMSDKListener(listener: V2TIMSDKListener) {
        LocalIm.sdkListeners.remove(listener)
    }

    fun addGroupListener(listener: V2TIMGroupListener) {
        LocalIm.groupListeners.addIfAbsent(listener)
    }

    fun removeGroupListener(listener: V2TIMGroupListener) {
        LocalIm.groupListeners.remove(listener)
    }

    /** Logs [userID] in; the relay has no account server, so any non-empty id and sig are taken. */
    fun login(userID: String?, userSig: String?, callback: V2TIMCallback?) {
        if (!sdkReady || userID.isNullOrEmpty() || userSig.isNullOrEmpty()) {
            callback?.onError(if (!sdkReady) 6013 else LocalIm.ERR_INVALID, "invalid login parameters")
            return
        }
        val previous = LocalIm.loginUser
        // Status 2 lasts only inside this call, so code on the same thread never reads it, unlike
        // the real SDK, which stays logging in while its server checks the sig.
        loginStatus = V2TIM_STATUS_LOGINING
        LocalIm.loginUser = userID
        loginStatus = V2TIM_STATUS_LOGINED
        if (LocalIm.userOf(userID) == null) LocalIm.putUser(V2TIMUserFullInfo().apply { this.userID = userID })
        callback?.onSuccess()
        if (previous != userID) LocalIm.notifyConversations(userID, LocalIm.conversations(userID).map { it.conversationID })
    }

    fun logout(callback: V2TIMCallback?) {
        LocalIm.loginUser = null
        loginStatus = V2TIM_STATUS_LOGOUT
        callback?.onSuccess()
    }

    fun setSelfInfo(info: V2TIMUserFullInfo, callback: V2TIMCallback?) {
        val self = LocalIm.loginUser ?: return callback?.onError(LocalIm.ERR_NOT_LOGGED_IN, "not logged in") ?: Unit
        info.userID = self
        LocalIm.putUser(info)
        LocalIm.sdkListeners.forEach { it.onSelfInfoUpdated(info) }
        callback?.onSuccess()
    }

    /** Creates a group of [groupType] ("Public", "Community", "AVChatRoom" ...) with the caller as its member. */
    fun createGroup(groupType: String?, groupID: String?, groupName: String?, callback: V2TIMValueCallback<String>?) {
        val self = LocalIm.loginUser ?: return callback?.onError(LocalIm.ERR_NOT_LOGGED_IN, "not logged in") ?: Unit
        // A null groupID gets a local id from the clock; the real SDK has its cloud assign one.
        val id = groupID ?: "group-${System.currentTimeMillis()}"
        LocalIm.ensureGroup(id, groupType, groupName, self)
        callback?.onSuccess(id)
    }

    fun joinGroup(groupID: String?, message: String?, callback: V2TIMCallback?) {
        val self = LocalIm.loginUser ?: return callback?.onError(LocalIm.ERR_NOT_LOGGED_IN, "not logged in") ?: Unit
        if (groupID.isNullOrEmpty()) return callback?.onError(LocalIm.ERR_INVALID, "groupID is empty") ?: Unit
        LocalIm.ensureGroup(groupID, null, null, self)
        callback?.onSuccess()
    }

    fun quitGroup(groupID: String?, callback: V2TIMCallback?) {
        val self = LocalIm.loginUser ?: return callback?.onError(LocalIm.ERR_NOT_LOGGED_IN, "not logged in") ?: Unit
        if (groupID.isNullOrEmpty() || !LocalIm.leaveGroup(groupID, self)) {
            return callback?.onError(LocalIm.ERR_NOT_FOUND, "not a member of $groupID") ?: Unit
        }
        LocalIm.groupListeners.forEach { it.onQuitFromGroup(groupID) }
        callback?.onSuccess()
    }

    /** Hands custom group data to the group listeners, as the cloud does for server-sent group notices. */
    fun sendGroupCustomData(groupID: String?, customData: ByteArray?) {
        LocalIm.groupListeners.forEach { it.onReceiveRESTCustomData(groupID, customData) }
    }

    companion object {
        const val V2TIM_STATUS_LOGINED = 1
        const val V2TIM_STATUS_LOGINING = 2
        const val V2TIM_STATUS_LOGOUT = 3

        private val instance = object : V2TIMManager() {}
        private val messageManager = V2TIMMessageManager()
        private val conversationManager = V2TIMConversationManager()
        private val offlinePushManager = V2TIMOfflinePushManager()

        @JvmStatic
        fun getInstance(): V2TIMManager = instance

        @JvmStatic
        fun getMessageManager(): V2TIMMessageManager = messageManager

        @JvmStatic
        fun getConversationManager(): V2TIMConversationManager = conversationManager

        @JvmStatic
        fun getOfflinePushManager(): V2TIMOfflinePushManager = offlinePushManager
    }
}

/** Offline push has no vendor service here; the settings are kept and reported back. */
class V2TIMOfflinePushManager internal constructor() {
    var config: V2TIMOfflinePushConfig? = null
        private set
    var isForeground: Boolean = true
        private set
    var backgroundUnread: Int = 0
        private set

    fun setOfflinePushConfig(config: V2TIMOfflinePushConfig?, callback: V2TIMCallback?) {
        this.config = config
        callback?.onSuccess()
    }

    fun doForeground(callback: V2TIMCallback?) {
        isForeground = true
        callback?.onSuccess()
    }

    fun doBackground(unreadCount: Int, callback: V2TIMCallback?) {
        isForeground = false
        backgroundUnread = unreadCount
        callback?.onSuccess()
    }
}
