/*
 * Keeps a bound call's room details in sync with the server and reports the outcome to one bound
 * listener. bindCallInfo stores the info and listener, setRefreshEventId records the event id to
 * reach, and checkAndRefresh, called repeatedly from outside, decides whether to start
 * refreshCallInfo. refreshCallInfo fetches the room detail in a coroutine and emits Refresh,
 * Finish or Error events. Its fields are read and written both by callers and inside that
 * coroutine, and reset clears them so that late replies are dropped.
 */
package chat.call.manage

import app.api.AppMemoryCache
import app.common.flow.ApiResult
import app.log.LogHelper
import chat.call.core.ChatCallEvent
import chat.call.core.ChatCallEventListener
import com.solvotec.commonbase.base.BasicCoroutineAbility
import com.solvotec.commonbase.dao.resp.ChatCallInfo
import com.solvotec.commonbase.utils.UserInfoManager
import kotlinx.coroutines.CoroutineScope
import net.NetData

/**
 * 呼叫信息刷新同步处理器：
 *  1 eventId 变化驱动更新
 *  2 节流刷新
 *  3 token 为空/刷新出错时回调给监听方
 */
@Suppress("MemberVisibilityCanBePrivate")
class ChatCallInfoRefreshManage(
    val callScope: CoroutineScope
) : BasicCoroutineAbility(callScope, "ChatCallInfoRefreshHandler") {
    companion object {
        const val TAG4 = "ChatCallInfoRefreshManage"
    }

    // 当前期望同步的 eventId
    private var eventId = 0L

    // 上次已处理的 eventId，用于防止重复刷新
    private var oldRefreshEventId: Long? = null
    private var lastRefreshTime = 0L
    private var callInfo: ChatCallInfo? = null
    private var refreshCallback: ChatCallEventListener? = null

    /**
     * 外部驱动入口：根据时间和 eventId 变化判断是否刷新
     */
    suspend fun checkAndRefresh() {
        val now = System.currentTimeMillis()
        val cost = now - lastRefreshTime
        if (UserInfoManager.getAccessToken().isEmpty()) {
            refreshCallback?.onEvent(ChatCallEvent.Error("token is null"))
        } else {
            // The event-id path runs only when the target id differs from the last handled one and
            // more than 3000 ms have passed since the last request started; with lastRefreshTime
            // 10000 and now 12500, cost is 2500, so a changed id waits. Otherwise a refresh
            // without an id runs every AppMemoryCache.maxItems seconds.
            if (oldRefreshEventId != eventId && cost > 3000) {
                refreshCallInfo(eventId)
            } else if (cost >= AppMemoryCache.maxItems * 1000L) {
                // 超过时间间隔强制刷新一次
                refreshCallInfo()
            }
        }
    }

    fun refreshCallInfoNow() {
        // A non-null id makes the reply apply whatever its version.
        refreshCallInfo(System.currentTimeMillis())
    }


    fun bindCallInfo(callInfo: ChatCallInfo, refreshCallback: ChatCallEventListener) {
        this.callInfo = callInfo
        this.refreshCallback = refreshCallback
        // Gives the listener the bound state at once.
        refreshCallback.onEvent(ChatCallEvent.Refresh(callInfo))
    }


    fun refreshCallInfo(eventId: Long? = null) {
        // Does nothing until bindCallInfo has run. Room and version are captured before the
        // request starts.
        val callInfo = callInfo ?: return
        val roomId = callInfo.roomId
        val version = callInfo.version
        doOnCoroutine {
            // Set when the request starts, so the throttle counts from the start, not from the
            // reply.
            lastRefreshTime = System.currentTimeMillis()
            val apiResult = NetData.Chat.getRoomDetail(
                roomId, version, eventId != null
            )
            // Drop the reply if reset() ran or another room was bound while the request was running.
            val boundInfo = this@ChatCallInfoRefreshManage.callInfo
            if (boundInfo == null || boundInfo.roomId != roomId) return@doOnCoroutine
            if (apiResult is ApiResult.Failure) {
                when (apiResult.error.code) {
                    // 错误码 15004、15001：返回错误信息
                    15004, 15001 -> {
                        // Marking the id as handled stops checkAndRefresh from retrying it.
                        updateOldRefreshEventId(eventId)
                        refreshCallback?.onEvent(ChatCallEvent.Error("refresh info error code:${apiResult.error.code}"))
                    }
                    // 错误码 12040：仅记录本次 eventId
                    12040 -> {
                        // Any code not listed leaves the id unhandled, so it is retried after 3 s.
                        updateOldRefreshEventId(eventId)
                    }
                    else -> {
                        // ignore other errors
                    }
                }
                return@doOnCoroutine
            }
            updateOldRefreshEventId(eventId)
            // Treats any result that is not a Failure as a Success.
            val chatCallInfo = (apiResult as ApiResult.Success).data.info
            // 比较版本号，决定是否更新本地信息
            val targetVersion = chatCallInfo.version
            // Version of the local info still bound to this room.
            val curVersion = this@ChatCallInfoRefreshManage.callInfo?.version ?: 0
            // Finish is sent before any Refresh.
            if (chatCallInfo.hasStatusTwo()) {
                refreshCallback?.onEvent(ChatCallEvent.Finish("callInfo status is finished"))
            }
            // With curVersion 5, a periodic reply at version 5 is skipped and one at version 6 is
            // applied.
            if (targetVersion == null || eventId != null || targetVersion > curVersion) {
                this@ChatCallInfoRefreshManage.callInfo = chatCallInfo
                refreshCallback?.onEvent(ChatCallEvent.Refresh(chatCallInfo))
            }
        }
    }

    fun reset() {
        eventId = 0L
        oldRefreshEventId = null
        callInfo = null
        lastRefreshTime = 0L
        // Once callInfo is null, a reply still in flight is dropped.
        this.refreshCallback = null
    }

    private fun updateOldRefreshEventId(eventId: Long?) {
        // Periodic refreshes pass null and leave the last handled id unchanged.
        if (eventId == null) return
        LogHelper.instance.logInfo(
            TAG4,
            "updateOldRefreshEventId old:${oldRefreshEventId} new $eventId"
        )
        oldRefreshEventId = eventId
    }


    fun setRefreshEventId(eventId: Long) {
        this.eventId = eventId
    }
}
