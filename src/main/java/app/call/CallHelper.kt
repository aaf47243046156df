/*
 * Holds the state of a single active call and routes every call event through it. initCall tears
 * down any earlier call, stores the CallInfo, starts a one-second timer that throttles detail
 * refreshes, joins the room's IM group and starts the RTC core. Group messages become CallEvents
 * in parseCacheMsg and are dispatched by handleMsgInfo. Newer CallInfo passes through
 * updateCallInfo, and applyRtcState pushes only the camera, mic and speaker changes to RtcHelper.
 * Listeners are notified through references that resetCall nulls, and a float view can stand in
 * for the call page between toFloat and returnToCallCorePage.
 */
package app.call

import android.app.Activity
import app.api.AppMemoryCache
import app.base.BaseApplication
import app.call2.CallBaseEvent
import app.call2.CallEvent
import app.call2.CallTextMsgInfo
import app.call2.CallTextMsgMemberInfo
import app.call2.CallViolationsNoticeInfo
import app.call2.CallVipTipInfo
import app.common.flow.ApiResult
import app.common.flow.startIntervalOperate
import app.ext.ActivityExt
import app.helper.ActivityLifecycleAdapter
import app.helper.AppScopeHelper
import app.helper.RouterHelper
import app.helper.TimeFormatHelper
import app.im.GroupMessageListener
import app.log.JsonHelper
import app.log.LogHelper
import app.log.ToastHelper
import app.model.RtcInfo
import app.msglistener.MsgListenerManager
import app.msglistener.MsgManager
import app.rtc.RoomCoreListener
import app.rtc.RtcHelper
import app.rtc.TrtcHelper
import app.dorvarel.FloatViewHelper
import app.util2.ActivityUtils
import app.util2.ServiceUtils
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.solvotec.call.core.CallFgService
import com.solvotec.call.match.CallMatchActivity
import com.solvotec.commonbase.base.activity.BaseKtActivity
import com.solvotec.commonbase.dao.resp.CallInfo
import com.solvotec.commonbase.dao.resp.CallMemberInfo
import com.solvotec.commonbase.type.CoroutineRunTime
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.im.manager.ImManager
import com.solvotec.im.type.MsgType
import com.solvotec.room.type.RtcType
import com.tencent.imsdk.v2.V2TIMMessage
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import message.model.CustomMsg
import netdata.NetData

/**
 * Its fields are plain vars with no synchronization. Coroutines launched from scope run on the
 * main dispatcher.
 */
object CallHelper {
    const val TAG = "CallHelper"

    /**
     * SupervisorJob keeps a failing child, such as one refreshCall request, from cancelling the
     * timer or the group-join job. The scope itself is never cancelled here.
     */
    private val scope by lazy { CoroutineScope(Dispatchers.Main + SupervisorJob()) }

    // 刷新通话详情的最小间隔 毫秒
    const val refreshIntervalMs = 5000

    /**
     * It is created only when registerLifecycleCallbacks first runs. While a float view exists, it
     * hands that view to FloatViewHelper on each resumed BaseKtActivity whose
     * acConfig.emptyEnabled is true. The view then follows the user between screens.
     */
    private val activityLifecycleCallbackHelper: ActivityLifecycleAdapter by lazy(LazyThreadSafetyMode.NONE) {
        object : ActivityLifecycleAdapter() {
            override fun onActivityResumed(activity: Activity) {
                if (activity is BaseKtActivity) {
                    if (activity.acConfig?.emptyEnabled == true) {
                        floatView?.viewGroup?.let { viewGroup ->
                            activity.runOnCoroutine(CoroutineRunTime.Resumed, 50L) {
                                FloatViewHelper.attachFloatView(activity, viewGroup)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * resetCall empties it. cacheCallMsgItems replaces its whole content rather than appending.
     */
    val msgItemCache = mutableListOf<CallBaseEvent>()
    /**
     * It queues text messages that arrive while a float view is shown. drainPendingMsgs hands them
     * out and resetCall discards them.
     */
    private var pendingMsgs = mutableListOf<CallEvent>()

    private var floatView: CallFloatView? = null

    /** The call in progress, or null. */
    fun getCurrentCallInfo(): CallInfo? = callInfo

    /**
     * It starts as true and resetCall sets it back to true. changeSpeakerStatus flips it, and
     * applyRtcState pushes the new value to RtcHelper.
     */
    var speakerOn = true
        private set
    /**
     * A null value means no call is in progress. Within one room, updateCallInfo never replaces it
     * with a lower ver.
     */
    private var callInfo: CallInfo? = null
    private var imGroupListener: GroupMessageListener? = null
    /**
     * The last snapshot pushed to RTC. When it is null, the next applyRtcState pushes every
     * setting.
     */
    private var rtcState: UserCallRtcState? = null
    private var timerJob: Job? = null
    /**
     * A value of 0 makes the first timer tick after a reset refresh at once.
     */
    private var lastRefreshTime: Long = 0L

    /**
     * It is held weakly and is not cleared by resetCall. Only clearResponseCallback, a
     * key-matching removeCallResponseCallback or a new setter call drop it.
     */
    private var callResponseCallback: WeakReference<CallCallback>? = null
    /**
     * Unlike the other listeners, it is held strongly and survives resetCall.
     * receiveCallResponseMsg uses it when the current user is the call receiver.
     */
    private var responseCallback: CallCallback? = null
    private var callCoreCallback: WeakReference<CallEventListener>? = null
    private var floatCallCoreCallback: WeakReference<CallEventListener>? = null

    /**
     * A CallVipTip event sets it. A target-open-VIP event, a VIP extend-call event or resetCall
     * clears it.
     */
    var roomInfo: CallVipTipInfo? = null
        private set

    /**
     * It is set by violation notices and cleared only in resetCall.
     */
    var matchResult: CallViolationsNoticeInfo? = null
        private set

    private var startTime = 0L

    /**
     * Only setInMatching changes it. exitMatching does nothing while it is false.
     */
    private var inMatching = false


    fun isInMatching(): Boolean = inMatching

    fun setInMatching(inMatching: Boolean) {
        this.inMatching = inMatching
    }

    /**
     * addAll copies the elements into the held list, so later changes to the caller's list do not
     * reach the cache.
     */
    fun cacheCallMsgItems(msgItemList: List<CallBaseEvent>) {
        LogHelper.logInfo(TAG, "addCallMsgItemToCache size ${msgItemList.size}")
        msgItemCache.clear()
        msgItemCache.addAll(msgItemList)
    }

    /**
     * With no call, only the flag flips and RTC is not touched. With a call, the current info is
     * re-applied: speakerOn going from true to false makes applyRtcState see micSpeaker true then
     * false and call setSpeakerphone(false). Listeners also get onCallInfoChanged.
     */
    fun changeSpeakerStatus() {
        LogHelper.logInfo(TAG, "changeSpeakerStatus $speakerOn")
        speakerOn = !speakerOn
        val info = callInfo ?: return
        updateCallInfo(info)

        RtcHelper.setSpeakerphone(speakerOn)
    }

    private fun handleImMsg(timMsg: V2TIMMessage) {
        // Any exception from parsing is swallowed here, for example non-JSON bytes or a top-level
        // value that is not an object. The message is then dropped like an unknown type.
        val msgInfo = runCatching { parseCacheMsg(timMsg) }.getOrNull() ?: return
        handleMsgInfo(msgInfo)
    }

    /**
     * With no call, it sends no request and the timestamp stays unchanged.
     */
    private fun refreshCallThrottled() {
        val call = callInfo ?: return

        // Last refresh at 10,000 ms: a tick at 13,000 gives 3,000 and is skipped, a tick at 15,000
        // gives 5,000 and refreshes. The time is stored before the request starts, so a failed
        // request still waits the full interval.
        if (System.currentTimeMillis() - lastRefreshTime < refreshIntervalMs) {
            return
        }
        lastRefreshTime = System.currentTimeMillis()

        refreshCall(call.roomId)
    }

    /**
     * Each known code goes to one handler. Codes 1216 and 1211 pass the raw data to the response
     * callback, and any other type is ignored.
     */
    fun handleOfficialMsg(type: Int, data: Any?) {
        LogHelper.logInfo(TAG, "handleOfficialMsg type:$type data:$data")

        when (type) {
            1206 -> receiveCallResponseMsg(data)
            1216 -> {
                callResponseCallback?.get()?.onDataReceived(data)
            }

            1211 -> {
                callResponseCallback?.get()?.onDataUpdated(data)
            }

            MsgType.LoginExpired.value -> {
                LogHelper.logInfo(TAG, "handleOfficialMsg LoginExpired")
                // These notifications must come before resetCall, because resetCall nulls
                // callCoreCallback. refreshCall uses the same order.
                callResponseCallback?.get()?.onStarted()
                callCoreCallback?.get()?.onCallConnected()
                clearFloatView()
                resetCall()
            }

            else -> {}
        }
    }

    /**
     * Text messages are queued for the float view before dispatch. Each branch updates stored
     * state first and then notifies the core and float listeners. CallReady events, which
     * parseCacheMsg can produce, fall into else and change nothing here.
     */
    private fun handleMsgInfo(msgInfo: CallEvent) {
        cacheFloatMsg(msgInfo)

        when (msgInfo) {
            is CallEvent.CallRefreshInfo -> {
                updateCallInfo(msgInfo.data)
            }

            is CallEvent.CallTextMsg -> {
                callCoreCallback?.get()?.onTextMessage(msgInfo.data)
                floatCallCoreCallback?.get()?.onTextMessage(msgInfo.data)
            }

            is CallEvent.CallVipTip -> {
                roomInfo = msgInfo.data
                callCoreCallback?.get()?.onInfoUpdated(msgInfo.data)
                floatCallCoreCallback?.get()?.onInfoUpdated(msgInfo.data)
            }

            is CallEvent.CallTargetOpenVipMsg -> {
                roomInfo = null
                ToastHelper.showLongRes(R.string.call_friend_open_vip)
                callCoreCallback?.get()?.onCallDisconnected()
                floatCallCoreCallback?.get()?.onCallDisconnected()
            }

            is CallEvent.CallVipExtendCall -> {
                roomInfo = null
                ToastHelper.showLongRes(R.string.call_extend_call)
                callCoreCallback?.get()?.onCallTimeout()
                floatCallCoreCallback?.get()?.onCallTimeout()
            }

            is CallEvent.CallViolationsNotice -> {
                matchResult = msgInfo.data
                callCoreCallback?.get()?.onUserStateUpdated(msgInfo.data)
                floatCallCoreCallback?.get()?.onUserStateUpdated(msgInfo.data)

                // violateIdentity is matched against both members and the end time goes to the
                // matching member's RTC uid. If neither member matches, or no call is held, no end
                // time is set. If both share the identity, the current member wins.
                callInfo?.let {
                    val rtcUserId = when (msgInfo.data.violateIdentity) {
                        it.currentMember.identity -> {
                            it.currentMember.rtcUid
                        }

                        it.otherMember.identity -> {
                            it.otherMember.rtcUid
                        }

                        else -> null
                    }
                    rtcUserId?.let { uid ->
                        TrtcHelper.setVideoEndTime(uid, msgInfo.data.endTime)
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * It builds a snapshot from the info and speakerOn and compares each field with the last
     * snapshot. Only changed fields reach RtcHelper. For example, on a fresh call with both
     * cameras off it sends updateLocalVideo(false), clears both videos, sends encode config 0,
     * then the mic and speaker states.
     */
    private fun applyRtcState(info: CallInfo) {
        val oldRtcState = rtcState
        val newRtcState = UserCallRtcState(
            info.currentMember.cameraOpened,
            info.currentMember.micOpened,
            speakerOn,
            info.currentMember.cameraOpened || info.otherMember.cameraOpened,
            info.otherMember.cameraOpened,
        )

        // 处理自己开关摄像头
        if (oldRtcState == null || oldRtcState.cameraOpen != newRtcState.cameraOpen) {
            LogHelper.logInfo(TAG, "handleRtcChange cameraOpen change ${newRtcState.cameraOpen}")
            RtcHelper.updateLocalVideo(newRtcState.cameraOpen)
            // Only a camera that turns off clears the local video. Turning it on only calls
            // updateLocalVideo(true).
            if (!newRtcState.cameraOpen) {
                RtcHelper.clearVideo(info.currentMember.rtcUid, true)
            }
        }

        // 处理对方开关摄像头
        if (oldRtcState == null || oldRtcState.targetCameraOpen != newRtcState.targetCameraOpen) {
            if (!newRtcState.targetCameraOpen) {
                RtcHelper.clearVideo(info.otherMember.rtcUid, false)
            }
        }

        // 处理容器内视频开关
        if (oldRtcState == null || oldRtcState.containerVideo != newRtcState.containerVideo) {
            LogHelper.logInfo(
                TAG,
                "handleRtcChange containerVideo change ${newRtcState.containerVideo}"
            )
            // It passes -1 while either member's camera is open and 0 once both are closed.
            RtcHelper.updateVideoEncodeConfig(if (newRtcState.containerVideo) -1 else 0)
        }

        // 处理麦克风开关
        if (oldRtcState == null || oldRtcState.micOpen != newRtcState.micOpen) {
            LogHelper.logInfo(TAG, "handleRtcChange micOpen change ${newRtcState.micOpen}")
            RtcHelper.updateLocalAudio(newRtcState.micOpen)
        }

        // 处理扬声器开关
        if (oldRtcState == null || oldRtcState.micSpeaker != newRtcState.micSpeaker) {
            LogHelper.logInfo(TAG, "handleRtcChange speaker change ${newRtcState.micSpeaker}")
            // The snapshot's speaker value comes from speakerOn. This branch therefore fires when
            // speakerOn changed since the last apply, for example after changeSpeakerStatus.
            speakerOn = newRtcState.micSpeaker
            RtcHelper.setSpeakerphone(newRtcState.micSpeaker)
        }

        // It is stored last so the next call diffs against what was actually pushed.
        rtcState = newRtcState
    }

    fun registerLifecycleCallbacks() {
        startTime = TimeFormatHelper.serverTimeSeconds
        // Unregistering before registering means repeated calls leave a single registration
        // instead of stacking duplicate callbacks.
        BaseApplication.instance.unregisterActivityLifecycleCallbacks(activityLifecycleCallbackHelper)
        BaseApplication.instance.registerActivityLifecycleCallbacks(activityLifecycleCallbackHelper)
    }

    private fun parseCacheMsg(timMsg: V2TIMMessage): CallEvent? {
        val data = timMsg.customElem?.data ?: return null
        // Kotlin's String(ByteArray) decodes the payload as UTF-8.
        val customStr = String(data)
        LogHelper.logInfo(TAG, "parseCacheMsg $customStr")

        // A parse error or a non-object top level throws here. handleImMsg catches it.
        val jsonObj = JsonParser.parseString(customStr) as JsonObject

        val dataObj = jsonObj.get("data")?.asJsonObject

        // 指定了接收者时，只处理发给自己的消息
        val receiver = dataObj?.get("receiver")
        // A receiver array limits delivery to listed identities, and an empty array matches no
        // one. If the field is missing or is not an array, every member handles the message.
        if (receiver != null && receiver.isJsonArray) {
            val avChatReceiverArray = receiver.asJsonArray
            val receiverList = avChatReceiverArray.mapNotNull { it.asString }
            val isReceiver =
                receiverList.any { it == UserInfoManager.getIdentity() }
            if (!isReceiver) {
                return null
            }
        }

        // The whole payload is read as a CustomMsg. Its data is then turned back into JSON text so
        // each branch can deserialize its own type.
        val customMsg = JsonHelper.deserialize<CustomMsg>(customStr) ?: return null
        val customType = customMsg.typeValue
        val customJsonData = JsonHelper.toJson(customMsg.dataValue)

        // If a payload fails to deserialize, the branch returns null and the message is dropped.
        // The two branches without payload always produce an event.
        val customEvent: CallEvent? = when (customType) {
            3000 -> {
                JsonHelper.deserialize<CallTextMsgInfo>(customJsonData)?.let { CallEvent.CallTextMsg(it) }
            }

            1213 -> {
                JsonHelper.deserialize<CallVipTipInfo>(customJsonData)?.let { CallEvent.CallVipTip(it) }
            }

            1208 -> {
                JsonHelper.deserialize<CallInfo>(customJsonData)?.let { CallEvent.CallRefreshInfo(it) }
            }

            1214 -> {
                CallEvent.CallTargetOpenVipMsg()
            }

            1217 -> {
                CallEvent.CallVipExtendCall()
            }

            1218 -> {
                JsonHelper.deserialize<CallViolationsNoticeInfo>(customJsonData)?.let { CallEvent.CallViolationsNotice(it) }
            }

            1207 -> {
                JsonHelper.deserialize<CallInfo>(customJsonData)?.let { CallEvent.CallReady(it) }
            }

            else -> null
        }
        return customEvent
    }

    /**
     * Data that cannot be read as RtcInfo gives the response callback null. If the current user
     * sent the call, that callback gets the roomId. If the user received it, the strong
     * responseCallback gets it instead. If the user is neither, only a warning is logged. The
     * sender check runs first.
     */
    private fun receiveCallResponseMsg(data: Any?) {
        LogHelper.logInfo(TAG, "receiveCallResponseMsg: data = [$data]")
        val rtcInfo = JsonHelper.deserialize<RtcInfo>(JsonHelper.toJson(data))
        val currUserId = UserInfoManager.getIdentity()

        if (rtcInfo == null) {
            callResponseCallback?.get()?.onResponse(null)
            return
        }

        if (rtcInfo.callSenderId == currUserId) {
            // 自己是呼出方
            callResponseCallback?.get()?.onResponse(rtcInfo.roomId)
        } else {
            if (rtcInfo.callReceiverId != currUserId) {
                LogHelper.logWarn(TAG, "receiveCallResponseMsg: call sender and receiver is not self")
                return
            }

            responseCallback?.onResponse(rtcInfo.roomId)
        }
    }

    /**
     * Only the error codes 15001 and 15004 tear the call down. Any other failure is dropped
     * silently and the next throttled tick tries again.
     */
    private fun refreshCall(roomId: String) {
        scope.launch {
            val result = NetData.Call.getCallDetail(roomId)
            if (result is ApiResult.Failure) {
                // 登录过期
                if (result.error.code == 15001 || result.error.code == 15004) {
                    LogHelper.logInfo(TAG, "refreshCall error: login expired")
                    callResponseCallback?.get()?.onStarted()
                    callCoreCallback?.get()?.onCallConnected()
                    clearFloatView()
                    resetCall()
                }
                return@launch
            }
            val info = JsonHelper.deserialize<CallInfo>(JsonHelper.toJson((result as ApiResult.Success).data)) ?: return@launch
            // The result is discarded if the call ended or switched rooms while the request was in
            // flight. After resetCall, callInfo is null and can never equal the roomId.
            if (callInfo?.roomId != roomId) return@launch
            updateCallInfo(info)
        }
    }

    /**
     * The version check applies only within the same room. A new room, or no current call, is
     * always accepted. With a stored ver of 7, an incoming 5 is dropped and an incoming 7 passes,
     * since only a lower ver is rejected.
     */
    private fun updateCallInfo(info: CallInfo) {
        if (info.roomId == callInfo?.roomId) {
            if (info.ver < (callInfo?.ver ?: 0)) {
                return
            }
        }
        callInfo = info
        applyRtcState(info)
        callCoreCallback?.get()?.onCallInfoChanged(info)
        floatCallCoreCallback?.get()?.onCallInfoChanged(info)
        // Listeners get the missed-status info before resetCall clears them and leaves the room.
        if (info.isStatusMissed) {
            CallHelper.resetCall()
        }
    }

    fun removeCallCoreCallback(key: Long) {
        LogHelper.logInfo(TAG, "removeCallCoreCallback key:$key")
        // The key check stops a screen that is closing from removing a newer screen's listener
        // that replaced it.
        if (callCoreCallback?.get()?.key == key) {
            callCoreCallback = null
        }
    }

    fun removeCallResponseCallback(key: Long) {
        if (callResponseCallback?.get()?.key == key) {
            callResponseCallback = null
        }
    }

    /**
     * The new listener gets the current info right away instead of waiting for the next update or
     * refresh.
     */
    fun setCallCoreCallback(callback: WeakReference<CallEventListener>) {
        LogHelper.logInfo(TAG, "setCallCoreCallBack key:${callback.get()?.key}")
        callCoreCallback = callback
        callInfo?.let {
            callCoreCallback?.get()?.onCallInfoChanged(it)
        }
    }

    /**
     * Passing null clears the float listener.
     */
    fun setFloatCallCoreCallback(callback: WeakReference<CallEventListener>?) {
        floatCallCoreCallback = callback
        callInfo?.let {
            floatCallCoreCallback?.get()?.onCallInfoChanged(it)
        }
    }

    fun setResponseCallback(callback: CallCallback) {
        responseCallback = callback
    }

    fun setCallResponseCallback(callback: WeakReference<CallCallback>?) {
        callResponseCallback = callback
    }

    /**
     * Earlier state is torn down first: response callback, float view, group listener, service and
     * RTC room. Empty identity or token then leaves the helper with no call. An rtcType that
     * matches neither SDK returns after the timer and group join have started, so no RTC core is
     * set up and no service starts.
     */
    fun initCall(callInfo: CallInfo) {
        LogHelper.logInfo(TAG, "initCall $callInfo")
        clearResponseCallback()
        clearFloatView()

        resetCall()
        if (UserInfoManager.getIdentity().isEmpty() ||
            UserInfoManager.getAccessToken().isEmpty()
        ) {
            LogHelper.logWarn(TAG, "initCall userId or token is empty")
            return
        }
        this.callInfo = callInfo
        initTimer()
        initCallImGroup(callInfo)

        val sdk = when (callInfo.rtcType) {
            RtcType.TRTC.type -> RtcType.TRTC
            RtcType.AGORA.type -> RtcType.AGORA
            else -> null
        } ?: return

        // The local uid and token come from the current member's side of the call info.
        RtcHelper.initCore(sdk, callInfo.roomId, callInfo.currentMember.rtcUid, callInfo.rtcToken, true)
        RtcHelper.setListener(object : RoomCoreListener {
            // The uid of the first video frame goes to both listeners.
            override fun onFirstVideoFrame(uid: Int) {
                LogHelper.logInfo(TAG, "onFirstVideoFrame $uid ")
                callCoreCallback?.get()?.onUserJoined(uid)
                floatCallCoreCallback?.get()?.onUserJoined(uid)
            }
        })

        startCallService()
    }

    /**
     * It sends a type-3000 group message, the same type parseCacheMsg turns into CallTextMsg, and
     * echoes it to the listeners at once. It skips cacheFloatMsg, so it is never queued in
     * pendingMsgs.
     */
    fun sendMatchResult(content: String, roomId: String, selfInfo: CallMemberInfo) {
        val textMsgInfo = CallTextMsgInfo(
            content,
            CallTextMsgMemberInfo(
                selfInfo.identity,
                selfInfo.nickname,
                selfInfo.avatar,
                selfInfo.nationFlag
            )
        )

        val customJson = JsonObject().apply {
            addProperty("type", 3000)
            // The text info is parsed back into a JsonElement so data is nested as an object
            // rather than a quoted string.
            add("data", JsonParser.parseString(JsonHelper.toJson(textMsgInfo)))
        }

        MsgManager.sendGroupCustomMsg(roomId, customJson.toString())

        callCoreCallback?.get()?.onTextMessage(textMsgInfo)
        floatCallCoreCallback?.get()?.onTextMessage(textMsgInfo)
    }

    fun initTimer() {
        LogHelper.logInfo(TAG, "initTimer")
        // The previous timer is cancelled first, so repeated calls never leave two timers ticking.
        timerJob?.cancel(CancellationException("initTimer"))
        timerJob = scope.startIntervalOperate(1000L) {
            // 每秒执行一次
            refreshCallThrottled()
            callCoreCallback?.get()?.onCallReset()
            floatCallCoreCallback?.get()?.onCallReset()
        }
    }

    /**
     * A listener already bound to the same room is reused. Otherwise the old one is removed from
     * MsgListenerManager before a new one is created.
     */
    private fun initCallImGroup(info: CallInfo) {
        LogHelper.logInfo(TAG, "initCallImGroup $info")
        val currListener =
            if (imGroupListener?.groupId == info.roomId) {
                imGroupListener ?: return
            } else {
                imGroupListener?.let { MsgListenerManager.removeAVChatRoomListener(it) }

                val groupId = info.roomId
                object : GroupMessageListener(groupId) {
                    override fun onNewMsg(msg: V2TIMMessage) {
                        handleImMsg(msg)
                    }
                }
            }
        imGroupListener = currListener

        // 最多尝试加群 3 次，监听器已被替换时放弃
        doOnCoroutine {
            var count = 0
            var isJoinGroupSuccess = false

            // The three tries run back to back with no delay. If two fail and the third succeeds,
            // the listener is added. If all three fail, it is never added and no group messages
            // reach handleImMsg for this call.
            while (count < 3 && !isJoinGroupSuccess) {
                // resetCall or a later initCall replaces or nulls imGroupListener. That makes this
                // attempt stop instead of joining for a call that no longer exists.
                if (imGroupListener !== currListener) {
                    return@doOnCoroutine
                }
                count++
                val result = ImManager.sJoinGroup(currListener.groupId)
                if (result.isSuccess()) {
                    isJoinGroupSuccess = true
                }
            }

            // The same identity check is repeated after the last suspension, so a listener
            // replaced during the join is never registered.
            if (isJoinGroupSuccess && imGroupListener === currListener) {
                MsgListenerManager.addAVChatRoomListener(currListener)
            }
        }
    }

    /**
     * Every Exception, including CancellationException, is logged and swallowed. A failing block
     * therefore does not reach the supervisor scope.
     */
    fun doOnCoroutine(presenterBlock: suspend CoroutineScope.() -> Unit): Job {
        return scope.launch {
            try {
                presenterBlock()
            } catch (e: Exception) {
                LogHelper.logError("BasicPresenter", "runSuspend error = ${e.message}")
                e.printStackTrace()
            }
        }
    }

    fun hasCallInfo(): Boolean = callInfo != null

    fun reverseCamera() {
        LogHelper.logInfo(TAG, "reverseCamera")
        RtcHelper.switchCamera()
    }

    fun clearResponseCallback() {
        LogHelper.logInfo(TAG, "clearResponseCallback")
        callResponseCallback = null
    }

    fun startCallService() {
        // 检查应用是否在后台
        if (AppMemoryCache.enabled) {
            LogHelper.logWarn(TAG, "startCallService AppPaused")
            return
        }
        // 启动服务
        LogHelper.logInfo(TAG, "startCallService")
        ServiceUtils.startServiceByClass(CallFgService::class.java)
    }

    /**
     * Both listeners are dropped at once. After 300 ms a new float view is attached to the top
     * activity, but only if that activity is ready. If it is not, floatView stays null and text
     * messages are not queued.
     */
    fun toFloat() {
        LogHelper.logInfo(TAG, "toFloat")
        callCoreCallback = null
        floatCallCoreCallback = null
        AppScopeHelper.launchOnMain {
            delay(300L)
            val activity = ActivityUtils.getTopActivity()

            if (activity == null || !ActivityExt.isActivityReady(activity)) {
                LogHelper.logWarn(TAG, "toFloat: top activity is null or is not alive")
                return@launchOnMain
            }

            CallFloatView().also {
                this@CallHelper.floatView = it
                it.createVideoView()
                FloatViewHelper.attachFloatView(activity, it.viewGroup)
            }
        }
    }

    /**
     * The cancel request runs without waiting, and inMatching is left unchanged. With
     * needFinishActivity set, only the first CallMatchActivity in the list is finished.
     */
    fun exitMatching(needFinishActivity: Boolean) {
        LogHelper.logInfo(TAG, "exitMatching: exit match by external")

        if (!inMatching) {
            return
        }

        AppScopeHelper.launch {
            NetData.Call.cancelMatch()
        }

        if (needFinishActivity) {
            val matchActivity = ActivityUtils.getActivityList2().find {
                it is CallMatchActivity
            }
            (matchActivity as? Activity)?.finish()
        }
    }

    fun clearCall() {
        LogHelper.logInfo(TAG, "clearCall")
        clearFloatView()
        resetCall()
    }

    /**
     * floatView is nulled after the detach, so the lifecycle callback stops re-attaching it on
     * later resumes.
     */
    private fun clearFloatView() {
        LogHelper.logInfo(TAG, "finishCall clearFloatView")
        floatView?.viewGroup?.let {
            LogHelper.logInfo(TAG, "finishCall clearFloatView detach")
            FloatViewHelper.detachFloatView(it)
        }
        floatView = null
    }

    /**
     * The float view is removed even when the method then returns early for a missing call or a
     * background app. The timer is restarted before the call page opens with the stored info.
     */
    fun returnToCallCorePage() {
        LogHelper.logInfo(TAG, "returnToCallCorePage")
        floatView?.viewGroup?.let { FloatViewHelper.detachFloatView(it) }
        floatView = null

        val currCall = callInfo ?: run {
            LogHelper.logWarn(TAG, "returnToCallCorePage callInfo is null")
            return
        }
        val currActivity = ActivityUtils.getTopActivity()
        if (!ActivityUtils.isAppForeground(currActivity)) {
            LogHelper.logWarn(TAG, "returnToCallCorePage topActivity is not alive")
            return
        }

        initTimer()
        RouterHelper.openCallCore(currActivity, currCall)
    }

    /**
     * Messages are queued only while a float view exists. The queue grows without limit until
     * drained or reset.
     */
    private fun cacheFloatMsg(msgInfo: CallEvent) {
        if (msgInfo !is CallEvent.CallTextMsg) return
        if (floatView == null) return

        pendingMsgs.add(msgInfo)
    }

    /**
     * 取出所有缓存消息并清空
     */
    fun drainPendingMsgs(): List<CallEvent> {
        // It returns a copy, so messages that arrive after the drain do not change the list the
        // caller holds.
        val snapshot = pendingMsgs.toList()
        pendingMsgs.clear()
        return snapshot
    }

    /**
     * It clears the state of the current call and leaves the RTC room. It does not touch
     * floatView, inMatching, responseCallback or callResponseCallback, so callers that need the
     * float view gone call clearFloatView first.
     */
    fun resetCall() {
        LogHelper.logInfo(TAG, "resetCall")
        imGroupListener?.let { MsgListenerManager.removeAVChatRoomListener(it) }
        imGroupListener = null
        if (ServiceUtils.isServiceRunning(CallFgService::class.java)) {
            ServiceUtils.stopServiceByClass(CallFgService::class.java)
        }
        speakerOn = true
        pendingMsgs.clear()
        msgItemCache.clear()
        roomInfo = null
        matchResult = null
        RtcHelper.clearAllVideo()
        RtcHelper.leaveRoom()
        lastRefreshTime = 0L
        rtcState = null
        callInfo = null
        timerJob?.cancel(CancellationException("resetCall"))
        timerJob = null
        callCoreCallback = null
        floatCallCoreCallback = null
    }

    fun finishFloatCall(showToast: Boolean = true) {
        LogHelper.logInfo(TAG, "finishFloatCall")
        clearFloatView()
        // The roomId is captured before resetCall nulls callInfo. The end request is sent only
        // when it is non-empty.
        val roomId = callInfo?.roomId
        resetCall()
        if (showToast) {
            ToastHelper.showShortRes(R.string.call_finish_call)
        }
        AppScopeHelper.launch {
            if (!roomId.isNullOrEmpty()) {
                NetData.Call.endCall(roomId)
            }
        }
    }
}
