package app.notice

import android.app.Activity
import android.view.ViewGroup
import ads.service.TranslateAdServiceProvider
import app.base.BaseApplication
import app.base.EventHub
import app.chat.call2.CallActionView
import app.chat.call2.ChatCallInviteActionData
import app.codes.NoticeType
import app.config2.ChatCallHelper
import app.model2.ActivityLifecycleEvent
import app.helper.AppScopeHelper
import app.helper.EventReporter
import app.helper.RouterHelper
import app.helper.SpHelper
import app.log.AppLogger
import message.model.CustomMsg
import app.room.service.RoomHelperService
import app.room.detail.Notice
import app.state.VisibilityPolicy
import app.util2.ActivityUtils
import callinvite.CallInviteHandler
import callinvite.ChatCallInviteHandler
import com.solvotec.commonbase.base.activity.BaseKtActivity
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.home.HomeActivity
import com.solvotec.home.notice.view.InternalNoticeContainer
import home.notice.creator.InternalMsgConverter
import home.notice.creator.InternalNoticeStateCreator
import home.notice.creator.NoticeViewFactory
import java.util.concurrent.PriorityBlockingQueue
import kotlin.LazyThreadSafetyMode
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * 内部通知视图管理器（V2）。
 *
 * 职责：
 * - 将 IM 自定义消息转换为通知数据，再生成通知状态 [Notice]
 * - 维护优先级队列（priority 升序，同 priority 按 createTime 先后）
 * - 新通知入队 / Activity onResume / 容器重置时，串行调度下一条
 * - 通过 [InternalNoticeContainer] 挂载到当前 Activity 的 DecorView 上展示
 */
object InternalNoticeViewManager : NoticeCallbacks {

    const val TAG = "InternalNoticeViewManageV2"

    // -- 按需获取并缓存的服务 --
    private var callActionView: CallActionView? = null
    private var roomService: RoomHelperService? = null
    private var chatCallHelper: ChatCallHelper? = null

    // -- 当前状态 --
    private var currentNotice: Notice? = null

    /** 当前打开的会话 id */
    private var currentConvId: String? = null

    // -- IM 消息 / 状态管线 --
    private val viewFactory by lazy(LazyThreadSafetyMode.NONE) { NoticeViewFactory(this) }
    private val converter by lazy(LazyThreadSafetyMode.NONE) { InternalMsgConverter() }
    private val stateCreator by lazy(LazyThreadSafetyMode.NONE) { InternalNoticeStateCreator() }
    /**
     * receiveNotice hands every converted message that is not a cancel to this checker through
     * checkNotice.
     */
    private val dispatcher by lazy(LazyThreadSafetyMode.NONE) { InternalNoticeChecker(this) }

    // -- 邀请处理 --
    private val chatCallInviteHandler by lazy(LazyThreadSafetyMode.NONE) { ChatCallInviteHandler(this) }
    private val callInviteHandler by lazy(LazyThreadSafetyMode.NONE) { CallInviteHandler(this) }

    // -- 容器（DecorView 挂/卸载逻辑）--
    private val containerHolder by lazy(LazyThreadSafetyMode.NONE) {
        // Built with the application context rather than an Activity. The same instance is
        // attached to whichever Activity's DecorView is on top, both in showNextNotice and in
        // checkAndReAttachToNewActivity.
        InternalNoticeContainer(BaseApplication.getInstance(), this)
    }

    // -- 优先级队列：priority 升序，同 priority 按 createTime 先后 --
    private val noticeQueue by lazy(LazyThreadSafetyMode.NONE) {
        // A lower priority value is polled first, and ties go to the earlier stateCreateTime. For
        // example, priority 1 created at 2000 comes out before priority 2 created at 1000, and of
        // two priority-1 entries created at 1000 and 1500, the 1000 one comes out first. 128 is
        // only the initial capacity, since the queue grows without bound.
        PriorityBlockingQueue(128, compareBy<Notice> { it.priority }.thenComparing { it.stateCreateTime })
    }

    // -- 广告状态（广告展示时暂停队列）--
    private val adState by lazy(LazyThreadSafetyMode.NONE) {
        // Null when the ad service is not routed; showNextNotice then never pauses for ads.
        RouterHelper.getService(TranslateAdServiceProvider::class.java)?.getSplashAdManager()
    }

    /**
     * Runs on the object's first access and collects lifecycle events on the main thread for as
     * long as the app scope lives. This makes an Activity resume one of the triggers that drain
     * the queue.
     */
    init {
        AppScopeHelper.launchOnMain {
            EventHub.events.collect { event ->
                when (event) {
                    is ActivityLifecycleEvent.OnResumed -> {
                        when {
                            // Nothing on screen but items waiting: try to show one now. When
                            // nothing is showing and the queue is empty, the resume is ignored.
                            currentNotice == null && noticeQueue.isNotEmpty() ->
                                showNextNotice("base kt activity resume")

                            // With a notice on screen, nothing new is polled; the existing
                            // container follows the user to the resumed Activity.
                            currentNotice != null ->
                                // 正在展示时，把容器重新挂到新的 Activity 上
                                checkAndReAttachToNewActivity(event.activity)
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * 通知接收处理
     */
    fun receiveNotice(type: Int, customMsg: CustomMsg) {
        // Tags the message with the receive time in milliseconds and the type name, for example
        // "123_NAME". The same id flows into the state and every later log line for that notice.
        val eventId = "${System.currentTimeMillis()}_${NoticeType.nameOf(type)}"
        AppLogger.logInfo(TAG, "receiveNotice: eventId=$eventId type=${NoticeType.nameOf(type)}")
        // 将 CustomMsg 转换为通知数据
        val notice: ImMessage? = converter.convertNotice(type, customMsg)
        if (notice == null) {
            AppLogger.logWarn(TAG, "receiveNotice: notice is null or convert failure , eventId = $eventId")
            return
        }
        // Cancel messages never become notices; they go straight to the matching handler and stop
        // here.
        if (notice is ImMessage.ChatCallInviteCanceled) {
            chatCallInviteHandler.cancelCall(notice.inviteId)
            return
        }
        if (notice is ImMessage.MatchCallInviteCanceled) {
            callInviteHandler.cancelCall(notice.roomId, notice.isMatch)
            return
        }
        // Every other message goes to the checker; nothing is queued directly from this method.
        dispatcher.checkNotice(notice, eventId)
    }

    /**
     * 生成通知状态并加入队列（正在展示或已在队列中的相同通知不重复加入），返回是否成功。
     */
    fun addNoticeState(data: ImMessage, eventId: String): Boolean {
        // The creator can reject the data, in which case nothing is queued and false is returned.
        val state = stateCreator.create(data, eventId)
        if (state == null) {
            AppLogger.logWarn(TAG, "createStateAfterCheck: state create failure , eventId = $eventId")
            return false
        }
        // Deduplication relies on uniqueKey alone; states with a null key are never treated as
        // duplicates, so two of them can both be queued.
        if (currentNotice != null && state.uniqueKey != null && currentNotice?.uniqueKey == state.uniqueKey) {
            AppLogger.logInfo(TAG, "addNoticeState: state is already showing")
            return false
        }
        // A linear scan over the queue's iterator, so the cost grows with the number of waiting
        // notices.
        if (state.uniqueKey != null && noticeQueue.any { it.uniqueKey == state.uniqueKey }) {
            AppLogger.logInfo(TAG, "addNoticeState: state is already in queue")
            return false
        }
        // offer on an unbounded PriorityBlockingQueue always returns true, so false from this
        // method comes only from the checks above.
        return noticeQueue.offer(state)
    }

    /**
     * Read by shouldShowOnActivity and the re-attach check; a null or empty id means no
     * conversation is considered open.
     */
    fun setCurrentConvId(convId: String?) {
        currentConvId = convId
    }

    private fun checkAndReAttachToNewActivity(activity: Activity) {
        // Non-BaseKtActivity screens leave the container where it was; there is no config to check
        // them against.
        val baseActivity = activity as? BaseKtActivity ?: return
        val notice = currentNotice ?: return
        val decorView = baseActivity.window.decorView as? ViewGroup ?: return
        // 进入了正在展示的通知所属的会话，立即收起
        if (!currentConvId.isNullOrEmpty() && getShowingConvId() == currentConvId) {
            // The user has opened the conversation that the shown message belongs to, so the
            // notice is removed at once instead of being moved.
            containerHolder.dismissNow()
            return
        }
        // When the new Activity does not accept this notice, the container is not moved and the
        // notice is not dismissed.
        if (!isSupportedByActivity(baseActivity, notice)) {
            AppLogger.logInfo(
                TAG,
                "checkAndReAttachToNewActivity: top activity [$baseActivity] not support to show this notice [$notice]"
            )
            return
        }
        // Moves the already-showing container onto the resumed Activity's DecorView.
        containerHolder.attachToDecorView(decorView)
    }

    /** 未在通话、未在匹配且不在房间中时才算空闲。 */
    private fun isIdleForNotice(): Boolean {
        // A missing helper or room service counts as not busy. For example, a null room service
        // makes getCurrentRoomId() null, isNullOrEmpty() true, and the method reports idle.
        if (obtainChatCallHelper()?.isCalling() == true) return false
        if (obtainChatCallHelper()?.isMatching() == true) return false
        return obtainRoomService()?.getCurrentRoomId().isNullOrEmpty()
    }

    /** 当前会话与通知会话相同，或首页 [HomeActivity.isRoomsTabSelected] 时不展示。 */
    private fun shouldShowOnActivity(notice: Notice.InternalMsgNotice, activity: BaseKtActivity): Boolean {
        if (notice.identity == currentConvId) return false
        return when (activity) {
            is HomeActivity -> !activity.isRoomsTabSelected()
            else -> true
        }
    }

    /**
     * Clearing currentNotice here lets a later showNextNotice pass its "notice is showing" guard.
     */
    private fun detachNoticeContainer() {
        AppLogger.logInfo(TAG, "detachNoticeContainer")
        containerHolder.detachSelf()
        currentNotice = null
    }

    /** 记录当前展示的通知，并按类型上报曝光。 */
    private fun onNoticeShown(state: Notice) {
        // Set before reporting; from now on showNextNotice refuses to show another until
        // onContainerReset or detachNoticeContainer clears it.
        currentNotice = state
        when (state) {
            is Notice.RoomOpen -> EventReporter.reportRoomOpenNoticeShow(state.reportData)
            is Notice.LoveRoomOpen -> EventReporter.reportLoveRoomOpenNoticeShow(state.reportData)
            is Notice.H5TopNotice -> EventReporter.reportBroadcastNoticeShow(state.reportData)
            is Notice.ChatCallInvite -> {
                // Stored so the handler knows which invite is on screen; onContainerReset for type
                // 5 clears it and stops the background music started on the next line.
                chatCallInviteHandler.currentInviteId = state.inviteId
                chatCallInviteHandler.playBgm()
                EventReporter.reportChatCallInviteShow(state.reportData)
            }
            is Notice.CallInvite -> {
                // Read back by onContainerReset for type 6, which passes it to refuseWhenOvertime
                // and then clears it.
                callInviteHandler.pendingRoomId = state.roomId
                // The reply is sent when the invite is displayed, not when it is queued.
                callInviteHandler.replyInvite(state.roomId, state.isMatch)
                EventReporter.reportCallInviteShow(state.reportData)
            }
            is Notice.CommonActivity -> {
                // This type reports both a show event and an expose event.
                EventReporter.reportCommonNoticeShow(state.reportData)
                EventReporter.reportCommonNoticeExpose(state.reportData)
            }
            is Notice.InviteJoinGameNotice -> {
                // One notice class, two report events, chosen by this flag.
                if (state.isGameRoomOpenNotice) {
                    EventReporter.reportGameInviteFriendShow(state.reportData)
                } else {
                    EventReporter.reportGameInviteShow(state.reportData)
                }
            }
            is Notice.RoomRecommendNotice -> EventReporter.reportRoomRecommendShow(state.reportData)
            else -> {}
        }
    }

    /**
     * Only InternalMsgNotice carries a conversation id; any other notice, or none, gives null.
     */
    private fun getShowingConvId(): String? = (currentNotice as? Notice.InternalMsgNotice)?.identity

    private fun obtainChatCallHelper(): ChatCallHelper? {
        // A null from RouterHelper is not cached, so the next call tries the lookup again; the
        // other two obtain methods work the same way.
        return chatCallHelper ?: RouterHelper.getService(ChatCallHelper::class.java).also { chatCallHelper = it }
    }

    private fun obtainCallActionView(): CallActionView? {
        return callActionView ?: RouterHelper.getService(CallActionView::class.java).also { callActionView = it }
    }

    private fun obtainRoomService(): RoomHelperService? {
        return roomService ?: RouterHelper.getService(RoomHelperService::class.java).also { roomService = it }
    }

    /**
     * Null when the room service cannot be obtained.
     */
    override fun isRoomActive(): Boolean? = obtainRoomService()?.isRoomActive()

    /**
     * Pause and resume only affect the container's automatic fly-out timer; the queue and
     * currentNotice stay as they are.
     */
    override fun pauseNotice() {
        containerHolder.pauseAutoFlyOut()
    }

    /**
     * 取当前栈顶 Activity，非 [BaseKtActivity] 时返回 null。
     */
    private fun getTopActivity(): BaseKtActivity? {
        val checked = ActivityUtils.getTopActivity()
        if (checked == null) {
            AppLogger.logWarn(TAG, "showNextNotice: top activity is null or not alive")
            return null
        }
        // A non-null Activity that is not a BaseKtActivity also yields null, without the warning
        // above.
        return checked as? BaseKtActivity
    }

    /**
     * Empties only the queue and the handlers' pending lists; the notice on screen and
     * currentNotice are untouched, which is why clearAndDismissNotice pairs this with
     * dismissNotice.
     */
    override fun clearNotice() {
        AppLogger.logInfo(TAG, "clearNotice")
        noticeQueue.clear()
        chatCallInviteHandler.clearQueuedInvites()
        callInviteHandler.clearQueuedRooms()
    }

    /**
     * Scans the whole queue each call.
     */
    fun hasChatCallInviteInQueue(): Boolean = noticeQueue.any { it is Notice.ChatCallInvite }

    override fun acceptCallInvite(roomId: String, isMatch: Boolean) {
        callInviteHandler.agreeInvite(roomId, isMatch)
    }

    fun isShowingChatCallInvite(): Boolean = currentNotice is Notice.ChatCallInvite

    override fun provideCallActionView(): CallActionView? = obtainCallActionView()

    fun isShowingCallInvite(): Boolean = currentNotice is Notice.CallInvite

    /**
     * Clearing currentNotice before anything else is what lets the showNextNotice call at the end
     * pass its guard and chain straight to the next queued notice.
     */
    override fun onContainerReset(type: Int?, eventId: String?) {
        AppLogger.logInfo(TAG, "onNoticeContainerReset: eventId=$eventId type=${type?.let { NoticeType.nameOf(it) }}")
        currentNotice = null
        when (type) {
            // Undoes the chat-call invite setup from onNoticeShown: forgets the invite id and
            // stops the music.
            5 -> {
                chatCallInviteHandler.currentInviteId = null
                chatCallInviteHandler.stopBgm()
            }
            6 -> {
                // Read before clearing; it may be null if no invite of this kind set it.
                val roomId = callInviteHandler.pendingRoomId
                callInviteHandler.refuseWhenOvertime(roomId)
                callInviteHandler.pendingRoomId = null
            }
        }
        // Each dismissal pulls the next notice, which serialises display.
        showNextNotice("notice dismissed")
    }

    /**
     * 通知对应的邀请是否已被取消。
     */
    fun isCanceled(notice: Notice): Boolean = when (notice) {
        is Notice.ChatCallInvite -> chatCallInviteHandler.removeQueuedInvite(notice.inviteId)
        is Notice.CallInvite -> callInviteHandler.removeQueuedRoom(notice.roomId)
        else -> false
    }

    /**
     * The callback routed here ends in denyInvite on the chat-call invite handler.
     */
    override fun onChatCallInviteCallback(callbackData: ChatCallInviteActionData) {
        chatCallInviteHandler.denyInvite(callbackData)
    }

    /**
     * displayDuration 不大于 0 视为过期；否则按类型取配置的过期秒数，创建后超过该时长即过期。
     */
    fun isExpired(notice: Notice): Boolean {
        // A zero or negative duration means the notice is expired before any age check.
        if (notice.displayDuration <= 0L) return true
        val seconds: Int = when (notice) {
            is Notice.RoomOpen -> SpHelper.getRoomNoticeExpireTime()
            is Notice.LoveRoomOpen -> SpHelper.getRoomNoticeExpireTime()
            is Notice.CallInvite -> SpHelper.getMatchNoticeExpireTime()
            is Notice.InviteJoinGameNotice ->  SpHelper.getRoomNoticeExpireTime()
            is Notice.RoomRecommendNotice -> SpHelper.getRoomNoticeExpireTime()
            else -> 0
        }
        // Types with no configured time, and configured values of zero or below, never expire by
        // age.
        if (seconds <= 0) return false
        val diff = System.currentTimeMillis() - notice.stateCreateTime
        // Inclusive comparison. With 30 seconds configured, a notice 30000 ms old is expired, and
        // one 29999 ms old is not.
        return diff >= seconds.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
    }

    override fun provideChatCallHelper(): ChatCallHelper? = obtainChatCallHelper()

    /**
     * 根据 activity 的 [BaseKtActivity.mAcCommonConfig] 判断当前 notice 是否可展示。
     *
     * - 配置为空：不展示。
     * - 类型被 typePolicy 屏蔽：不展示。
     * - 类型 6：仅在空闲时展示。
     * - [Notice.InternalMsgNotice]：再按当前会话 / 页面判断。
     */
    fun isSupportedByActivity(activity: BaseKtActivity, notice: Notice): Boolean {
        // Activities without a common config accept no notice at all.
        val config = activity.mAcCommonConfig ?: return false
        val type = notice.type
        // The when covers all four policies. For example, BlockOnly with types {3} rejects a
        // type-3 notice, and AllowOnly with {3} accepts only type 3.
        val inTypePolicy = when (val policy = config.typePolicy) {
            is VisibilityPolicy.BlockAll -> false
            is VisibilityPolicy.AllowAll -> true
            is VisibilityPolicy.BlockOnly -> type !in policy.types
            is VisibilityPolicy.AllowOnly -> type in policy.types
        }
        if (!inTypePolicy) return false
        // Type 6 returns here on the idle check alone, so the conversation and home-tab rules
        // below are never applied to it.
        if (type == 6) {
            return isIdleForNotice()
        }
        if (notice is Notice.InternalMsgNotice) {
            return shouldShowOnActivity(notice, activity)
        }
        // Notices that pass the policy and are neither type 6 nor internal messages are allowed on
        // any page.
        return true
    }

    override fun offerNotice(data: ImMessage, eventId: String) {
        // Nothing new was queued, so there is no reason to try to display.
        if (!addNoticeState(data, eventId)) return
        // If a notice is already on screen this returns at once, and the new state waits until the
        // next reset or resume.
        showNextNotice("offer notice")
    }

    fun clearAndDismissNotice() {
        // The queue is emptied first, so nothing is left to follow the notice that is flying out.
        clearNotice()
        dismissNotice()
    }

    /**
     * Delegates to removeQueuedInvite on the chat-call invite handler, the same call isCanceled
     * uses for ChatCallInvite notices.
     */
    override fun isChatInviteCanceled(inviteId: Int): Boolean = chatCallInviteHandler.removeQueuedInvite(inviteId)

    override fun enterRoom(roomId: String?, source: String) {
        // The third argument is always passed as null.
        obtainRoomService()?.openRoomFromSource(roomId, source, null)
    }

    override fun provideRoomService(): RoomHelperService? = obtainRoomService()

    override fun resumeNotice() {
        containerHolder.resumeAutoFlyOut()
    }

    override fun onChatCallInviteAccepted(callbackData: ChatCallInviteActionData) {
        // The notice is asked to leave before the invite is accepted.
        dismissNotice()
        chatCallInviteHandler.agreeInvite(callbackData)
    }

    override fun refuseCallInvite(roomId: String, isMatch: Boolean) {
        callInviteHandler.denyInvite(roomId, isMatch)
    }

    override fun dismissNotice() {
        // Only starts the fly-out; currentNotice stays set until the container reports back
        // through onContainerReset.
        containerHolder.flyOut()
    }

    override fun quitRoom(roomId: String) {
        obtainRoomService()?.leaveRoom()
    }

    /** 房间推荐通知在房间中、通话中或匹配中时不展示。 */
    private fun isEnabled(notice: Notice): Boolean {
        // Only room recommendations are gated here; every other notice is always enabled. A
        // missing service counts as not active.
        if (notice is Notice.RoomRecommendNotice) {
            if (obtainRoomService()?.isInRoomMode() == true) return false
            if (obtainCallActionView()?.isActive() == true) return false
            if (obtainChatCallHelper()?.isMatching() == true) return false
        }
        return true
    }

    /**
     * 空闲 / 新通知入队 / 容器重置后，选取下一条 notice 展示。
     *
     * 串行化：同一时间只允许一条 notice 在屏；不满足条件的 notice 跳过并继续取下一条。
     */
    private fun showNextNotice(reason: String) {
        // The reason only appears in the log; every caller goes through the same checks.
        AppLogger.logInfo(TAG, "showNextNotice: scene = $reason")
        // 当前有notice则无法获取更多
        if (currentNotice != null) {
            AppLogger.logInfo(TAG, "showNextNotice: notice is showing")
            return
        }
        // 如果有广告在显示则不能走通知
        if (adState?.isShowing() == true) {
            // The notice stays queued; it is picked up on the next resume, new offer or container
            // reset.
            AppLogger.logInfo(TAG, "showNextNotice: ad is showing, pause queue")
            return
        }
        // 登录过期则卸载容器并清空队列
        if (UserInfoManager.isLoggedOut) {
            AppLogger.logInfo(TAG, "showNextNotice: login expired , will clear queue , and clear container")
            // Logging out tears everything down: the container is detached, then the queue and
            // invite lists are cleared.
            detachNoticeContainer()
            clearNotice()
            return
        }
        // 判断当前可展示的 Activity，确保能获取到 Activity
        val topActivity = getTopActivity() ?: run {
            // The queue is left intact for the next trigger.
            AppLogger.logInfo(TAG, "showNextNotice: activity not support to show notice")
            return
        }

        // 确保 decorView 是 ViewGroup，以便挂载容器
        val decorView = (topActivity.window.decorView as? ViewGroup) ?: run {
            AppLogger.logWarn(TAG, "showNextNotice: decorView is not viewGroup")
            return
        }

        // Each rejected notice below has already been polled and is not put back, so a notice this
        // Activity does not support is dropped rather than kept for a later screen.
        while (true) {
            // 获取下一条 notice（priority 升序，同 priority 按 createTime 先后）
            val nextNotice = noticeQueue.poll() ?: run {
                AppLogger.logWarn(TAG, "showNextNotice: queue is empty")
                // Detaching when the queue runs dry also resets currentNotice to null.
                detachNoticeContainer()
                return
            }

            // The expired, canceled, disabled and activity checks run in this order; the first
            // that fails discards the notice.
            if (isExpired(nextNotice)) {
                AppLogger.logInfo(TAG, "showNextNotice: eventId=${nextNotice.eventId} notice is already expire , skip")
                continue
            }
            if (isCanceled(nextNotice)) {
                AppLogger.logInfo(TAG, "showNextNotice: eventId=${nextNotice.eventId} notice is already canceled , skip")
                continue
            }
            if (!isEnabled(nextNotice)) {
                AppLogger.logInfo(TAG, "showNextNotice: eventId=${nextNotice.eventId} notice is disabled , skip")
                continue
            }
            if (!isSupportedByActivity(topActivity, nextNotice)) {
                AppLogger.logInfo(TAG, "showNextNotice: eventId=${nextNotice.eventId} activity config not support , skip")
                continue
            }

            // The view uses the container's application context but takes its dark-mode flag from
            // the top Activity.
            val view = viewFactory.createNoticeView(
                state = nextNotice,
                context = containerHolder.getContext(),
                darkMode = topActivity.isDarkModel()
            )
            // A notice whose view cannot be built is discarded like the rejected ones above.
            if (view == null) {
                AppLogger.logWarn(TAG, "showNextNotice: eventId=${nextNotice.eventId} view create failure , skip")
                continue
            }

            // 基于确认的 targetActivity 挂载容器
            containerHolder.attachToDecorView(decorView)
            // The container receives the notice's display duration, type, enter delay and event id
            // together with the view.
            containerHolder.addNoticeView(view, nextNotice.displayDuration, nextNotice.type, nextNotice.enterDelay, nextNotice.eventId)

            // 通知弹出曝光
            onNoticeShown(nextNotice)
            AppLogger.logInfo(TAG, "showNextNotice: eventId=${nextNotice.eventId} showing ${nextNotice::class.simpleName}")
            // At most one notice is shown per call; the next waits for onContainerReset.
            return
        }
    }

}
