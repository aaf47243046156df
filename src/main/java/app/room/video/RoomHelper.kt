/*
 * Keeps the process-wide state of the room the user is in and keeps the RTC engine in step with
 * it. refreshRoomInfo is the main entry: it stores the new RoomInfo, resetting everything when the
 * room id changes. It then derives the interaction, screen-share and ban states and pushes role,
 * camera and mic, encoder size and voice changer changes to RtcHelper, each guarded by cached
 * flags so that unchanged state makes no RTC call. init joins the global IM group and forwards its
 * messages to the given callback, quitGlobalGroup undoes that, and leaveRoom and resetRoomInfo
 * clear the per-room state.
 */
package app.room.video

import androidx.lifecycle.ViewModelProvider
import app.api.AppConfig
import app.api.AppMemoryCache
import app.base.BaseApplication
import app.common.flow.ApiResult
import app.common.flow.StringUtils
import app.event.RoomEvent
import app.helper.AppScopeHelper
import app.helper.BehaviorReportHelper
import app.helper.EventReporter
import app.helper.GlobalServiceHelper
import app.helper.SpHelper
import app.helper.TimeFormatHelper
import app.im.GroupMessageListener
import app.log.AppLogger
import app.log.EventBus
import app.model.MiniGameTypeInfo
import app.model.RoomTopicInfo
import app.msglistener.MsgListenerManager
import app.onlinestate.OnlineStatusViewModel
import app.room.member2.MsgUIState
import app.dorvarel.DorvaRelHelper
import app.rtc.RtcHelper
import app.util2.ActivityUtils
import room.RoomServiceGate
import com.solvotec.commonbase.constant.channel
import com.solvotec.commonbase.dao.local.RoomBehaviorReportInfo
import com.solvotec.commonbase.dao.resp.PropsInfo
import com.solvotec.commonbase.dao.resp.RoomInfo
import com.solvotec.commonbase.dao.resp.RoomMember
import com.solvotec.commonbase.dao.resp.RoomPkInfo
import com.solvotec.commonbase.dao.resp.RoomTypeInfo
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.im.manager.ImManager
import com.solvotec.room.core.RoomActivity
import com.tencent.imsdk.v2.V2TIMMessage
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import netdata.NetData

object RoomHelper {
    private const val TAG = "RoomHelper"

    init {
        // Registered once, when the object is first touched; each callback from
        // GlobalServiceHelper resets RoomServiceGate.
        GlobalServiceHelper.addListener {
            RoomServiceGate.reset()
        }
    }

    // 当前房间信息
    private var currentRoomInfo: RoomInfo? = null

    // 当前PK对方房间信息
    var currentPkInfo: RoomPkInfo? = null

    // 当前RTC是否为主播模式
    var anchorFlag: Boolean? = false

    // 当前麦克风是否可用
    var micFlag: Boolean? = false

    // 当前摄像头是否可用
    var cameraFlag: Boolean? = false

    // RTC切换状态
    var videoMuted = false
    /**
     * Records the second argument last passed to RtcHelper.muteVideo, so a switch between interact
     * and screen-share mode re-issues the call even when videoMuted already matches.
     */
    var videoMuteFlag = false
    var audioMuted = false
    /**
     * Same role as videoMuteFlag, for RtcHelper.muteLocal and audioMuted.
     */
    var audioMuteFlag = false

    /**
     * One-shot hand-off read and cleared by takeInviteMember; the Boolean is the isInviteRequest
     * passed to setInviteMember.
     */
    var inviteMember: Pair<RoomMember, Boolean>? = null

    var speaking: Boolean = false

    // 房间消息
    private var roomMsgList: MutableList<MsgUIState>? = null

    var roomJoined: Boolean = false

    var autoTranslateOpen: Boolean? = null

    var historyVideoSize: Int? = null

    private var screenSharing: Boolean? = null

    /**
     * Set to true before the join request is sent, so repeated joinGlobalGroup calls do not start
     * a second join; the request result then overwrites it.
     */
    private var joinedGlobalGroup = false

    var roomLoaded: Boolean = false

    private var roomId: String? = null

    /**
     * Loaded in init from SpHelper.getCloseGiftDialogAfterSendGift; it stays null before init, and
     * isPriceAllowed then returns false.
     */
    private var minPrice: Int? = null

    private val joinedList: MutableList<Int> = ArrayList()
    private var roomTypes: List<RoomTypeInfo>? = null
    private var miniGameList: List<MiniGameTypeInfo>? = null
    private var seatTypes: List<Int>? = null
    private val propsList = ArrayList<PropsInfo>()

    /**
     * -1 means not loaded yet; getCachedPosition replaces any negative value with the SP value on
     * its next call.
     */
    private var cachedPosition = -1
    private var cachedAvailable: Boolean? = null
    private var cachedVideoSize: Int? = null

    private var showTimer = false
    private var showBanner = false

    private var topicList: List<RoomTopicInfo>? = null

    private var screenShareToken: String? = null

    private var voiceChangerCode: String? = null
    private var imListenerRegistered = false

    private var globalMsgCallback: NewMsgListener? = null

    // 用户对该房间的行为回报数据
    var behaviorReportInfo: RoomBehaviorReportInfo? = null

    // 上麦互动开始时间，用于行为上报
    private var joinInteractTime: Long? = null

    /**
     * Holds the auto-translate guide time record read from SP on first access; saveTimeRecord
     * updates this same list in place.
     */
    private val seatTypeLazy = lazy {
        SpHelper.getRoomAutoTranslateOpenGuideTimeRecord().toMutableList()
    }

    private val guideMaxTimesLazy = lazy {
        SpHelper.getRoomAutoTranslateOpenGuideMaxTimes()
    }

    private val guideIntervalLazy = lazy {
        SpHelper.getRoomAutoTranslateOpenGuideInterval()
    }

    private val muteAudienceModeLazy = lazy {
        SpHelper.isRoomMemberMuteBeAudience()
    }

    /**
     * 群组消息回调
     */
    private val msgListener = object : GroupMessageListener(
        AppConfig.globalGroupId
    ) {

        // Messages are forwarded only while globalMsgCallback is set; after quitGlobalGroup clears
        // it, they are dropped here.
        override fun onNewMsg(msg: V2TIMMessage) {
            globalMsgCallback?.apply {
                this.onNewMsg(msg)
            }
        }
    }

    /**
     * Read from SP on the first call and kept for the life of the process, so later SP changes are
     * not seen; the two getters below behave the same way.
     */
    fun isMuteAudienceMode(): Boolean {
        return muteAudienceModeLazy.value
    }

    fun getAutoTranslateGuideMaxTimes(): Int {
        return guideMaxTimesLazy.value
    }

    fun getAutoTranslateGuideInterval(): Int {
        return guideIntervalLazy.value
    }

    fun getCount(): Int {
        return getCountValue()
    }

    fun getCountValue(): Int {
        return countLazy.value
    }

    /**
     * 获取屏幕共享Token
     */
    fun getScreenShareToken(): String? {
        return screenShareToken
    }

    /**
     * 刷新PK信息
     * 有PK切换
     * 有PK取消
     */
    fun refreshPkInfo(newPkInfo: RoomPkInfo?) {
        // Only an interacting user (isInteractionStatusThree) with known room info keeps a PK
        // partner. Example: a PK moves from room A to room B, so A is unsubscribed and B joined.
        // The same room id makes no RTC call, but the new object still replaces currentPkInfo. In
        // every other case any old partner is unsubscribed and the field becomes null.
        val oldPkInfo = currentPkInfo
        var newInfo = newPkInfo
        if (newPkInfo == null && oldPkInfo != null) {
            AppLogger.info(TAG, "refreshPkInfo new pkInfo is null but oldPkInfo not null")
            RtcHelper.unsubscribeUser(oldPkInfo.getRoomId(), oldPkInfo.getUid())
            newInfo = null
        } else {
            val currentRoomInfo = currentRoomInfo
            val currentUserInfo = currentRoomInfo?.user
            if (newPkInfo != null && currentRoomInfo != null && currentUserInfo != null && currentUserInfo.isInteractionStatusThree()) {
                AppLogger.info(TAG, "refreshPkInfo anchor")
                if (oldPkInfo == null) {
                    AppLogger.info(TAG, "refreshPkInfo oldPkInfo is null")
                    RtcHelper.joinRoom(newPkInfo.getRoomId(), newPkInfo.getUid(), newPkInfo.getToken())
                } else {
                    if (oldPkInfo.getRoomId() != newPkInfo.getRoomId()) {
                        AppLogger.info(TAG, "refreshPkInfo oldPkInfo roomID != newPkInfo roomID")
                        RtcHelper.unsubscribeUser(oldPkInfo.getRoomId(), oldPkInfo.getUid())
                        RtcHelper.joinRoom(newPkInfo.getRoomId(), newPkInfo.getUid(), newPkInfo.getToken())
                    }
                }
            } else {
                if (oldPkInfo != null) {
                    AppLogger.info(TAG, "refreshPkInfo oldPkInfo not null")
                    RtcHelper.unsubscribeUser(oldPkInfo.getRoomId(), oldPkInfo.getUid())
                }
                newInfo = null
            }
        }
        currentPkInfo = newInfo
    }

    fun refreshMediaMode(screenSharing: Boolean, cameraBanned: Boolean, micBanned: Boolean) {
        // Screen sharing takes the partial path, which keeps the local camera off whatever
        // cameraBanned says.
        if (screenSharing) {
            applyPartialFlags(cameraBanned, micBanned)
            return
        }
        applyInteractFlags(cameraBanned, micBanned)
    }

    fun saveTimeRecord(timeRecord: List<Int>) {
        // Replaces the in-memory list first, so readers of getSeatTypeList see the new record at
        // once; SP gets the joined form, e.g. [3, 5] is written as "3,5".
        getSeatTypeList().clear()
        getSeatTypeList().addAll(timeRecord)
        // 以","连接后写入SP
        SpHelper.setRoomAutoTranslateOpenGuideTimeRecord(timeRecord.joinToString(","))
    }

    /**
     * 初始化
     */
    fun init(msgCallback: NewMsgListener) {
        AppLogger.info(TAG, "init")
        // The callback is stored before the join starts, so messages arriving right after the join
        // are delivered.
        globalMsgCallback = msgCallback
        minPrice = SpHelper.getCloseGiftDialogAfterSendGift()
        joinGlobalGroup()
        initImLoginStatusListener()
    }

    fun getSeatTypes(): List<Int>? {
        return seatTypes
    }

    fun setSeatTypes(list: List<Int>?) {
        seatTypes = list
    }

    fun applyInteractFlags(cameraBanned: Boolean, micBanned: Boolean) {
        // 摄像头设置
        if (cameraBanned) {
            // `!= false` is also true for null, so the first call after resetRoomInfo always
            // reaches RtcHelper; the `!= true` checks below work the same way.
            if (cameraFlag != false) {
                RtcHelper.updateLocalVideo(false)
                cameraFlag = false
            }
            // Re-muting also runs when the last mute used the other second argument. Example:
            // after applyPartialFlags left videoMuted = true and videoMuteFlag = false, a ban here
            // calls muteVideo(true, true) again.
            if (!videoMuted || !videoMuteFlag) {
                RtcHelper.muteVideo(true, true)
                videoMuted = true
                videoMuteFlag = true
            }
        } else {
            if (cameraFlag != true) {
                RtcHelper.updateLocalVideo(true)
                cameraFlag = true
            }
            if (videoMuted || !videoMuteFlag) {
                RtcHelper.muteVideo(false, true)
                videoMuted = false
                videoMuteFlag = true
            }
        }
        // 麦克风设置
        if (micBanned) {
            if (micFlag != false) {
                RtcHelper.updateLocalAudio(false)
                micFlag = false
            }
            if (!audioMuted || !audioMuteFlag) {
                RtcHelper.muteLocal(true, true)
                audioMuted = true
                audioMuteFlag = true
            }
        } else {
            if (micFlag != true) {
                RtcHelper.updateLocalAudio(true)
                micFlag = true
            }
            if (audioMuted || !audioMuteFlag) {
                RtcHelper.muteLocal(false, true)
                audioMuted = false
                audioMuteFlag = true
            }
        }
    }

    /**
     * Screen-share variant: the local camera is always switched off, and when not banned the video
     * is muted with second argument false, which marks the state as partial rather than banned.
     */
    fun applyPartialFlags(cameraBanned: Boolean, micBanned: Boolean) {
        // 摄像头设置
        if (cameraFlag != false) {
            RtcHelper.updateLocalVideo(false)
            cameraFlag = false
        }
        if (cameraBanned) {
            if (!videoMuted || !videoMuteFlag) {
                RtcHelper.muteVideo(true, true)
                videoMuted = true
                videoMuteFlag = true
            }
        } else {
            // Runs when not yet muted, or when the last mute used true. Example: videoMuted = true
            // with videoMuteFlag = true, left by an earlier ban, gives muteVideo(true, false).
            if (!videoMuted || videoMuteFlag) {
                RtcHelper.muteVideo(true, false)
                videoMuted = true
                videoMuteFlag = false
            }
        }
        // 麦克风设置
        if (micBanned) {
            if (micFlag != false) {
                RtcHelper.updateLocalAudio(false)
                micFlag = false
            }
            if (!audioMuted || !audioMuteFlag) {
                RtcHelper.muteLocal(true, true)
                audioMuted = true
                audioMuteFlag = true
            }
        } else {
            if (micFlag != true) {
                RtcHelper.updateLocalAudio(true)
                micFlag = true
            }
            // Either flag set means the state differs from unmuted with flag false, so the unmute
            // is sent again with second argument false.
            if (audioMuted || audioMuteFlag) {
                RtcHelper.muteLocal(false, false)
                audioMuted = false
                audioMuteFlag = false
            }
        }
    }


    fun refreshRoomInfo(
        roomInfo: RoomInfo,
        isSpecial: Boolean,
        reportInfo: RoomBehaviorReportInfo? = null
    ) {
        // 切换房间时重置状态
        if (roomInfo.roomId != currentRoomInfo?.roomId) {
            AppLogger.info(
                TAG,
                "refreshRoomInfo room id is diff old：${currentRoomInfo?.roomId} new：${roomInfo.roomId}"
            )
            resetRoomInfo()
        }
        // Stored before setCurrentRoomInfo, because the join and leave reports there only fire
        // when behaviorReportInfo is non-null.
        if (reportInfo != null) {
            behaviorReportInfo = reportInfo
        }
        if (!isSpecial) {
            joinGlobalGroup()
        }
        setCurrentRoomInfo(roomInfo)
        val isInteract = roomInfo.user?.isInteractionStatusThree() == true
        val isScreenShare = roomInfo.screenSharingUserId == UserInfoManager.getIdentity()
        val currentMember = roomInfo.user
        // A missing user counts as banned for both mic and camera (`!= false` is true for null).
        val micBanned = currentMember?.isMikeBanned() != false
        val cameraBanned = currentMember?.isCameraBanned() != false
        // Order matters: the role is set before media flags, and both come before the encoder size
        // that depends on the same ban flags.
        refreshRole(isInteract, isScreenShare, micBanned, cameraBanned)
        refreshMedia(isInteract, isScreenShare, micBanned, cameraBanned)
        val videoCount = roomInfo.videoInteractList?.size ?: 0
        refreshVideoEncodeConfig(videoCount, isInteract, isScreenShare, cameraBanned, micBanned)

        // Read after any reset above; resetRoomInfo leaves screenSharing false, so after a room
        // switch this transition branch cannot run.
        val previousScreenSharing = screenSharing
        val currentScreenSharing = isScreenShare
        refreshVoiceChanger(isInteract, micBanned, roomInfo.user?.voiceChangerCode)

        AppLogger.info(TAG, "mIsScreenSharing：$previousScreenSharing isScreenShare：$currentScreenSharing mScreenShareToken：${screenShareToken?.let { "***" }}")
        // Sharing just ended for this user. With no token, capture stops at once. With a token,
        // the server is asked first and capture stops only if it reports the share stopped. The
        // token-clearing step below is skipped in both cases.
        if (previousScreenSharing == true && currentScreenSharing == false) {
            val token = screenShareToken
            if (token.isNullOrEmpty()) {
                stopScreenShare()
            } else {
                AppScopeHelper.launchOnMain {
                    val info = NetData.Room.getScreenShareInfo(roomInfo.roomId)
                    if (info is ApiResult.Success && info.data.isStopped()) {
                        stopScreenShare()
                    }
                }
            }
            return
        }
        // Not sharing but a token is still held: clearing it also sets screenSharing to false.
        if (!currentScreenSharing && StringUtils.isNotNullOrEmpty(screenShareToken)) {
            updateScreenShareToken(null)
        }
    }

    fun refreshRole(isInteract: Boolean, isScreenShare: Boolean, isMikeBanned: Boolean, isCameraBanned: Boolean) {
        // Interacting users are anchors except in one case: mute-audience mode on, screen sharing,
        // mic banned and camera not banned. That user stays an audience member while sharing.
        val isRealAnchor = isInteract && (!isMuteAudienceMode() || !isScreenShare || !isMikeBanned || isCameraBanned)
        AppLogger.info(TAG, "refreshRole mIsAnchor：$anchorFlag isInteract：$isInteract isMuteAudienceMode ${isMuteAudienceMode()} isScreenShare $isScreenShare isMikeBanned：$isMikeBanned isCameraBanned：$isCameraBanned isRealAnchor $isRealAnchor")
        val shouldBeAnchor = isRealAnchor
        // The RTC role is only set on a change; null after resetRoomInfo counts as a change for
        // both branches.
        if (shouldBeAnchor && anchorFlag != true) {
            RtcHelper.setRole(true)
            anchorFlag = true
            return
        }
        if (!shouldBeAnchor && anchorFlag != false) {
            RtcHelper.setRole(false)
            anchorFlag = false
            return
        }
    }

    fun refreshMedia(isInteract: Boolean, isScreenShare: Boolean, isMikeBanned: Boolean, isCameraBanned: Boolean) {
        AppLogger.info(TAG, "refreshMedia isInteract：$isInteract isScreenShare：$isScreenShare isMikeBanned：$isMikeBanned isCameraBanned：$isCameraBanned")
        if (isInteract) {
            refreshMediaMode(isScreenShare, isCameraBanned, isMikeBanned)
            return
        }
        applyDefaultFlags()
    }

    fun refreshVideoEncodeConfig(videoSize: Int, isInteract: Boolean, isScreenShare: Boolean, isCameraBanned: Boolean, isMikeBanned: Boolean) {
        AppLogger.info(TAG, "refreshVideoEncodeConfig historyVideoSize $historyVideoSize videoSize：$videoSize isInteract：$isInteract isScreenShare：$isScreenShare isCameraBanned：$isCameraBanned isMikeBanned：$isMikeBanned")
        // 0 means no camera stream; null means the same count as last time, so nothing is sent.
        // Example: interacting, camera allowed, 3 videos and history null gives size 3. A second
        // call with 3 returns at once.
        val newVideoSize = if (!isInteract || isCameraBanned || isScreenShare) {
            0
        } else if (historyVideoSize == videoSize) {
            null
        } else {
            videoSize
        }
        if (newVideoSize == null) {
            return
        }
        AppLogger.info(TAG, "refreshVideoEncodeConfig newVideoSize $newVideoSize")
        // Catches the 0 case repeating. Example: with the camera banned twice in a row, the second
        // call finds 0 == historyVideoSize and returns.
        if (historyVideoSize != null && newVideoSize == historyVideoSize) {
            return
        }
        if (isScreenShare) {
            RtcHelper.updateVideoParams(!isCameraBanned, !isMikeBanned, newVideoSize)
        }
        val size = if (isScreenShare) 0 else newVideoSize
        RtcHelper.updateVideoEncodeConfig(size)
        historyVideoSize = newVideoSize
        AppLogger.info(TAG, "refreshVideoEncodeConfig historyVideoSize $historyVideoSize")
    }

    fun refreshVoiceChanger(isInteract: Boolean, isMikeBanned: Boolean, voiceChangerCode: String?) {
        // A voice changer applies only while interacting with the mic allowed; otherwise null is
        // set, and RtcHelper is called only when the value differs from the cached one.
        val newVoiceChangerCode = if (isInteract && !isMikeBanned) voiceChangerCode else null
        if (this.voiceChangerCode == newVoiceChangerCode) {
            return
        }
        this.voiceChangerCode = newVoiceChangerCode
        RtcHelper.setAudioChanger(newVoiceChangerCode)
    }

    /**
     * Audience state: mic and camera off and both muted with second argument true, each step
     * skipped when the cached flags already match.
     */
    private fun applyDefaultFlags() {
        if (micFlag != false) {
            RtcHelper.updateLocalAudio(false)
            micFlag = false
        }
        if (!audioMuted || !audioMuteFlag) {
            RtcHelper.muteLocal(true, true)
            audioMuted = true
            audioMuteFlag = true
        }
        if (cameraFlag != false) {
            RtcHelper.updateLocalVideo(false)
            cameraFlag = false
        }
        if (!videoMuted || !videoMuteFlag) {
            RtcHelper.muteVideo(true, true)
            videoMuted = true
            videoMuteFlag = true
        }
    }

    /**
     * 上报上麦/下麦互动行为
     */
    private fun handleInteractReport(
        roomId: String,
        joinInteract: Boolean,
        behaviorReportInfo: RoomBehaviorReportInfo,
        joinInteractTime: Long?
    ) {
        AppLogger.info(TAG, "handleInteractReport joinInteract：$joinInteract, joinInteractTime：$joinInteractTime, behaviorReportInfo: $behaviorReportInfo")
        // A leave report needs the start time to compute the duration, so without one nothing is
        // sent.
        if (joinInteractTime == null) {
            AppLogger.warn(TAG, "handleInteractReport joinInteractTime is null")
            return
        }
        if (joinInteract) {
            EventReporter.reportJoinInteract(
                behaviorReportInfo.source,
                roomId,
                behaviorReportInfo.reportInfo,
                behaviorReportInfo.exposureId,
                behaviorReportInfo.pos,
                joinInteractTime
            )
            return
        }
        // Duration is server time now minus the start time. Example: joined at 1000 and left at
        // 61000 gives 60000 in the units TimeFormatHelper.getServerTime returns.
        EventReporter.reportLeaveInteract(
            behaviorReportInfo.source,
            roomId,
            behaviorReportInfo.reportInfo,
            behaviorReportInfo.exposureId,
            behaviorReportInfo.pos,
            joinInteractTime,
            TimeFormatHelper.getServerTime() - joinInteractTime
        )
    }

    fun isPriceAllowed(price: Int): Boolean {
        val limit = minPrice
        // Example: limit 100 allows price 150 and rejects 99. A limit of 0, a negative limit or an
        // unloaded null limit rejects every price.
        return limit != null && limit > 0 && price >= limit
    }

    fun isCachedAvailable(): Boolean {
        // The SP switch is read only on the first call; setCachedAvailable keeps memory and SP in
        // step afterwards.
        val value = cachedAvailable ?: SpHelper.isRoomRidesAnimSwitch()
        cachedAvailable = value
        return value
    }

    fun setCachedAvailable(isAvailable: Boolean) {
        cachedAvailable = isAvailable
        SpHelper.setRoomRidesAnimSwitch(isAvailable)
    }

    fun isRoomJoined(): Boolean {
        return roomJoined
    }

    fun isRoomLoaded(): Boolean {
        return roomLoaded
    }

    fun isShowBanner(): Boolean {
        return showBanner
    }

    fun isShowTimer(): Boolean {
        return showTimer
    }

    fun setRoomTypes(types: List<RoomTypeInfo>) {
        roomTypes = types
    }

    fun clearProps() {
        propsList.clear()
    }

    fun getPropsList(): List<PropsInfo> {
        return propsList
    }

    // 悬浮窗显示时关闭悬浮窗，否则通知页面退出
    fun exitRoom(finishRoom: Boolean) {
        // With the float window showing, it is closed directly. Otherwise the room page gets
        // RoomEvent type 2 when finishRoom is true and type 3 when it is false.
        if (DorvaRelHelper.isShowing()) {
            DorvaRelHelper.closeFloatByOuter(finishRoom = finishRoom)
        } else {
            val type = if (finishRoom) 2 else 3
            EventBus.post(RoomEvent(type))
        }
    }

    /**
     * 结束上麦互动
     */
    fun finishInteract() {
        AppLogger.info(TAG, "finisInteract")
        // The cached flags are set to match the RTC calls, so a later apply call skips these
        // steps. The mute flags are left unchanged.
        RtcHelper.updateLocalVideo(false)
        RtcHelper.updateLocalAudio(false)
        RtcHelper.setRole(false)
        cameraFlag = false
        micFlag = false
        anchorFlag = false
    }

    private val countLazy = lazy {
        SpHelper.getAutoTranslateToastH5ShowInRoomTimes
    }

    fun markRoomJoined() {
        roomJoined = true
    }

    fun markRoomLoaded() {
        roomLoaded = true
    }

    fun getRoomId(): String? {
        return currentRoomInfo?.roomId
    }

    fun getTopicName(roomTypeId: Int): String? {
        // A new random topic is picked on each call. An empty topics list gives null.
        return topicList
            ?.firstOrNull { it.roomTypeId == roomTypeId }
            ?.topics
            ?.randomOrNull()
    }

    fun getPkRoomId(): String? {
        return currentPkInfo?.getRoomId()
    }

    fun setRoomSeats(data: List<MiniGameTypeInfo>?) {
        miniGameList = data
    }

    fun getRoomSeats(): List<MiniGameTypeInfo>? {
        return miniGameList
    }

    fun setShowBanner(show: Boolean) {
        showBanner = show
    }

    fun updateScreenShareToken(token: String?) {
        AppLogger.info(TAG, "updateScreenShareToken token：${token?.let { "***" }}")
        // screenSharing follows the token: a null or empty token means not sharing.
        screenSharing = !token.isNullOrEmpty()
        screenShareToken = token
    }

    fun updateAutoTranslateSwitch(open: Boolean) {
        AppLogger.info(TAG, "updateAutoTranslateSwitch open：$open")
        autoTranslateOpen = open
    }

    fun isAutoTranslateOpen(): Boolean {
        return autoTranslateOpen == true
    }

    fun clear() {
        AppLogger.info(TAG, "clear")
        resetRoomInfo()
    }

    fun getCachedPosition(): Int {
        // Example: the first call with cachedPosition -1 loads roomGiftSendInfoShowMinimumValue
        // from SP; later calls return the stored value.
        if (cachedPosition < 0) {
            cachedPosition = SpHelper.roomGiftSendInfoShowMinimumValue
        }
        return cachedPosition
    }

    private fun joinGlobalGroup() {
        val hasListener = MsgListenerManager.hasAVChatRoomListener(
            AppConfig.globalGroupId
        )
        AppLogger.info(
            TAG,
            "joinGlobalGroup mJoinedGlobalRoomGroup：$joinedGlobalGroup hasListener：$hasListener"
        )
        // Three cases: joined with the listener in place does nothing, joined with the listener
        // missing only re-adds it, and not joined sends the join request.
        if (joinedGlobalGroup && hasListener) {
            return
        }
        if (joinedGlobalGroup) {
            addImListener()
            return
        }
        joinedGlobalGroup = true
        AppScopeHelper.launch {
            val result = ImManager.sJoinGroup(AppConfig.globalGroupId)
            // A failed join clears the flag, so the next call retries.
            joinedGlobalGroup = result.isSuccess()
            if (result.isSuccess()) {
                addImListener()
            }
        }
    }

    /**
     * 添加全局群组消息监听器
     */
    private fun addImListener() {
        MsgListenerManager.addAVChatRoomListener(msgListener)
    }

    /**
     * 移除全局群组消息监听器
     */
    fun removeImListener() {
        MsgListenerManager.removeAVChatRoomListener(msgListener)
    }

    /**
     * 退出全局群组
     */
    fun quitGlobalGroup() {
        AppLogger.info(TAG, "quitGlobalGroup")
        // The listener and callback are dropped at once; the joined flag is cleared only when the
        // quit request succeeds, so after a failure a later joinGlobalGroup only re-adds the
        // listener.
        removeImListener()
        globalMsgCallback = null
        AppScopeHelper.launch {
            val result = ImManager.sQuitGroup(AppConfig.globalGroupId)
            if (result.isSuccess()) {
                joinedGlobalGroup = false
            }
        }
    }

    /**
     * 退出房间
     */
    fun leaveRoom(roomId: String? = null, finish: Boolean = false) {
        AppLogger.info(TAG, "leaveRoom $roomId")
        // Pending behaviour reports are flushed before any room state is cleared.
        BehaviorReportHelper.reportNow()
        // Compared before resetRoomInfo clears currentRoomInfo; leaving an id that is not the
        // current room keeps the RTC session.
        if (roomId == null || roomId == currentRoomInfo?.roomId) {
            RtcHelper.leaveRoom()
        }
        resetRoomInfo()
        joinedList.clear()
        leaveRoomEx()
        miniGameList = null
        // The server request needs an id: finish dismisses the room, otherwise the user just
        // leaves it. Without an id only local state is cleared.
        if (!roomId.isNullOrEmpty()) {
            AppScopeHelper.launch {
                if (finish) NetData.Room.dismissRoom(roomId) else NetData.Room.leaveRoom(roomId)
            }
        }
    }

    /**
     * 退出核心页面
     */
    fun leaveCorePage() {
        AppLogger.info(TAG, "leaveCorePage")
        quitGlobalGroup()
    }

    /**
     * 清理房间相关数据
     */
    fun resetRoomInfo() {
        AppLogger.info(TAG, "resetRoomInfo")
        // Nulling the anchor, camera and mic flags forces the next refresh to push every state to
        // RtcHelper again. setCurrentRoomInfo(null) may send a leave report and clears
        // behaviorReportInfo. The PK partner, joinedList and the voice changer code are not
        // touched here.
        setRoomId(null)
        AppMemoryCache.setInRoom(false)
        speaking = false
        roomJoined = false
        anchorFlag = null
        cameraFlag = null
        micFlag = null
        historyVideoSize = null
        roomLoaded = false
        setCurrentRoomInfo(null)
        autoTranslateOpen = null
        roomMsgList?.clear()
        roomMsgList = null
        inviteMember = null
        screenSharing = null
        propsList.clear()
        stopScreenShare()
        setShowBanner(false)
        setShowTimer(false)
    }

    /**
     * 消息达到200条时只保留最近的100条
     */
    private fun trimRoomMsgs() {
        val list = roomMsgList ?: return
        // Example: at 200 messages, entries 100 to 199 are kept. addRoomMsgs can push the size
        // well past 200, e.g. 150 + 300 = 450, and still only the last 100 are kept.
        if (list.size < 200) {
            return
        }
        val newList = ArrayList<MsgUIState>()
        // The sublist is copied before the old list is cleared, because subList is a view of that
        // list.
        newList.addAll(list.subList(list.size - 100, list.size))
        roomMsgList?.clear()
        roomMsgList = newList
    }

    fun setCachedVideoSize(price: Int) {
        cachedVideoSize = price
        SpHelper.setRoomPlayAnimPriceLimit(price)
    }

    fun getCachedVideoSize(): Int {
        val cached = cachedVideoSize
        // Loaded from SP on the first call only; setCachedVideoSize writes both memory and SP.
        return cached ?: SpHelper.getRoomPlayAnimPriceLimit().also {
            cachedVideoSize = it
        }
    }

    /**
     * 停止屏幕共享
     */
    fun stopScreenShare() {
        AppLogger.info(TAG, "stopScreenShare")
        // RtcHelper.stopMedia is called even when nothing was being shared, e.g. from every
        // resetRoomInfo.
        screenSharing = false
        updateScreenShareToken(null)
        RtcHelper.stopMedia()
    }

    /**
     * 添加消息
     */
    fun addRoomMsg(roomMsgUIState: MsgUIState?) {
        if (roomMsgUIState == null) {
            return
        }
        if (roomMsgList == null) {
            roomMsgList = ArrayList()
        }
        roomMsgList?.add(roomMsgUIState)
        trimRoomMsgs()
    }

    /**
     * 添加消息
     */
    fun addRoomMsgs(list: List<MsgUIState>?) {
        if (list.isNullOrEmpty()) {
            return
        }
        if (roomMsgList == null) {
            roomMsgList = ArrayList()
        }
        roomMsgList?.addAll(list)
        trimRoomMsgs()
    }

    fun getRoomMsgList(): List<MsgUIState> {
        // Returns the live list while messages exist, and a new empty list otherwise; a later trim
        // swaps in a new list, so a reference held by a caller stops receiving messages.
        return roomMsgList ?: ArrayList()
    }

    fun setInviteMember(member: RoomMember, isInviteRequest: Boolean) {
        inviteMember = Pair(member, isInviteRequest)
    }

    /**
     * 取出邀请信息后清空
     */
    fun takeInviteMember(): Pair<RoomMember, Boolean>? {
        // Read-once: a second call returns null until setInviteMember is called again.
        val member = inviteMember
        inviteMember = null
        return member
    }

    fun releaseOnlineFlag() {
        RtcHelper.initEngine()
    }

    fun getCurrentRoomInfo(): RoomInfo? {
        return currentRoomInfo
    }

    /**
     * 更新当前房间信息，并在上麦/下麦时上报互动行为
     */
    private fun setCurrentRoomInfo(roomInfo: RoomInfo?) {
        val oldRoomInfo = currentRoomInfo
        currentRoomInfo = roomInfo
        // The in-room flag follows the room id, so null or an empty id marks the user as out of
        // room.
        AppMemoryCache.setInRoom(StringUtils.isNotNullOrEmpty(roomInfo?.roomId))
        val reportInfo = behaviorReportInfo
        // Without report info no reports are sent and any running start time is dropped.
        if (reportInfo == null) {
            joinInteractTime = null
            return
        }
        if (roomInfo == null) {
            if (oldRoomInfo != null && oldRoomInfo.isOwnerOnline()) {
                handleInteractReport(oldRoomInfo.roomId, false, reportInfo, joinInteractTime)
                joinInteractTime = null
            }
        } else if (roomInfo.isOwnerOnline() && (oldRoomInfo == null || !oldRoomInfo.isOwnerOnline())) {
            val now = TimeFormatHelper.getServerTime()
            handleInteractReport(roomInfo.roomId, true, reportInfo, now)
            joinInteractTime = now
        } else if ((roomInfo.isDismissed() || roomInfo.isClosed()) && oldRoomInfo != null && oldRoomInfo.isOwnerOnline()) {
            handleInteractReport(roomInfo.roomId, false, reportInfo, joinInteractTime)
            joinInteractTime = null
        }
        // Cleared after the leave report above has used it.
        if (roomInfo == null) {
            behaviorReportInfo = null
        }
    }

    fun setScreenSharing(screenSharing: Boolean?) {
        this.screenSharing = screenSharing
    }

    fun getScreenSharing(): Boolean? {
        return screenSharing
    }

    fun setShowTimer(show: Boolean) {
        showTimer = show
    }

    fun isTamedRoom(): Boolean {
        val roomInfo = currentRoomInfo
        if (roomInfo != null && roomInfo.roomId.isNotEmpty() && !roomInfo.isClosed()) {
            // Either a taming room in status 4, or a tamed room whose taming is neither expired
            // nor cancelled; a missing, empty-id or closed room is never tamed.
            if (roomInfo.isTamingRoom() && roomInfo.getTamingStatus() == 4) {
                return true
            }
            if (roomInfo.isTamed() && !roomInfo.isTamingExpired() && !roomInfo.isTamingCancelled()) {
                return true
            }
        }
        return false
    }

    fun getJoinedList(): MutableList<Int> {
        return joinedList
    }

    fun setTopicList(list: List<RoomTopicInfo>?) {
        this.topicList = list
    }

    fun isSpeaking(): Boolean {
        return speaking
    }

    fun setRoomId(roomId: String?) {
        this.roomId = roomId
    }

    fun getCachedRoomId(): String? {
        return roomId
    }

    /**
     * 取消订阅PK对方房间
     */
    private fun leaveRoomEx() {
        AppLogger.info(TAG, "leaveRoomEx")
        // With no PK partner there is nothing to unsubscribe.
        val pkInfo = currentPkInfo ?: return
        RtcHelper.unsubscribeUser(pkInfo.getRoomId(), pkInfo.getUid())
        currentPkInfo = null
    }

    fun setPropsList(props: List<PropsInfo>) {
        propsList.clear()
        propsList.addAll(props)
    }

    fun getRoomTypes(): List<RoomTypeInfo> {
        return roomTypes ?: emptyList()
    }

    private fun roomApi(): OnlineStatusViewModel {
        return roomApiLazy.value
    }

    /**
     * 监听IM登录状态
     */
    private fun initImLoginStatusListener() {
        if (imListenerRegistered) {
            return
        }
        AppLogger.info(TAG, "initImLoginStatusListener")
        imListenerRegistered = true
        AppScopeHelper.appScope.launch {
            // When generation emits 0 the joined flag is cleared, so the next joinGlobalGroup
            // sends a new join instead of trusting the old one.
            roomApi().generation.collectLatest {
                if (it == 0) {
                    joinedGlobalGroup = false
                }
            }
        }
    }

    private val roomApiLazy = lazy {
        // One OnlineStatusViewModel instance, taken from a provider owned by the application
        // object, is shared by every caller.
        val viewModelProvider = ViewModelProvider(BaseApplication.getInstance())
        viewModelProvider.get(OnlineStatusViewModel::class.java)
    }

    fun getSeatTypeList(): MutableList<Int> {
        return seatTypeLazy.value
    }

    fun isMemberListChanged(newData: List<RoomMember>, oldData: List<RoomMember>): Boolean {
        // Lists are compared by uid in order only. Example: the same members in a different order
        // count as changed, while changes to other member fields do not.
        if (newData.size != oldData.size) {
            return true
        }
        newData.forEachIndexed { index, member ->
            val oldMember = oldData.getOrNull(index) ?: return true
            if (member.uid != oldMember.uid) {
                return true
            }
        }
        return false
    }

    val isDefaultChannel: Boolean
        get() = SpHelper.getChannelConfig().contains(channel)

    /**
     * 是否在房间内（房间页面存在或有当前房间ID）
     */
    fun isInRoom(): Boolean {
        // Either a RoomActivity is open or a current room id exists, e.g. while the room runs in
        // the float window.
        if (isInRoomActivity()) {
            return true
        }
        return !getRoomId().isNullOrEmpty()
    }

    /** Whether a room page is open. */
    fun isInRoomActivity(): Boolean {
        for (activity in ActivityUtils.getActivityList()) {
            if (activity is RoomActivity) {
                return true
            }
        }
        return false
    }

    fun checkRoomPlayTypeSupportToShowBannerAd(type: Int?): Boolean {
        val list = AppMemoryCache.getBannerAdPlayTypes()
        AppLogger.info(TAG, "checkRoomPlayTypeSupportToShowBannerAd: current play type = [$type] , support types = [$list]")
        // A null or empty list means every play type may show the banner ad.
        if (list.isNullOrEmpty()) {
            return true
        }
        if (type == null) {
            // A null play type matches only a -1 entry. Example: [1, 3] allows type 3 and rejects
            // null.
            return list.contains(-1)
        }
        return list.contains(type)
    }

}
