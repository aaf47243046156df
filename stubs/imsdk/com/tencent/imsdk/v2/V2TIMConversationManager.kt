// Stand-in for the IM SDK conversation manager: conversation lists come from the local relay's stored messages.
package com.tencent.imsdk.v2

class V2TIMConversationManager internal constructor() {

    fun addConversationListener(listener: V2TIMConversationListener) {
        LocalIm.convListeners.addIfAbsent(listener)
    }

    fun removeConversationListener(listener: V2TIMConversationListener) {
        LocalIm.convListeners.remove(listener)
    }

    /** Pages through the conversations, pinned first, then latest first; [nextSeq] is the offset. */
    fun getConversationList(nextSeq: Long, count: Int, callback: V2TIMValueCallback<V2TIMConversationResult>?) {
        val self = LocalIm.loginUser ?: return callback?.onError(LocalIm.ERR_NOT_LOGGED_IN, "not logged in") ?: Unit
        val all = LocalIm.conversations(self)
        val page = all.drop(nextSeq.toInt()).take(count)
        val next = nextSeq + page.size
        callback?.onSuccess(V2TIMConversationResult(next, next >= all.size, page))
    }

    fun getConversation(conversationID: String?, callback: V2TIMValueCallback<V2TIMConversation>?) {
        val self = LocalIm.loginUser ?: return callback?.onError(LocalIm.ERR_NOT_LOGGED_IN, "not logged in") ?: Unit
        val conv = LocalIm.conversation(self, conversationID ?: "")
            ?: return callback?.onError(LocalIm.ERR_NOT_FOUND, "no conversation $conversationID") ?: Unit
        callback?.onSuccess(conv)
    }

    fun deleteConversation(conversationID: String?, callback: V2TIMCallback?) {
        val self = LocalIm.loginUser ?: return callback?.onError(LocalIm.ERR_NOT_LOGGED_IN, "not logged in") ?: Unit
        LocalIm.removeConversation(self, conversationID ?: "")
        callback?.onSuccess()
    }

    fun setConversationDraft(conversationID: String?, draftText: String?, callback: V2TIMCallback?) {
        val self = LocalIm.loginUser ?: return callback?.onError(LocalIm.ERR_NOT_LOGGED_IN, "not logged in") ?: Unit
        LocalIm.setDraft(self, conversationID ?: "", draftText)
        callback?.onSuccess()
    }

    fun pinConversation(conversationID: String?, isPinned: Boolean, callback: V2TIMCallback?) {
        val self = LocalIm.loginUser ?: return callback?.onError(LocalIm.ERR_NOT_LOGGED_IN, "not logged in") ?: Unit
        LocalIm.setPinned(self, conversationID ?: "", isPinned)
        callback?.onSuccess()
    }

    fun getTotalUnreadMessageCount(callback: V2TIMValueCallback<Long>?) {
        val self = LocalIm.loginUser ?: return callback?.onError(LocalIm.ERR_NOT_LOGGED_IN, "not logged in") ?: Unit
        callback?.onSuccess(LocalIm.totalUnread(self))
    }

    /**
     * cleanTimestamp and cleanSequence are ignored, and the whole conversation is marked read; the
     * real SDK clears all unread only when these are 0.
     */
    fun cleanConversationUnreadMessageCount(conversationID: String?, cleanTimestamp: Long, cleanSequence: Long, callback: V2TIMCallback?) {
        val self = LocalIm.loginUser ?: return callback?.onError(LocalIm.ERR_NOT_LOGGED_IN, "not logged in") ?: Unit
        LocalIm.markRead(self, conversationID ?: "")
        callback?.onSuccess()
    }
}
