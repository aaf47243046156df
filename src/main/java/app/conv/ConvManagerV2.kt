/*
 * Wraps the IM SDK's callback-style conversation calls as suspend functions that return a Result,
 * plus two fire-and-forget read markers. Each user or group id is first turned into the SDK's
 * conversation key by convKey. Reads go through getConversation and pick one field of the fetched
 * conversation, passing a Failure through unchanged. Writes go through call, which resumes with
 * Success on the SDK's success callback and with a Failure carrying the SDK's error code and text
 * otherwise. clearUnread looks the conversation up first and only then hands over to
 * clearUnreadNumForce.
 */
package app.conv

import app.common.flow.Result
import app.message.utils.findAtSeq
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessageManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Conversation operations on the IM SDK, keyed by the plain user or group id.
 */
object ConvManagerV2 {

    /**
     * A getter rather than a stored value, so the conversation manager is fetched from
     * V2TIMManager on every use; msgManager below works the same way.
     */
    private val convManager get() = V2TIMManager.getConversationManager()
    private val msgManager get() = V2TIMManager.getMessageManager()

    /**
     * Builds the SDK conversation key: convKey("42", true) gives "group_42" and convKey("42",
     * false) gives "c2c_42".
     */
    fun convKey(convId: String, isGroup: Boolean) = if (isGroup) "group_$convId" else "c2c_$convId"

    /**
     * The block must pass the given callback to one SDK call; whichever of its two methods runs
     * first resumes the caller, and success resumes with a Success that holds no data.
     */
    private suspend fun call(block: (V2TIMCallback) -> Unit): Result<Nothing?> =
        suspendCancellableCoroutine { cont ->
            block(object : V2TIMCallback {
                override fun onSuccess() = cont.resume(Result.Success())
                override fun onError(code: Int, desc: String?) = cont.resume(Result.Failure(code, desc))
            })
        }

    suspend fun getConversation(convId: String, isGroup: Boolean): Result<V2TIMConversation> =
        suspendCancellableCoroutine { cont ->
            convManager.getConversation(convKey(convId, isGroup), object : V2TIMValueCallback<V2TIMConversation> {
                override fun onSuccess(t: V2TIMConversation) = cont.resume(Result.Success(t))
                override fun onError(code: Int, desc: String?) = cont.resume(Result.Failure(code, desc))
            })
        }

    suspend fun setPinned(convId: String, isGroup: Boolean, pinned: Boolean): Result<Nothing?> =
        call { convManager.pinConversation(convKey(convId, isGroup), pinned, it) }

    /**
     * A Success whose conversation is null reads as not pinned; a Failure is returned as is.
     */
    suspend fun isPinned(convId: String, isGroup: Boolean): Result<Boolean> =
        when (val r = getConversation(convId, isGroup)) {
            is Result.Success -> Result.Success(r.getDataOrNull()?.isPinned == true)
            is Result.Failure -> r
        }

    suspend fun isMessageNotDisturb(convId: String, isGroup: Boolean): Result<Boolean> =
        when (val r = getConversation(convId, isGroup)) {
            is Result.Success -> Result.Success(r.getDataOrNull()?.recvOpt == V2TIMMessageManager.V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE)
            is Result.Failure -> r
        }

    suspend fun deleteConversation(convId: String, isGroup: Boolean): Result<Nothing?> =
        call { convManager.deleteConversation(convKey(convId, isGroup), it) }

    suspend fun setDraft(convId: String, isGroup: Boolean, draft: String?): Result<Nothing?> =
        call { convManager.setConversationDraft(convKey(convId, isGroup), draft, it) }

    /**
     * An empty draft text is returned as null, the same as no draft.
     */
    suspend fun getDraft(convId: String, isGroup: Boolean): String? =
        getConversation(convId, isGroup).getData()?.draftText?.takeIf { it.isNotEmpty() }

    /** The seq of the latest unread @ message of a group, or 0 when there is none. */
    suspend fun getLastMessageTime(convId: String, isGroup: Boolean): Long =
        getConversation(convId, isGroup).getData()?.findAtSeq() ?: 0L

    /** Marks the conversation read when it has unread messages. */
    fun clearUnread(convId: String?, isGroup: Boolean) {
        if (convId.isNullOrEmpty()) return
        convManager.getConversation(convKey(convId, isGroup), object : V2TIMValueCallback<V2TIMConversation> {
            override fun onSuccess(t: V2TIMConversation) {
                // With an unread count of 0 nothing is sent, and a failed lookup marks nothing
                // either.
                if (t.unreadCount > 0) clearUnreadNumForce(convId, isGroup)
            }
            override fun onError(code: Int, desc: String?) {}
        })
    }

    /** Marks the conversation read whatever its unread count. */
    fun clearUnreadNumForce(convId: String?, isGroup: Boolean) {
        if (convId.isNullOrEmpty()) return
        val callback = object : V2TIMCallback {
            override fun onSuccess() {}
            override fun onError(code: Int, desc: String?) {}
        }
        // The plain id is passed here, not convKey's prefixed key, and the empty callback drops
        // the outcome.
        if (isGroup) msgManager.markGroupMessageAsRead(convId, callback) else msgManager.markC2CMessageAsRead(convId, callback)
    }
}
