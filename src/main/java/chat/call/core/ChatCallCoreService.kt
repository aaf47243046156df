/*
 * Runs one chat call at a time for the whole process. initCall clears any earlier state, stores
 * the ChatCallInfo, binds the RTC, info-refresh and IM-channel managers to the call, and starts a
 * one-second timer. New call info comes back through onEvent and IM notices arrive through
 * onNotice. applyCallInfo stores the info, recomputes the full-screen video mode and pushes an
 * RtcEvent to whichever inner page and float window are attached. Discussion text goes straight to
 * an attached discuss page, or is queued until attachDiscussPage flushes it. Every teardown path
 * ends in resetCall, which resets all managers, drops listeners and buffers and leaves the RTC
 * room.
 */
package chat.call.core

import androidx.lifecycle.ViewModelProvider
import app.base.BaseApplication
import app.common.flow.startIntervalOperate
import app.helper.AppScopeHelper
import app.helper.RouterHelper
import app.log.LogHelper
import app.log.ToastHelper
import app.onlinestate.OnlineStatusViewModel
import app.rtc.RtcHelper
import app.chat.call.CallRole
import app.chat.call.ChatEvent
import app.chat.rtc.ChatCallRtcStateManage
import app.util2.ActivityUtils
import chat.call.manage.ChatCallAudioManager
import chat.call.manage.ChatCallFloatWindowManage
import chat.call.manage.ChatCallForegroundServiceManage
import chat.call.manage.ChatCallGlobalDialogManage
import chat.call.manage.ChatCallInfoRefreshManage
import chat.call.manage.ChatTextMsgMapper
import com.solvotec.chat.call.discuss.ChatCallDiscussItem
import com.solvotec.commonbase.dao.resp.ChatCallInfo
import com.solvotec.commonbase.dao.resp.ChatCallMemberInfo
import com.solvotec.im.type.ImOnlineEvent
import com.solvotec.media.picker.MediaChooseHelper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import netdata.NetData
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.concurrent.ConcurrentLinkedQueue

object ChatCallCoreService : VideoEventListener, ChatCallEventListener, ChatNoticeListener {

    const val TAG = "ChatCallCoreService"
    const val TIMER_INTERVAL_MS = 1000L

    /**
     * Uses the main dispatcher with a SupervisorJob, so the timer, doOnCoroutine blocks and the
     * delayed float window all run on the main thread. One failing child does not cancel the
     * others.
     */
    private val scope by lazy {
        CoroutineScope(Dispatchers.Main + SupervisorJob())
    }

    private val chatCallStorage by lazy {
        AppScopeHelper.createDispatcher("ChatCall", 0, 1)
    }

    /**
     * Handle of the loop started by startTimer. It is replaced on each start and cancelled in
     * resetCall, so at most one loop from this object ticks at a time.
     */
    private var timerJob: Job? = null

    //未读消息队列
    private var noticeQueue: ConcurrentLinkedQueue<ChatEvent.Text>? = null

    // 消息集合
    private var discussMessages: ArrayList<ChatCallDiscussItem>? = null

    // 通话内部界面监听
    private var innerPageListener: WeakReference<RtcEventListener>? = null
    /**
     * Pages and the float window are held through weak references, so this object does not keep
     * them alive. Every push goes through get() and silently skips a target that has been
     * collected.
     */
    private var floatWindowListener: WeakReference<RtcEventListener>? = null
    // 讨论消息监听
    private var discussListener: WeakReference<ChatCallMessageListener>? = null

    //浮窗管理类
    private var floatWindow: ChatCallFloatWindowManage? = null

    /**
     * The current call. It is null before initCall and after resetCall, and most methods treat
     * null as "no call" and either return or tear down.
     */
    private var callInfo: ChatCallInfo? = null

    // IM通道状态管理
    private val callStateManager by lazy {
        // Built with the shared main scope and the ChatCall dispatcher. initCall binds it to the
        // room with this object as the notice listener, and each timer tick drains its cached
        // notices.
        ChatCallIMServiceManager(scope, chatCallStorage)
    }

    // 通话信息管理
    private val callSession by lazy {
        ChatCallInfoRefreshManage(scope)
    }


    // RTC事件处理
    private val rtcController by lazy {
        // Receives this object as its VideoEventListener, so speaking and first-frame callbacks
        // arrive in onVideoEvent.
        ChatCallRtcStateManage(this)
    }


    // 视频UI管理
    private val uiController by lazy {
        ChatCallAudioManager()
    }

    // 讨论消息创建
    private val discussMessageFactory by lazy {
        ChatTextMsgMapper()
    }


    // 通知管理
    private val eventReporter by lazy {
        ChatCallGlobalDialogManage(scope)
    }


    // 通知栏管理器
    private val floatWindowManager by lazy {
        ChatCallForegroundServiceManage()
    }

    //全屏模式下显示的成员
    var fullVideoMode: CallRole? = null
        /**
         * Changes only through setFullVideoMemberUserIdShowMode, called by a page or by
         * refreshVideoMode. Null means no mode has been chosen yet, which lets refreshVideoMode
         * pick one from the call shape.
         */
        private set

    /**
     * Set from a VideoDurationWillLackTip notice or by a caller. checkVideoDuration lowers it by
     * one on each timer tick while its conditions hold, and resetCall clears it.
     */
    var videoDurationLack: Int? = null
        private set

    // IM通道下线监听
    init {
        // The view model comes from the application-scoped ViewModelProvider, so this collection
        // is not tied to any screen.
        val viewModelByBaseApp by lazy {
            ViewModelProvider(BaseApplication.getInstance()).get(OnlineStatusViewModel::class.java)
        }
        // Runs once, when the object is first touched. From then on, any online event other than
        // Initial tears down whatever call is active.
        doOnCoroutine {
            viewModelByBaseApp.events
                .collectLatest {
                    if (it != ImOnlineEvent.Initial) {
                        destroyCallService("ImLogOut")
                    }
                }
        }
    }

    fun changeSpeakerStatus(mikeSpeaker: Boolean){
        LogHelper.logInfo(TAG, "changeSpeakerStatus mikeSpeaker:" + mikeSpeaker)
        rtcController.setAudioEnabled(mikeSpeaker)
        innerPageListener?.get()?.onEvent(RtcEvent.CallDisconnected())
    }

    fun detachDiscussPage(discussListener: ChatCallMessageListener) {
        LogHelper.logInfo(TAG, "detachDiscussPage")
        // Clears the reference only when the caller is the instance currently attached. A page
        // that detaches late therefore cannot remove a newer page's registration.
        if (discussListener != this.discussListener?.get()) {
            return
        }
        this.discussListener = null
    }

    fun detachFloatWindow(listener: RtcEventListener) {
        LogHelper.logInfo(TAG, "detachFloatWindow")
        // Uses the same identity check as detachDiscussPage, so only the window that is still
        // attached can detach itself.
        if (listener != floatWindowListener?.get()) {
            return
        }
        floatWindowListener = null
    }

    // 解除通话内部界面监听
    fun detachInnerPage(listener: RtcEventListener) {
        LogHelper.logInfo(TAG, "detachInnerPageListener")
        // Uses the same identity check, so a closing inner page does not unregister one that
        // replaced it.
        if (listener != innerPageListener?.get()) {
            return
        }
        innerPageListener = null
    }

    /**
     * 强制刷新通话信息
     */
    fun forceRefreshCallInfo() {
        LogHelper.logInfo(TAG, "forceRefreshCallInfo")
        callSession.refreshCallInfoNow()
    }

    fun attachFloatWindow(listener: RtcEventListener) {
        LogHelper.logInfo(TAG, "attachFloatWindow")
        floatWindowListener = WeakReference(listener)
        // The current info is pushed right away, so a newly shown window does not have to wait for
        // the next refresh to render.
        callInfo?.let {
            floatWindowListener?.get()?.onEvent(RtcEvent.CallInfoChange(it))
        }
    }

    /**
     * 注册内部界面
     *
     * @param listener 内部界面
     */
    fun initInnerPage(listener: RtcEventListener) {
        LogHelper.logInfo(TAG, "initInnerPage")
        // Any float window is removed first. The stored info is then re-applied in full, so the
        // new page gets the mode, RTC state and event that applyCallInfo derives.
        clearFloatWindow()
        innerPageListener = WeakReference(listener)
        callInfo?.let { applyCallInfo(it) }
    }


    /**
     * 回到内部通话界面
     *
     */
    fun returnBackToCallPage() {
        LogHelper.logInfo(TAG, "returnBackToCallPage")
        clearFloatWindow()
        val callInfo = callInfo
        val callFinished = callInfo?.hasStatusTwo()
        // A missing call, or one whose hasStatusTwo is true, cannot be resumed, so the service is
        // torn down instead of a page being opened.
        if (callInfo == null || callFinished == true) {
            LogHelper.logWarn(TAG, "returnBackToCallPage callInfo is null or finished")
            destroyCallService("returnBackToCallPage callInfo is null:${callInfo == null} or callFinished:${callInfo?.hasStatusTwo()}")
            return
        }
        val topActivity = ActivityUtils.getTopActivity()
        // Navigation needs a foreground top activity. When there is none, the call is kept running
        // and nothing is opened.
        if (!ActivityUtils.isAppForeground(topActivity)) {
            LogHelper.logWarn(TAG, "returnToCallCorePage topActivity is not alive")
            return
        }
        LogHelper.logInfo(TAG, "returnBackToCallPage jump")
        RouterHelper.openChatCall(topActivity)
    }

    /**
     * 设置全屏模式下显示的成员UserId
     */
    fun setFullVideoMemberUserIdShowMode(mode: CallRole, onlyUpdate: Boolean = false) {
        LogHelper.logInfo(TAG, "setFullVideoMemberUserIdShowMode mode:" + mode)
        fullVideoMode = mode
        callInfo?.let {
            // refreshVideoMode passes true here while it runs inside applyCallInfo. Skipping the
            // re-apply stores the mode without applyCallInfo calling itself again.
            if (onlyUpdate) {
                return@let
            }
            applyCallInfo(it)
        }
    }


    /**
     * 销毁通话服务
     */
    private fun destroyCallService(scene: String) {
        LogHelper.logInfo(TAG, "destroyCallService scene:" + scene)
        // Listeners are notified before resetCall nulls them. Unlike toFinishStatus, this path
        // also removes the float window.
        noticeUICallFinished()
        clearFloatWindow()
        resetCall("destroyCallService scene:" + scene)
    }

    /**
     * 进入通话结束状态
     */
    private fun toFinishStatus(reason: String) {
        LogHelper.logInfo(TAG, "toFinishStatus :${reason}")
        noticeUICallFinished()
        resetCall("toFinishStatus:${reason}")
    }

    /**
     * 强制离开通话
     *
     */
    fun forceLeaveCall() {
        // roomId is read before destroyCallService, because resetCall nulls callInfo. The leave
        // request is then sent on the call scope, and only for a non-empty id.
        val roomId = callInfo?.roomId
        LogHelper.logInfo(TAG, "forceLeaveCall roomId:" + roomId)
        destroyCallService("forceLeaveCall")
        if (roomId?.isNotEmpty() == true) {
            doOnCoroutine{
                NetData.Chat.leaveRoom(roomId)
            }
        }
    }

    /**
     * 重置通话服务
     */
    fun resetCall(reason: String) {
        LogHelper.logInfo(TAG, "resetCall reason:" + reason)
        // initCall calls this unconditionally, so it must also run when no call exists. Managers
        // are reset first, then local fields, the timer and the RTC room are cleared.
        uiController.reset()
        eventReporter.reset()
        floatWindowManager.destroy()
        callSession.reset()
        rtcController.reset()
        callStateManager.reset()
        fullVideoMode = null
        noticeQueue = null
        discussMessages = null
        innerPageListener = null
        floatWindowListener = null
        discussListener = null
        // Cancelling here stops ticks that would otherwise keep calling the managers after
        // callInfo has become null.
        timerJob?.cancel(CancellationException("resetCall"))
        timerJob = null
        RtcHelper.clearAllVideo()
        RtcHelper.leaveRoom()
        callInfo = null
        videoDurationLack = null
        MediaChooseHelper.setDisplayCameraEnabled(true)
    }

    /**
     * 附加讨论组界面
     *
     * @param discussPageAbility 讨论组界面能力
     */
    fun attachDiscussPage(discussPageAbility: ChatCallMessageListener): List<ChatCallDiscussItem>? {
        LogHelper.logInfo(TAG, "attachDiscussPage")
        // 先处理未读消息
        flushPendingNotices()
        // 再处理绑定消息
        discussListener = WeakReference(discussPageAbility)
        // Null when no call has been started since the last reset.
        return discussMessages
    }

    /**
     * 应用通话
     *
     * @param callInfo 通话信息
     */
    private fun applyCallInfo(callInfo: ChatCallInfo) {
        this.callInfo = callInfo
        // The mode is refreshed before the RTC manager reads fullVideoMode, so the RTC state
        // matches this info rather than the previous one.
        refreshVideoMode(callInfo)
        rtcController.updateCallState(callInfo, fullVideoMode)
        uiController.onCallInfoChanged(callInfo)
        // Attached listeners get CallConnected when hasStatusTwo is true, and otherwise
        // CallInfoChange carrying the new info.
        val event =
            if (callInfo.hasStatusTwo()) {
                RtcEvent.CallConnected()
            } else {
                RtcEvent.CallInfoChange(callInfo)
            }
        // 触发更新
        innerPageListener?.get()?.onEvent(event)
        floatWindowListener?.get()?.onEvent(event)
        // 刷新通知栏
        floatWindowManager.syncForegroundService(callInfo)
    }


    private fun refreshVideoMode(callInfo: ChatCallInfo) {
        val mode = fullVideoMode
        // Returns early when no switch is needed. Example: with no mode yet, not waiting alone, a
        // group call with 3 video members gets MultiMode, while 1 member gives the target user. A
        // member mode whose userId is no longer in the call falls back to the target user.
        val newMode: CallRole = if (mode == null && !callInfo.hasWaitingWhileAlone()) {
            val callFromGroup = callInfo.isGroupCall
            val inviteeCount = callInfo.videoMemberCount()
            if (callFromGroup && inviteeCount > 1) {
                CallRole.MultiMode()
            } else {
                CallRole.CallMemberRole(callInfo.targetUserId)
            }
        } else {
            when (mode) {
                is CallRole.CallMemberRole -> {
                    if (!callInfo.containsMember(mode.userId)) {
                        CallRole.CallMemberRole(callInfo.targetUserId)
                    } else {
                        null
                    }
                }
                is CallRole.MultiMode -> {
                    // A null list counts as 0, so MultiMode with fewer than 2 video members falls
                    // back to the target user.
                    if ((callInfo.videoMemberList?.size ?: 0) < 2) {
                        CallRole.CallMemberRole(callInfo.targetUserId)
                    } else {
                        null
                    }
                }
                else -> null
            }
        } ?: return
        // Passing onlyUpdate as true stores the mode and relies on the caller, applyCallInfo, to
        // push it.
        setFullVideoMemberUserIdShowMode(newMode, true)
    }


    /**
     * 挂断电话
     */
    fun hangUpCall() {
        LogHelper.logInfo(TAG, "huangUpCall")
        destroyCallService("huangUpCall")
    }

    /**
     * 开始计时
     */
    private fun startTimer() {
        LogHelper.logInfo(TAG, "initTimer")
        // Any earlier loop is cancelled first, so repeated starts do not stack ticks.
        timerJob?.cancel(
            CancellationException("initTimer")
        )
        timerJob = startIntervalOperate(
            scope,
            TIMER_INTERVAL_MS,
            {
                // Runs once a second. It drains cached IM notices for the room (roomId may be null
                // after a reset), lets the info manager decide whether a refresh is due, updates
                // speaking state, and finally counts the video duration down.
                val roomId = callInfo?.roomId
                callStateManager.handleCacheNotice(roomId)
                callSession.checkAndRefresh()
                // 处理说话状态
                rtcController.handleSpeaking()
                // 清除本地视频显示
                RtcHelper.clearAllVideo()
                // 展示响铃状态
                innerPageListener?.get()
                    ?.onEvent(RtcEvent.CallRinging())
                checkVideoDuration()
            }
        )
    }

    fun checkVideoDuration() {
        val currentCallInfo = callInfo ?: return
        val duration = videoDurationLack ?: return
        // Counts only while the own camera is open and no one else is the sharer. That means
        // shareVideoUserId is null, empty or equal to self's identity. Example: 60 becomes 59
        // after one such tick.
        if (currentCallInfo.selfInfo.isCameraOpen() && (currentCallInfo.shareVideoUserId?.isEmpty() != false || currentCallInfo.shareVideoUserId == currentCallInfo.selfInfo.identity)){
            setVideoDurationLackDuration(duration-1)
        }
    }


    /**
     * 是否正在通话中
     *
     * @return 通话存在且未结束
     */
    fun isCallOngoing(): Boolean {
        // With no call, the let yields null, and the == true comparison turns that into false.
        return callInfo?.let { !it.hasStatusTwo() } == true
    }

    /**
     * 启动呼叫通话
     *
     * @param callInfo 通话信息
     * @param selfRtcToken    token
     */
    fun initCall(callInfo: ChatCallInfo, selfRtcToken: String) {
        LogHelper.logInfo(TAG, "initCall ${callInfo.roomId}")
        clearFloatWindow()
        // resetCall nulls the queue and message list, so fresh ones are created after it. The
        // timer starts last, once every manager is bound to this call.
        resetCall("initCall")
        this.callInfo = callInfo
        noticeQueue = ConcurrentLinkedQueue()
        discussMessages = ArrayList()
        // 初始化RTC
        rtcController.initCallInfo(callInfo, selfRtcToken)
        // 初始化通话信息
        callSession.bindCallInfo(callInfo, this)
        // 注册IM通道
        callStateManager.initService(callInfo.roomId, this@ChatCallCoreService)
        // 启动计时器
        startTimer()
    }

    /**
     * 清除浮窗
     */
    private fun clearFloatWindow() {
        LogHelper.logInfo(TAG, "clearFloatWindow")
        floatWindow?.reset()
        floatWindow = null
    }

    /**
     *
     * 切换摄像头
     */
    fun switchCamera() {
        LogHelper.logInfo(TAG, "switchCamera")
        rtcController.stopCamera()
    }

    /**
     * 设置通话期间剩余时间
     *
     * @param callDurationTip 剩余时间
     */
    fun setVideoDurationLackDuration(callDurationTip: Int) {
        videoDurationLack = callDurationTip
        LogHelper.info(TAG, "setVideoDurationLackDuration duration:" + callDurationTip)
    }

    /**
     * 转向悬浮框
     */
    fun toFloatWindow() {
        LogHelper.logInfo(TAG, "toFloatWindow")
        innerPageListener = null
        floatWindowListener = null
        // Both listeners were dropped above so pushes stop reaching the page being left. The info
        // is captured here so the delayed start uses the call as it is now, even if the field
        // changes during the delay.
        val callInfo = callInfo
        if (callInfo == null) {
            LogHelper.logInfo(TAG, "toFloatWindow callInfo is null")
            destroyCallService("toFloatWindow callInfo is null")
            return
        }
        rtcController.clearAllVideo()
        doOnCoroutine {
            // The old window is cleared before and after the delay, so each call here leaves one window from this path.
            clearFloatWindow()
            // 延迟300ms后再展示浮窗
            delay(300)
            clearFloatWindow()
            LogHelper.logInfo(TAG, "toFloatWindow start")
            val floatWindowView = ChatCallFloatWindowManage()
            floatWindow = floatWindowView
            floatWindowView.start(callInfo)
        }
    }

    /**
     * IM服务消息通知
     *
     * @param notice 通知消息实体
     */
    override fun onNotice(notice: ChatEvent) {
        // Any Exception thrown while handling a notice is logged and swallowed, so one bad notice
        // does not propagate to the caller.
        try {
            when (notice) {
                is ChatEvent.Refresh -> {
                    // The notice's seq is the eventId the next timer tick refreshes the call info for.
                    callSession.setRefreshEventId(notice.seq)
                }
                is ChatEvent.Close -> {
                    // A close notice notifies and resets but does not remove the float window,
                    // unlike destroyCallService.
                    toFinishStatus("close notice event")
                }

                is ChatEvent.MemberJoin,
                is ChatEvent.MemberLeave -> {
                    uiController.onMemberChangeNotice(notice)
                }

                is ChatEvent.Text -> {
                    handleDiscussNotice(notice)
                }
                is ChatEvent.VideoDurationShareStart ->{
                    innerPageListener?.get()?.onEvent(RtcEvent.CallTimeout())
                }
                is ChatEvent.BecomeVideoDurationSharerGuide ->{
                    eventReporter.showSharerChangedTipDialog(notice.oldSharerName, callInfo?.roomId)
                }
                is ChatEvent.ToMultiModeVideoDurationUseChangeTip ->{
                    eventReporter.showToMultiModeTipDialog(callInfo?.roomId)
                }
                is ChatEvent.VideoDurationWillLackTip ->{
                    setVideoDurationLackDuration(notice.duration)
                }
                is ChatEvent.CommonToast ->{
                    ToastHelper.toast(notice.content)
                }
            }
        } catch (t: Exception) {
            LogHelper.logError(
                "CatchUtils",
                "${TAG}-onHandleNotice failure error = ${t.message}"
            )
        }
    }


    /**
     * 处理讨论通知
     */
    private fun handleDiscussNotice(notice: ChatEvent.Text) {
        val discussPageAbility = discussListener?.get()
        // With no discuss page attached, the notice is queued and the inner page is told there is
        // unread discussion. When no call has started, the queue is null and the notice is
        // dropped.
        if (discussPageAbility == null) {
            noticeQueue?.offer(notice)
            innerPageListener?.get()?.onEvent(RtcEvent.UnreadDiscussChange(true))
        } else {
            val msg = discussMessageFactory.toDiscussMessage(notice)
            discussPageAbility.onMessageReceived(msg)
            // The message is also kept in discussMessages, so a page attached later gets the
            // history from attachDiscussPage.
            discussMessages?.add(msg)
        }
    }

    /**
     * 刷新消息
     */
    private fun flushPendingNotices() {
        val caches = ArrayList<ChatCallDiscussItem>()
        // The loop peeks and then polls. If polling or mapping yields null, continue skips the
        // item. The unread flag is cleared afterwards even when the queue was empty.
        while (noticeQueue?.peek() != null) {
            caches.add(
                noticeQueue?.poll()?.let {
                    discussMessageFactory.toDiscussMessage(it)
                } ?: continue
            )
        }
        discussMessages?.addAll(caches)
        innerPageListener?.get()?.onEvent(RtcEvent.UnreadDiscussChange(false))
    }

    /**
     * 事件状态更新
     */
    override fun onEvent(event: ChatCallEvent) {
        when (event) {
            is ChatCallEvent.Refresh -> {
                applyCallInfo(event.callInfo)
            }
            is ChatCallEvent.Error -> {
                // An error tears everything down, including the float window. Finish below only
                // notifies and resets.
                destroyCallService("onCallInfoChangeEvent error")
            }
            is ChatCallEvent.Finish -> {
                toFinishStatus("call info status = finished")
            }
        }
    }


    /**
     * 通知各界面通话已结束
     *
     */
    private fun noticeUICallFinished() {
        LogHelper.logInfo(TAG, "noticeUICallFinished")
        discussListener?.get()?.onCallFinished()
        innerPageListener?.get()?.onEvent(RtcEvent.CallConnected())
        floatWindowListener?.get()?.onEvent(RtcEvent.CallConnected())
    }

    /**
     * RTC事件监听
     */
    override fun onVideoEvent(event: VideoFrameEvent) {
        when (event) {
            is VideoFrameEvent.Speaking -> {
                // An rtcUid of 0 is replaced by self's rtcUid from the call info. With no stored
                // call, uid is null and nothing is sent.
                val uid = if (event.rtcUid == 0) {
                    callInfo?.selfInfo?.rtcUid
                } else {
                    event.rtcUid
                }
                uid?.let {
                    innerPageListener?.get()?.onEvent(RtcEvent.Speaking(it))
                }
            }

            is VideoFrameEvent.FirstVideoFrame -> {
                val uid = if (event.rtcUid == 0) {
                    callInfo?.selfInfo?.rtcUid
                } else {
                    event.rtcUid
                }
                // First-frame events go to both the inner page and the float window, while
                // speaking events go only to the inner page.
                uid?.let {
                    innerPageListener?.get()?.onEvent(RtcEvent.VideoRenderCompleted(it))
                    floatWindowListener?.get()?.onEvent(RtcEvent.VideoRenderCompleted(it))
                }
            }
        }
    }

    /**
     * 在通话作用域中启动协程，并捕获执行异常
     *
     * @param presenterBlock 协程代码块
     */
    fun doOnCoroutine(presenterBlock: suspend CoroutineScope.() -> Unit): Job {
        // Exceptions from the block are logged and not rethrown, so the job completes normally
        // instead of failing.
        return scope.launch {
            try {
                presenterBlock()
            } catch (e: Exception) {
                LogHelper.logError(TAG, "doOnCoroutine error = ${e.message}")
            }
        }
    }

    /**
     *
     * 消息发送
     *
     * @param roomId
     * @param senderInfo
     * @param content
     */
    fun sendRoomMessage(
        roomId: String,
        senderInfo: ChatCallMemberInfo,
        content: String
    ) {
        // Delegates to the IM channel manager. The room id comes from the caller, not from
        // callInfo, so it is not checked against the current call here.
        callStateManager.sendDiscussText(roomId, senderInfo, content)
    }

    fun isRtcReady() = rtcController.isEngineReady()

    /**
     * Pages can use this to show an unread badge. It returns false when no call exists, since the
     * queue is null then.
     */
    fun hasPendingNotice(): Boolean{
        return noticeQueue?.peek() != null
    }

}
