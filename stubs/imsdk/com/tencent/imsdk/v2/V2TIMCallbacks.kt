// Stand-in for the IM SDK callback and listener types (the IM cloud is not available here).
package com.tencent.imsdk.v2

/**
 * Callbacks end in onSuccess or onError; listener classes default every event to an empty body, so
 * subclasses override only what they use.
 */
interface V2TIMCallback {
    fun onSuccess()
    fun onError(code: Int, desc: String?)
}

interface V2TIMValueCallback<T> {
    fun onSuccess(t: T)
    fun onError(code: Int, desc: String?)
}

interface V2TIMSendCallback<T> : V2TIMValueCallback<T> {
    fun onProgress(progress: Int) {}
}

interface V2TIMDownloadCallback {
    fun onProgress(progressInfo: V2TIMElem.V2ProgressInfo?)
    fun onSuccess()
    fun onError(code: Int, desc: String?)
}

abstract class V2TIMSDKListener {
    open fun onConnecting() {}
    open fun onConnectSuccess() {}
    open fun onConnectFailed(code: Int, error: String?) {}
    open fun onKickedOffline() {}
    open fun onUserSigExpired() {}
    open fun onSelfInfoUpdated(info: V2TIMUserFullInfo?) {}
}

abstract class V2TIMGroupListener {
    open fun onReceiveRESTCustomData(groupID: String?, customData: ByteArray?) {}
    open fun onGroupDismissed(groupID: String?, opUser: V2TIMGroupMemberInfo?) {}
    open fun onQuitFromGroup(groupID: String?) {}
}

abstract class V2TIMConversationListener {
    open fun onNewConversation(conversationList: List<V2TIMConversation>?) {}
    open fun onConversationChanged(conversationList: List<V2TIMConversation>?) {}
    open fun onConversationDeleted(conversationIDList: List<String>?) {}
    open fun onTotalUnreadMessageCountChanged(totalUnreadCount: Long) {}
}
