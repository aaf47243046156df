/*
 * Runs one live room: it keeps the current RoomInfo, turns IM custom messages into typed room
 * events, and routes those events to the view and its managers. handleMsg stores raw messages from
 * the room group, the global group and this user's own sends. A repeating job started in init
 * drains that queue each tick, parses it on the shared single-thread roomCoreDispatcher with
 * parseCacheMsg, and then dispatches the results with handleParsedMsg. Parsing also stamps
 * timestamp flags for room info, members and joins, and later ticks compare these flags and act on
 * them once. getRoomInfo fetches room info, skips periodic copies whose version has not grown,
 * adds aliases and flags, and shows the result. init must run first because it sets mRoomInfo, and
 * closeRoom, leaveIMRoom and destroy remove the listeners and jobs it starts.
 */
package com.solvotec.room.core

import app.time.TranslateRewardAdService
import androidx.lifecycle.ViewModelProvider
import app.base.BaseApplication
import app.api.AppMemoryCache
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.dao.resp.RoomInfo
import com.solvotec.commonbase.dao.resp.RoomMember
import com.solvotec.commonbase.dao.resp.RoomMiniGameJoinConfig
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.im.type.MsgType
import com.solvotec.room.R
import com.tencent.imsdk.v2.V2TIMElem
import com.tencent.imsdk.v2.V2TIMMessage
import conversation.ConvDataSourceExportHandle
import flutter.FlutterDataService
import app.helper.EventReporter
import helper.ServiceManager
import app.helper.SpHelper
import app.helper.TimeFormatHelper
import app.im.GroupMessageListener
import app.im.NewMessageListener
import message.model.CustomMsg
import java.util.LinkedList
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executors
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import app.model.RoomTextMsg
import app.msglistener.SendMsgListener
import room.msg.ui.RoomMsgUIStateCreator
import app.room.RoomCacheMsg
import app.room.RoomParsedMsg
import app.room.video.RoomHelper
import app.log.LogHelper
import app.log.getString
import app.onlinestate.OnlineStatusViewModel as AppImViewModel
import app.api.AppConfig
import app.common.flow.ApiResult
import app.permission.PermissionHelper
import app.room.RoomAdminNotice
import app.room.RoomBarrageMsg
import app.room.RoomMemberJoinMsg
import app.room.RoomMemberRefreshMsg
import app.room.LotteryNotice
import app.room.broadcast.PrioritizedItem
import app.room.member2.MsgUIState
import net.NetData
import com.solvotec.room.entity.RoomMysticAppearMsg
import com.solvotec.room.type.RoomMsgType
import com.solvotec.room.weight.barrage.BarrageConverter
import com.solvotec.room.weight.barrage.BarrageMessage
import app.room.NobleUpgradeMsg
import app.room.RoomActivityShowData
import app.room.RoomAdmissionNotice
import app.room.RoomBlindBoxGiftNotice
import app.room.RoomBroadcastStyleBarrage
import app.room.RoomCommonActivityWithBubbleInfo
import app.room.RoomCommonBroadcast
import app.room.RoomCommonToastInfo
import app.room.RoomFamilyActivityContributeNoticeState
import app.room.RoomGiftNotice
import app.room.RoomMosaicMsg
import app.room.RoomNewJoinMemberChangeMsg
import app.room.RoomPetRemindMsgInfo
import app.room.RoomRankingChangeNotice
import app.room.RoomRidesInfo
import app.room.CaldeRiaBroadcastMsgInfo
import app.room.CaldeRiaConveneMsgInfo
import app.room.SpaceLotteryEnterAdventureMsg
import app.model3.FamilyUpgradeNotice
import app.model3.RoomPKNotice
import app.log.ToastHelper
import app.helper.RouterHelper
import app.msglistener.MsgListenerManager
import java.util.WeakHashMap
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import app.room.RoomTopNotice
import app.storage.UserAliasHelper
import app.model2.RoomCardMsg as MiniCardMsg
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import emoticon.PosEmoticonManager
import app.helper.BlackListHelper
import app.model.RoomRidesNotice as RideInfo
import app.model.RoomTextMsg as TextMsg
import app.model3.FamilyUpgradeNotice as FamilyUpgradeMsg
import app.model3.RoomKaraokeSingerScoreInfo as KaraokeScoreMsg
import app.model3.RoomPkInviteNotice as PkInviteStatusMsg
import app.model3.RoomPKNotice as PkNoticeMsg
import app.room.RoomActivityNotice as ActivityNoticeMsg
import app.room.RoomAdminNotice as AdminNoticeMsg
import app.room.RoomBarrageMsg as BarrageMsg
import app.room.RoomBlindBoxGiftNotice as BlindBoxGiftMsg
import app.room.RoomBonusPkRewardedNotice as BonusPkRewardedMsg
import app.room.RoomBroadcastStyleBarrage as BroadcastStyleBarrageMsg
import roommsg.EntranceCardData
import app.room.RoomFamilyActivityContributeNoticeState as FamilyContributeData
import app.room.RoomFamilyActivityContributeNotice as FamilyContributeMsg
import app.room.RoomGeneralNoticeMsg as GeneralNoticeMsg
import app.room.RoomInteractApplyAgreedMsg as InteractApplyAgreedMsg
import app.room.ReceiveInteractApply as InteractApplyMsg
import app.room.RoomInteractInviteMsg as InteractInviteMsg
import app.room.RoomMemberJoinMsg as JoinRoomMsg
import app.room.RoomKickOutMsg as KickedOutMsg
import app.room.LotteryNotice as LotteryNoticeMsg
import app.room.RoomMosaicMsg as MosaicMsg
import app.room.RoomMysticJoinMsg as MysticJoinMsg
import app.room.RoomNewActivityNotice as NewActivityNoticeMsg
import app.room.RoomGiftNotice as NewGiftMsg
import app.room.RoomNewJoinMemberChangeMsg as NewMemberChangeMsg
import app.room.RoomAdmissionNotice as NobleAdmissionMsg
import roommsg.NoticeBarData
import app.room.RoomNotice as NoticeMsg
import app.room.RoomOperationBarrageMsg as OperationBarrageMsg
import app.room.RoomPkWinNotice as PkWinNoticeMsg
import app.room.RoomInteractPosEmoticonsMsg as PosEmoticonMsg
import app.room.RoomRankingChangeNotice as RankChangeMsg
import app.room.RoomMemberRefreshMsg as RefreshMemberMsg
import app.room.RoomCommonActivityWithBubbleInfo as RoomBubbleActivityMsg
import app.room.RoomCommonBroadcast as RoomCommonBroadcastMsg
import app.room.RoomCommonToastInfo as RoomCommonToastMsg
import app.room.RoomParsedMsg as RoomMsgResult
import app.room.RoomPetRemindMsgInfo as RoomPetRemindData
import app.room.CaldeRiaBroadcastMsgInfo as SelfGameBroadcastMsg
import app.room.CaldeRiaConveneMsgInfo as SelfGameConveneMsg
import app.room.RoomSetHostMsg as SetHostMsg
import app.room.SpaceLotteryEnterAdventureMsg as SpaceLotteryStatusMsg
import app.room.RoomTopNotice as TopNoticeMsg
import app.log.AppLangHelper
import app.log.JsonHelper as GsonUtil
import util.LogUtil
import app.log.ResUtils as ResUtil
import app.room.gift4.RoomPropResHelper
import app.room.manage.RoomVoiceInteractPosEmoticonsHelper
import com.solvotec.commonbase.manage.ad.AdRefreshType
import minigame.RoomMiniGameHelper
import app.util2.ActivityUtils
import app.room.video.NewMsgListener
import app.dialog.CommonNoticeDialogParams
import app.dialog.NoticeDialogUtil
import app.log.JsonHelper
import app.msglistener.MsgManager


/**
 * Every view call goes through mView?, so work that finishes after the view is detached drops its
 * result instead of failing.
 */
class RoomCorePresenter : BasePresenterImp<RoomContract.RoomViewContract>(), RoomContract.RoomPresenterContract {
    companion object {
        const val TAG = "RoomCorePresenter"
        const val REQ_CODE_DISCOUNT = 10003
        /**
         * This is the send result code for which onSendFinished shows the returned text as a
         * toast; every other code, and every null message, is ignored.
         */
        const val ROOM_MSG_SEND_FAILURE_CODE = 10120
        /**
         * This single-thread executor is created lazily in the companion, so every presenter
         * instance shares one thread. checkCacheMsg parses queued messages on it, which keeps
         * parsing in arrival order and off the calling coroutine.
         */
        val roomCoreDispatcher: CoroutineDispatcher by lazy { Executors.newSingleThreadExecutor().asCoroutineDispatcher() }
    }

    /**
     * Holds the current room snapshot. init assigns it, and getRoomInfo replaces it with each
     * server copy it accepts, carrying over only user when the new copy has none. Reads before
     * init throw; sendMsg is the only method that checks isInitialized first.
     */
    internal lateinit var mRoomInfo: RoomInfo

    /**
     * The first closeRoom sets this flag so later calls return at once; nothing in this class sets
     * it back.
     */
    private var mClosed = false

    /**
     * Starts true, so checkFollowGuide does nothing until something sets it to false.
     */
    internal var mFollowedOwner = true

    /**
     * Start of the current speaking stretch, set by the first speaking report. checkSpeaking
     * clears it together with mSpeakingEndTime.
     */
    private var mSpeakingStartTime: Long? = null

    /**
     * Time of the latest speaking report after the start; each further report overwrites it.
     */
    private var mSpeakingEndTime: Long? = null

    /**
     * Holds the uids reported by updateRoomMemberSpeaking, repeats included, until
     * checkSpeakingUidQueue drains them into a set.
     */
    private val mSpeakingUidQueue = ConcurrentLinkedQueue<Int>()

    /**
     * Join timestamp used by msgUIAddCheckForNewUser to hold back global messages for new users.
     */
    private var mJoinTime: Long = 0

    /**
     * Set by refreshActiveStatus, sent with the next getRoomInfo request and cleared right after
     * that request.
     */
    private var mRecentActive = false

    /**
     * Non-zero when a join message was parsed since the last check; checkMemberJoinRoomRefresh
     * resets it to 0.
     */
    private var mRefreshJoinRoomEventId: Long = 0

    /**
     * The member refresh id that was last acted on; checkRoomMemberRefresh refreshes only when
     * mRefreshMemberEventId differs from it.
     */
    private var mOldRefreshMemberEventId: Long = 0

    /**
     * The refreshId of the previous event-driven getRoomInfo call. A second call with the same id
     * means the earlier call did not settle that event.
     */
    private var sRefreshRoomInfoEventId: Long = 0

    /**
     * Timestamp written by refreshMemberData; each new value means a member refresh is pending.
     */
    private var mRefreshMemberEventId: Long = 0

    /**
     * The last room refresh event id that a getRoomInfo result settled. It stays null until the
     * first one, and that null makes the first eligible tick fetch.
     */
    private var mOldRefreshRoomEventId: Long? = null

    /**
     * Timestamp written by refreshRoomInfo. A value that differs from mOldRefreshRoomEventId means
     * an event-driven refresh is pending.
     */
    private var mRefreshRoomEventId: Long = 0

    /**
     * When getRoomInfo last started a request. Both the 3000 ms spacing and the periodic interval
     * in checkRoomInfoRefresh count from this value, and its starting value of 0 makes the first
     * check overdue.
     */
    private var mRoomInfoRefreshTime: Long = 0

    /**
     * Creation time of the presenter. The join-interact guide waits 30000 ms from it and the
     * follow guide waits 60000 ms.
     */
    private val mInitialTime = System.currentTimeMillis()

    /**
     * Seat index sent with confirmInteract. interactApplyManage stores it one-based in play 4, and
     * each confirm clears it.
     */
    internal var mApplyIndex: Int? = null

    /**
     * Time of the last successful apply. An agreement that arrives within 5000 ms of it is
     * confirmed without asking the user.
     */
    private var mApplyInteractTime: Long = 0

    internal var mJoinImGroupRetryCount = 0

    /**
     * The repeating tick job from init; closeRoom and closeInfoError cancel it.
     */
    private var mRoomRefreshJob: Job? = null

    /**
     * Listener for the current room's IM group; initRoomIm replaces it when the group changes.
     */
    private var mRoomMsgListener: GroupMessageListener? = null

    /**
     * The pending end-of-adventure job. Each new end time cancels the previous job, so at most one
     * job waits.
     */
    private var mSpaceLotteryAdventureEndTimeJob: Job? = null

    /**
     * Raw custom messages waiting for the next tick. handleMsg adds to it from IM callbacks,
     * checkCacheMsg drains it, and closeRoom empties it.
     */
    internal var mCacheMsgQueue = ConcurrentLinkedQueue<RoomCacheMsg>()

    /**
     * Receives the results of messages this user sends. Each successful message goes through
     * handleMsg as non-global, so the sender sees it through the same queue as received messages.
     */
    private val mMsgSenderListener = object : SendMsgListener {
        override fun onSendFinished(messageCode: Int, message: String?) {
            if (message == null) {
                return
            }
            if (messageCode == ROOM_MSG_SEND_FAILURE_CODE) {
                showToast(message)
            }
        }

        override fun onSuccess(v2TIMMessage: V2TIMMessage?) {
            if (v2TIMMessage == null) {
                return
            }
            handleMsg(v2TIMMessage, false)
        }
    }

    /**
     * A NobleLevelChange official message forces a reload of the free-barrage count and skips the
     * cached-value check.
     */
    private val mOfficialMsgListener = object :NewMessageListener {
        override fun onNewMsg(msg: CustomMsg) {
            if (msg.typeValue == MsgType.NobleLevelChange.value) {
                checkFreeBarrageCount(true)
            }
        }

    }

    /**
     * Builds the UI states for the message list; it is created on first use without
     * synchronization.
     */
    internal val mMsgUIStateCreator: RoomMsgUIStateCreator by lazy(LazyThreadSafetyMode.NONE) { RoomMsgUIStateCreator() }

    /**
     * Called on each tick. The whole queue is drained on roomCoreDispatcher, and results are then
     * handled in queue order in the doOnCoroutine context. A throw in one message is logged and
     * skipped, so the rest still run, and null results are dropped. Example: a queue of join, text
     * and a malformed payload gives two results and one parse error log line.
     */
    private fun checkCacheMsg() {
        if (mCacheMsgQueue.peek() == null) {
            return
        }
        doOnCoroutine {
            val result: List<RoomParsedMsg> = withContext(roomCoreDispatcher) {
                var roomCacheMsg: RoomCacheMsg? = null
                val resultList = LinkedList<RoomParsedMsg>()
                // poll returns null once the queue is empty, which ends the loop; messages offered
                // during the drain are taken in the same pass.
                while (mCacheMsgQueue.poll().also { roomCacheMsg = it } != null) {
                    // Only custom messages are queued (handleMsg); each is parsed from its JSON.
                    val resultMsg: RoomParsedMsg? = roomCacheMsg?.let { msg ->
                        kotlin.runCatching { parseCacheMsg(msg) }
                            .onFailure { e -> LogHelper.logInfo(TAG, "parseCacheMsg error ${e.message}") }
                            .getOrNull()
                    }
                    resultMsg?.let {
                        resultList.add(it)
                    }
                }
                resultList
            }
            // Handling starts only after every queued message has been parsed, and it runs outside
            // roomCoreDispatcher.
            result.forEach {
                val result = kotlin.runCatching {
                    handleParsedMsg(it)
                }
                if (result.isFailure) {
                    LogHelper.logInfo(TAG, "handleParsedMsgResult error ${result.exceptionOrNull()?.message}")
                }
            }
        }
    }

    /**
     * Identities of members who newly took a seat. They come from update messages with subtype 1
     * and from addToNetInteractSet. updateRoomInfo marks those members and then empties the set.
     */
    private var mNetInteractIdSet = CopyOnWriteArraySet<String>()

    //是否是新用户
    private val isNewUser: Boolean = UserInfoManager.isUserInfoFresh

    /**
     * Looked up once; it is null when no service is registered, and then the lottery status
     * branches skip the Flutter calls.
     */
    private val flutterDataService: FlutterDataService? by lazy(LazyThreadSafetyMode.NONE) {
        ServiceManager.getService(FlutterDataService::class.java)
    }

    internal val mConvDataSourceExportHandle: ConvDataSourceExportHandle by lazy { ConvDataSourceExportHandle() }

    internal val mTranslateRewardAdService: TranslateRewardAdService by lazy(LazyThreadSafetyMode.NONE) { TranslateRewardAdService() }

    /**
     * Handles app IM view-model events; it is invoked from the collector that initRoomIm starts.
     */
    private val onAppImEvent = RoomImEventSuspend(this)

    /**
     * Obtained from a ViewModelProvider whose owner is the application instance, not the room
     * screen.
     */
    private val appImVm: AppImViewModel by lazy {
        ViewModelProvider(BaseApplication.getInstance()).get(AppImViewModel::class.java)
    }

    /**
     * Runs on each tick. Once 60000 ms have passed since creation, it adds the follow guide when
     * all of these hold: the owner is not followed, RoomHelper.isRoomJoined is false, this user is
     * not the owner and the owner is not mystic. markRoomJoined is called before the guide is
     * added.
     */
    private fun checkFollowGuide() {
        if (System.currentTimeMillis() - mInitialTime < 60 * 1000L) {
            return
        }
        if (RoomHelper.isRoomJoined() || mFollowedOwner) {
            return
        }
        if (mRoomInfo.ownerId == UserInfoManager.getIdentity()) {
            return
        }
        if (mRoomInfo.roomOwnerIsMystic) {
            return
        }
        //引导关注当前房主
        RoomHelper.markRoomJoined()
        mView?.addUIMsgV2(mMsgUIStateCreator.createEmptyState())
    }

    /**
     * Without force, an existing cached count means no request is made; the noble-level listener
     * passes force and always reloads.
     */
    private fun checkFreeBarrageCount(force: Boolean = false) {
        LogHelper.logInfo(TAG, "checkFreeBarrageCount $force")
        if (!force && AppMemoryCache.getFreeBarrageCount() != null) {
            return
        }
        doOnCoroutine {
            AppMemoryCache.refreshFreeBarrageCount()
        }
    }

    /**
     * Once 30000 ms have passed, it adds the join-interact card when RoomHelper.isRoomLoaded is
     * false and the room user's interaction status is zero. It calls markRoomLoaded first.
     */
    private fun checkJoinInteractGuide() {
        if (System.currentTimeMillis() - mInitialTime < 30 * 1000L) {
            return
        }
        if (RoomHelper.isRoomLoaded()) {
            return
        }
        // A null user also returns, because only an exact true passes.
        if (mRoomInfo.user?.isInteractionStatusZero() != true) {
            return
        }

        RoomHelper.markRoomLoaded()
        mView?.addUIMsgV2(mMsgUIStateCreator.createEmptyCardState())
    }

    /**
     * Parsing a join stamps a timestamp. Here that timestamp is reset to 0 and one refresh
     * follows, however many joins arrived in between.
     */
    private fun checkMemberJoinRoomRefresh() {
        if (mRefreshJoinRoomEventId == 0L) {
            return
        }
        LogHelper.logInfo(TAG, "checkMemberJoinRoomRefresh")
        mRefreshJoinRoomEventId = 0L
        mView?.refreshMemberJoin()
    }

    /**
     * Decides whether to show the dialog about becoming a consumer to load a mini game. It returns
     * for a null config, eager load, a config that does not require loading, a room id already
     * recorded in RoomHelper, or a dialog time in SpHelper that is today. Otherwise it records
     * this room id, so later room info for the same room does not show the dialog again.
     */
    private fun checkMiniGameLoad(roomId: String, miniGameJoinConfig: RoomMiniGameJoinConfig?) {
        if (miniGameJoinConfig == null) {
            return
        }
        if (miniGameJoinConfig.isEagerLoad()) {
            return
        }
        if (!miniGameJoinConfig.isLoadRequired) {
            return
        }
        if (RoomHelper.getRoomId() == roomId) {
            return
        }
        //是不是今天
        if (TimeFormatHelper.isToday(SpHelper.getShowNeedVipOrNobleToLoadMiniGameDialogTime())) {
            return
        }
        RoomHelper.setRoomId(roomId)
        mView?.showBecomeConsumerLoadMiniGameDialog(true)
    }

    /**
     * Called on each tick. An empty access token closes the room. A pending event-driven refresh
     * goes first, once more than 3000 ms have passed since the last request; otherwise a plain
     * refresh starts after getMaxItems seconds. Both launch through runOnCoroutine, and this check
     * does not wait for them.
     */
    private suspend fun checkRoomInfoRefresh() {
        val currentTimeMillis = System.currentTimeMillis()
        val diffTime = currentTimeMillis - mRoomInfoRefreshTime
        val token = UserInfoManager.getAccessToken()
        if (token.isEmpty()) {
            closeInfoError()
            return
        }
        // Example: right after init, mOldRefreshRoomEventId is null and mRoomInfoRefreshTime is 0,
        // so the first tick fetches with refreshId 0. A success settles 0, and later ticks take
        // the periodic branch until refreshRoomInfo stamps a new id.
        if ((mOldRefreshRoomEventId == null || mOldRefreshRoomEventId != mRefreshRoomEventId) && diffTime > 3000L) {
            runOnCoroutine {
                getRoomInfo(refreshId = mRefreshRoomEventId, newInteractIdSet = mNetInteractIdSet)
            }
            return
        }
        // Example: with getMaxItems at 30 and the last request 31000 ms ago, a refresh runs
        // without a refreshId, so the version gate in getRoomInfo applies to it.
        if (diffTime >= AppMemoryCache.getMaxItems() * 1000L) {
            runOnCoroutine {
                getRoomInfo()
            }
        }
    }

    /**
     * Copies the newer id before refreshing, so one refresh covers any number of refreshMemberData
     * calls since the last tick.
     */
    private fun checkRoomMemberRefresh() {
        if (mOldRefreshMemberEventId == mRefreshMemberEventId) {
            return
        }
        LogHelper.logInfo(TAG, "refresh member data oldRefreshMemberEventId $mOldRefreshMemberEventId refreshMemberEventId $mRefreshMemberEventId")
        mOldRefreshMemberEventId = mRefreshMemberEventId
        mView?.refreshMemberData()
    }

    /**
     * Closes a speaking stretch after more than 2000 ms without a report. A stretch with only a
     * start is dropped without a report. A stretch with an end is reported in whole seconds.
     * Example: start 10000, end 15500 and now 17600 reports 10 to 15.
     */
    private fun checkSpeaking() {
        val endTime = mSpeakingEndTime
        val startTime = mSpeakingStartTime
        if (startTime == null) {
            return
        }
        val currentTime = System.currentTimeMillis()
        if (endTime == null) {
            if (currentTime - startTime > 2000L) {
                mSpeakingStartTime = null
                mSpeakingEndTime = null
            }
            return
        }
        if (currentTime - endTime > 2000L) {
            mSpeakingStartTime = null
            mSpeakingEndTime = null
            //结束上报
            EventReporter.reportRoomSpeakingRecord(mRoomInfo.roomId, startTime / 1000L, endTime / 1000L)
        }
    }

    /**
     * Drains every pending uid into a set, so each speaker is passed once; for example, queue 5,
     * 7, 5 gives {5, 7}. The view is not called when the queue is empty.
     */
    private fun checkSpeakingUidQueue() {
        if (mSpeakingUidQueue.peek() == null) {
            return
        }
        val set = mutableSetOf<Int>()
        while (mSpeakingUidQueue.peek() != null) {
            mSpeakingUidQueue.poll()?.let {
                set.add(it)
            }
        }
        mView?.showMemberSpeaking(set)
    }

    /**
     * Cancels the tick job before closing, so no further checks run after the token is gone.
     */
    private fun closeInfoError() {
        mRoomRefreshJob?.cancel()
        mView?.closeRoomInError()
    }

    /**
     * Builds a local announcement message from a fixed title string, a dashed separator and the
     * room announcement. The sender is the last owner entry in the voice list, then in the video
     * list, or null if neither has one. The current time serves as msgSeq.
     */
    internal fun createAnnouncementMsg(): RoomTextMsg {
        var announcementText = ""
        announcementText += getString(R.string.room_title1759420730)
        announcementText += "\n- - - - - - - - - -\n"
        announcementText += mRoomInfo.roomAnnouncement
        val owner: RoomMember? = mRoomInfo.voiceInteractList?.lastOrNull { it.identityValue == mRoomInfo.ownerId } ?: mRoomInfo.videoInteractList?.lastOrNull { it.identityValue == mRoomInfo.ownerId }
        return RoomTextMsg(announcementText, sender = owner, msgSeq = System.currentTimeMillis())
    }

    /**
     * refreshId carries the event id for event-driven refreshes and is null for periodic ones. The
     * steps run in order: stamp the request time, fetch, settle the event id, react to a
     * permission change, drop periodic copies whose version has not grown, replace mRoomInfo,
     * decorate and show it, and finally react to a play-type change.
     */
    private suspend fun getRoomInfo(
        refreshId: Long? = null,
        newInteractIdSet: CopyOnWriteArraySet<String>? = null
    ) {
        LogHelper.logInfo(
            "RoomCorePresenter",
            "Refresh Room info refreshId $refreshId  mOldRefreshRoomEventId $mOldRefreshRoomEventId newInteractId $newInteractIdSet lastRoomInfoRefreshTime $mRoomInfoRefreshTime"
        )
        // A call with the same refreshId as the previous event-driven call, made after some event
        // has already been settled, means the earlier call with this id did not settle it. This
        // call is then logged and reported as a long request. Example: id 500 fails with an
        // unlisted code, and the next retry with 500 reports.
        if (refreshId != null && mOldRefreshRoomEventId != null) {
            if (sRefreshRoomInfoEventId == refreshId) {
                LogHelper.logWarn(
                    "RoomCorePresenter", "Refresh Room info by long request"
                )
                EventReporter.reportRefreshRoomInfoByLongRequest(mRoomInfo.roomId, refreshId)
            }
            sRefreshRoomInfoEventId = refreshId
        }
        // Stamped before the request, so the 3000 ms spacing counts from the start of this call
        // even when the call fails.
        mRoomInfoRefreshTime = System.currentTimeMillis()
        LogHelper.logInfo(
            "RoomCorePresenter",
            "Refresh Room info refreshId $refreshId newInteractId $newInteractIdSet RoomInfoRefreshTime $mRoomInfoRefreshTime"
        )

        // mRecentActive is sent here and cleared right after, whatever the result, so activity is
        // reported once.
        val roomDetail = NetData.Room.getRoomDetailByVersion(
            mRoomInfo.roomId, refreshId != null, mRoomInfo.version,
            mRecentActive, mRoomInfo.play
        )
        mRecentActive = false

        // Only codes 15001, 15004 and 12040 settle the event id. Any other failure leaves it
        // pending, so a later tick retries with the same id. 15001 and 15004 also close the room.
        if (roomDetail is ApiResult.Failure) {
            when (roomDetail.error.code) {
                15001, 15004 -> {
                    updateOldRefreshEventId(refreshId)

                    mView?.closeRoomInError()
                }
                12040 -> updateOldRefreshEventId(refreshId)
                else -> {
                }
            }
            return
        }

        // A success settles the event before the early returns below, so a finished room or an
        // older version does not cause a retry.
        updateOldRefreshEventId(refreshId)

        val roomDetailModel = roomDetail.data

        val newRoomInfo = roomDetailModel.roomInfo
        // When isStatusPlaying is true, the view goes to the finished screen and the new copy is
        // not stored.
        if (newRoomInfo.isStatusPlaying()) {
            mView?.toRoomFinished(false)
            return
        }


        // Compared before the version gate, so a permission change clears props, reloads the
        // lottery entrance and forces an ad fetch even when the rest of this copy is then dropped.
        if (newRoomInfo.permission != mRoomInfo.permission) {
            LogHelper.logInfo(
                "RoomCorePresenter",
                "getRoomInfo handle permission change old ${mRoomInfo.permission} new ${newRoomInfo.permission}"
            )
            RoomHelper.clearProps()
            refreshLotteryEntrance(null)
            refreshAd()
        }

        val newVersion = newRoomInfo.version
        val currentVersion = mRoomInfo.version
        // A periodic refresh keeps the current copy unless the version grows; an event-driven
        // refresh always applies. Example: current 7 and new 7 with refreshId null returns, while
        // the same values with refreshId 1234 apply. A null current version counts as 0, and a
        // null new version always applies.
        if (newVersion != null && refreshId == null && newVersion <= (currentVersion ?: 0)) {
            return
        }
        val userInfo: RoomMember? = mRoomInfo.user
        // A mini game type that is not a mini game room counts as play -1, so changes between such
        // rooms do not trigger handlePlayTypeChange.
        val oldPlayType = if (mRoomInfo.isMiniGameType && !mRoomInfo.isMiniGameRoom()) {
            -1
        } else {
            mRoomInfo.play
        }
        // The old user object is kept when the server copy has no user, so later reads of
        // mRoomInfo.user still find it.
        mRoomInfo = newRoomInfo
        if (newRoomInfo.user == null) {
            mRoomInfo.user = userInfo
        }

        // updateRoomInfo empties mNetInteractIdSet even when a periodic call passes no set.
        updateRoomInfo(newRoomInfo, newInteractIdSet)
        mView?.getRedPacketRainManage()?.updateRedPacketRainDetail(newRoomInfo.redPacketRainId)
        val newPlayType = if (newRoomInfo.isMiniGameType && !newRoomInfo.isMiniGameRoom()) {
            -1
        } else {
            mRoomInfo.play
        }
        // mRoomInfo already holds the new copy here, so this reads the new play value.
        handlePlayTypeChange(oldPlayType, newPlayType)
    }

    /**
     * Each barrage is handled by its own job in its own coroutine, together with the message
     * sequence number.
     */
    private fun handBarrageMsg(barrageMsg: RoomBarrageMsg, msgSeq: Long) {
        doOnCoroutine { HandBarrageMsgJob(barrageMsg, this@RoomCorePresenter, msgSeq).run() }
    }

    /**
     * An admin notice without a RoomAdminNotice value or without styles is ignored;
     * HandleAdminNoticeJob does the display work.
     */
    private fun handleAdminNotice(roomParsedMsg: RoomParsedMsg) {
        val extInfo = roomParsedMsg.extInfoValue
        if (extInfo !is RoomAdminNotice || roomParsedMsg.stylesValue == null) {
            return
        }
        runOnCoroutine { HandleAdminNoticeJob(roomParsedMsg, this).run() }

    }

    /**
     * When the agreement arrives within 5000 ms of this user's successful apply, the seat is
     * confirmed directly, passing the microphone permission state and mApplyIndex. Otherwise the
     * confirm dialog is shown; failures with codes other than 18005 also show it. Example: apply
     * at 100000 ms and agreement at 103000 ms confirm directly, while an agreement at 106000 ms
     * shows the dialog.
     */
    private fun handleInteractApplyAgreedMsg(d: RoomParsedMsg) {
        if (System.currentTimeMillis() - mApplyInteractTime <= 5 * 1000) {
            runOnCoroutine {
                val microPermission =
                    PermissionHelper.checkGranted(BaseApplication.getInstance(), 7)

                val result = NetData.Room.confirmInteract(
                    mRoomInfo.roomId,
                    true,
                    microPermission,
                    mApplyIndex
                )
                // Cleared whatever the result, so a later confirm sends null unless another play-4
                // apply sets it again.
                mApplyIndex = null
                if (result !is ApiResult.Success) {
                    // A non-success that is not a Failure becomes -2, which goes to the dialog
                    // branch.
                    val code = (result as? ApiResult.Failure)?.error?.code ?: -2
                    when (code) {
                        18005 ->
                            mView?.showFaceIdAuthDialog()
                        else ->
                            mView?.showInteractConfirmDialog(false, d.extInfoValue as RoomMember)
                    }
                }
            }
            return
        }
        mView?.showInteractConfirmDialog(false, d.extInfoValue as RoomMember)
    }

    /**
     * When dense messages are on, joins go to the join-notice manager instead of the message list,
     * and the cast expects the creator to return a MemberJoinNotice. In both cases the member
     * count from the message replaces the stored one.
     */
    private fun handleJoinMsg(joinMsg: RoomMemberJoinMsg) {
        if (mRoomInfo.isMsgDenseOpen()) {
            mView?.getMemberJoinNoticeManager()?.addNotice(
                mMsgUIStateCreator.createUIState(
                    joinMsg
                ) as MsgUIState.MemberJoinNotice
            )
        } else {
            mView?.addUIMsgV2(mMsgUIStateCreator.createUIState(joinMsg))
        }
        mRoomInfo.memberNum = joinMsg.memberNum
        mView?.refreshMemberNum(joinMsg.memberNum)
    }

    /**
     * Each style entry is routed on its own, so styles [10, 21] put the notice both in the list
     * and in the top broadcast. Styles 10 and 20 add to the list only when msgUIAddCheckForNewUser
     * allows it. Style 21 queues a top broadcast with the message priority. Other values are
     * ignored.
     */
    private fun handleLotteryMsg(roomParsedMsg: RoomParsedMsg) {
        val styles = roomParsedMsg.stylesValue
        if (roomParsedMsg.extInfoValue is LotteryNotice && styles != null) {
            styles.forEach {
                when (it.asInt) {
                    10, 20 -> {
                        if (msgUIAddCheckForNewUser(roomParsedMsg)) {
                            mView?.addUIMsgV2(mMsgUIStateCreator.createUIState(roomParsedMsg.extInfoValue))
                        }
                    }
                    21 -> {
                        mView?.getTopBroadcastManage()?.addBroadcast((roomParsedMsg.extInfoValue as LotteryNotice).apply {
                            priority = roomParsedMsg.priority
                        } as PrioritizedItem)
                    }
                }
            }
        }
    }

    /**
     * The leaving ids reach the view only when the list is non-empty, but the member count is
     * replaced every time.
     */
    private fun handleMemberRefreshMsg(roomMemberRefreshMsg: RoomMemberRefreshMsg) {
        roomMemberRefreshMsg.leavedUerIdList?.let {
            if (it.isNotEmpty()) {
                mView?.refreshMemberLeave(it)
            }
        }
        mRoomInfo.memberNum = roomMemberRefreshMsg.memberNum
        mView?.refreshMemberNum(roomMemberRefreshMsg.memberNum)
    }

    /**
     * 缓存房间消息
     */
    internal fun handleMsg(msg: V2TIMMessage, isGlobal: Boolean) {
        // Only queues the message; parsing waits for the next tick. A message is dropped when it
        // has no custom element or comes from a group other than this room or the global group.
        // isGlobal is set by the caller: true from the RoomHelper listener set in init, and false
        // from the room listener and from send success.
        if (msg.customElem != null && ((msg.groupID == mRoomInfo.roomId) || (msg.groupID == AppConfig.globalGroupId))) {
            mCacheMsgQueue.offer(
                RoomCacheMsg(
                    isGlobal,
                    msg.seq,
                    msg.customElem.data
                )
            )
        }
    }

    /**
     * Routes one parsed result by type to view calls or managers. Several casts expect
     * parseCacheMsg to have stored a matching value, and a wrong or null value throws; the
     * runCatching in checkCacheMsg logs it. Types without a branch are ignored.
     */
    private fun handleParsedMsg(roomParsedMsg: RoomParsedMsg) {
        when (roomParsedMsg.type) {
            RoomMsgType.WatchInRoom -> {}
            // Both types end the room view. parseCacheMsg returns Close only when the message
            // carries this room's id.
            RoomMsgType.Close, RoomMsgType.HostOffline -> mView?.toRoomFinished(
                false
            )
            // The value is the kick reason and may be null.
            RoomMsgType.ViolationKickedOut, RoomMsgType.KickedOut -> mView?.kickOut(roomParsedMsg.extInfoValue as String?)
            RoomMsgType.InteractApply -> mView?.showInteractApply(roomParsedMsg.extInfoValue as RoomMember)
            RoomMsgType.InteractApplyAgreed -> handleInteractApplyAgreedMsg(roomParsedMsg)
            RoomMsgType.InteractInvite -> mView?.showInteractConfirmDialog(
                true,
                roomParsedMsg.extInfoValue as RoomMember
            )
            RoomMsgType.FinishedInteract -> mView?.showFinishInteractTip()
            RoomMsgType.SystemGiftHint, RoomMsgType.Text -> mView?.addUIMsgV2(
                mMsgUIStateCreator.createUIState(
                    roomParsedMsg.extInfoValue
                )
            )
            RoomMsgType.JoinMsg -> handleJoinMsg(roomParsedMsg.extInfoValue as RoomMemberJoinMsg)
            RoomMsgType.SetHost -> mView?.showCustomToast(
                roomParsedMsg.extInfoValue as String,
                false
            )
            RoomMsgType.RefreshMember -> handleMemberRefreshMsg(roomParsedMsg.extInfoValue as RoomMemberRefreshMsg)
            RoomMsgType.Notice -> mView?.showNotice(roomParsedMsg.extInfoValue as String)
            RoomMsgType.Mosaic -> mView?.mosaicTargetVideo(roomParsedMsg.extInfoValue as RoomMosaicMsg)
            // Only RoomRankingChangeNotice values are used, and parseCacheMsg returns them only
            // when both ranking and level are set.
            RoomMsgType.RankingUp, RoomMsgType.RankingDown -> {
                if (roomParsedMsg.extInfoValue is RoomRankingChangeNotice) {
                    val rankingChangeNotice = roomParsedMsg.extInfoValue as RoomRankingChangeNotice?
                    mView?.rankingChange(0, rankingChangeNotice!!.ranking, rankingChangeNotice.level)
                }
            }
            RoomMsgType.NewGift -> {
                val giftNotice = roomParsedMsg.extInfoValue
                val styles = roomParsedMsg.stylesValue
                // A gift needs both the notice and its style list. The animation price limit is
                // read once per message, before the style loop.
                if (giftNotice is RoomGiftNotice && styles != null) {
                    val giftAnimPriceLimit = RoomHelper.getCachedVideoSize()
                    for (style in styles) {
                        val drawerType = style.asInt
                        when (drawerType) {
                            // For drawer styles 0 and 1, the style is written into the shared
                            // notice, then one copy per recipient goes to the gift drawer.
                            // Example: three recipients give three drawer notices, each with a
                            // one-member list.
                            0, 1 -> {
                                giftNotice.noticeStyle = drawerType
                                // 从 RoomGiftNotice 中为每个接收者抽取出单个用户的消息
                                for (member in giftNotice.recipients) {
                                    mView?.addGiftDrawerNotice(
                                        RoomGiftNotice(
                                            giftNotice.roomId,
                                            giftNotice.watch,
                                            giftNotice.gift,
                                            giftNotice.sender,
                                            listOf(member),
                                            giftNotice.comboId,
                                            giftNotice.tagType,
                                            giftNotice.noticeStyle
                                        )
                                    )
                                }
                            }
                            // watch becomes true when the gift was sent in another room; the
                            // notice is then queued as a top broadcast with the message priority.
                            21 -> {
                                mView?.getTopBroadcastManage()?.addBroadcast(
                                    (giftNotice as RoomGiftNotice).apply {
                                        watch = roomId != mRoomInfo.roomId
                                        priority = roomParsedMsg.priority
                                    }
                                )
                            }
                            // Style 11 goes to the center gift broadcast queue.
                            11 -> {
                                mView?.getCenterGiftBroadcastManage()?.enqueue(giftNotice as RoomGiftNotice)
                            }
                            // Styles 10 and 20 add the gift to the list, subject to the new-user
                            // check.
                            10, 20 -> {
                                if (msgUIAddCheckForNewUser(roomParsedMsg)) {
                                    mView?.addUIMsgV2(mMsgUIStateCreator.createUIState(giftNotice))
                                }
                            }
                            else -> {}
                        }
                        // This check runs once for each 0 or 1 entry, after that entry's drawer
                        // copies. The total is unit price times count, plus each blind-box item
                        // price. At or above the limit from RoomHelper.getCachedVideoSize the
                        // animation plays; below it only a log line is written. Example: price
                        // 100, count 3 and one item at 50 give 350.
                        if (drawerType == 0 || drawerType == 1) {
                            var totalPrice =
                                (giftNotice as RoomGiftNotice).gift.price * (giftNotice as RoomGiftNotice?)!!.gift.count
                            // Blind-box item prices are added when the notice carries blind-box
                            // items.
                            (giftNotice as RoomGiftNotice).blindBoxGiftList?.forEach {
                                totalPrice += it.price
                            }
                            if (totalPrice < giftAnimPriceLimit) {
                                LogHelper.logInfo(
                                    TAG,
                                    "addGiftAnim: totalPrice:$totalPrice < RoomHelper.getGiftAnimPriceLimit():" + giftAnimPriceLimit
                                )
                            } else {
                                mView?.getAnimPlayManage()?.playGiftNotice(giftNotice!!)
                            }
                        }
                    }
                }
            }
            RoomMsgType.NobleUpgrade -> mView?.getTopBroadcastManage()?.addBroadcast(
                (roomParsedMsg.extInfoValue as NobleUpgradeMsg).apply { priority = roomParsedMsg.priority }
            )
            RoomMsgType.NobleAdmissionNotice -> mView?.getAdmissionNoticeManage()?.addAdmissionNotice(
                roomParsedMsg.extInfoValue as RoomAdmissionNotice
            )
            RoomMsgType.Barrage -> handBarrageMsg(
                roomParsedMsg.extInfoValue as RoomBarrageMsg,
                roomParsedMsg.seq.toLong()
            )
            RoomMsgType.LotteryNotice -> handleLotteryMsg(roomParsedMsg)
            RoomMsgType.AdminNotice -> handleAdminNotice(roomParsedMsg)
            RoomMsgType.AdvanceRanking -> mView?.rankingChange(2)
            RoomMsgType.NormalRanking, RoomMsgType.EndRankingEnergyHolding -> mView?.rankingChange(
                0,
                roomParsedMsg.extInfoValue as Int
            )
            RoomMsgType.StartRankingEnergyHolding -> mView?.rankingChange(1)
            RoomMsgType.ActivityNotice -> mView?.addActivityNotice(roomParsedMsg.extInfoValue as RoomActivityShowData)
            RoomMsgType.Rides -> mView?.getAnimPlayManage()?.playRidesNotice(
                roomParsedMsg.extInfoValue as RoomRidesInfo
            )
            // For blind-box gifts, style 10 adds to the list without the new-user check and style
            // 21 queues a top broadcast. The value must be a RoomBlindBoxGiftNotice and styles
            // must be present.
            RoomMsgType.BlindBoxGift -> {
                val styles = roomParsedMsg.stylesValue
                if (roomParsedMsg.extInfoValue is RoomBlindBoxGiftNotice && styles != null) {
                    for (style in styles) {
                        when (style.asInt) {
                            10 -> mView?.addUIMsgV2(
                                mMsgUIStateCreator.createUIState(
                                    roomParsedMsg.extInfoValue
                                )
                            )
                            21 -> mView?.getTopBroadcastManage()?.addBroadcast(
                                (roomParsedMsg.extInfoValue as RoomBlindBoxGiftNotice).apply {
                                    priority = roomParsedMsg.priority
                                }
                            )
                        }
                    }
                }
            }
            RoomMsgType.PkNotice -> mView?.addPKNotice(roomParsedMsg.extInfoValue as RoomPKNotice)
            RoomMsgType.PkInviteStatusNotice -> mView?.addUIMsgV2(
                mMsgUIStateCreator.createUIState(
                    roomParsedMsg.extInfoValue
                )
            )
            RoomMsgType.TopNotice -> handleTopNotice(roomParsedMsg)
            RoomMsgType.KaraokeSingerScore -> mView?.addUIMsgV2(
                mMsgUIStateCreator.createUIState(
                    roomParsedMsg.extInfoValue
                )
            )
            RoomMsgType.KaraokeQueueGotCanceled -> mView?.addUIMsgV2(
                mMsgUIStateCreator.createUIState(
                    RoomMsgType.KaraokeQueueGotCanceled
                )
            )
            RoomMsgType.KaraokeSingerRemoved -> mView?.addUIMsgV2(
                mMsgUIStateCreator.createUIState(
                    RoomMsgType.KaraokeSingerRemoved
                )
            )
            RoomMsgType.PkWinNotice -> mView?.addUIMsgV2(
                mMsgUIStateCreator.createUIState(
                    roomParsedMsg.extInfoValue
                )
            )
            RoomMsgType.WebNotify -> mView?.addUIMsgV2(
                mMsgUIStateCreator.createUIState(
                    roomParsedMsg.extInfoValue
                )
            )
            RoomMsgType.RelationInteract -> mView?.addUIMsgV2(
                mMsgUIStateCreator.createUIState(
                    RoomMsgType.RelationInteract
                )
            )
            RoomMsgType.Card -> mView?.addUIMsgV2(
                mMsgUIStateCreator.createUIState(
                    roomParsedMsg.extInfoValue
                )
            )
            RoomMsgType.GeneralNotice -> mView?.addUIMsgV2(
                mMsgUIStateCreator.createUIState(
                    roomParsedMsg.extInfoValue
                )
            )
            // The adventure status goes both to the top broadcast, with the message priority, and
            // to the message list.
            RoomMsgType.SpaceLotteryEnterAdventureStatus -> {
                val spaceLotteryEnterAdventureMsg =
                    roomParsedMsg.extInfoValue as SpaceLotteryEnterAdventureMsg
                mView?.getTopBroadcastManage()?.apply {
                    addBroadcast(spaceLotteryEnterAdventureMsg.apply { priority = roomParsedMsg.priority })
                }
                mView?.addUIMsgV2(mMsgUIStateCreator.createUIState(roomParsedMsg.extInfoValue))
            }
            RoomMsgType.NobleAntiKick -> mView?.playNobleAntiAudio()
            RoomMsgType.FamilyUpgrade -> mView?.getFamilyUpgradeManage()?.enqueueNotice(
                roomParsedMsg.extInfoValue as FamilyUpgradeNotice
            )
            RoomMsgType.NewActivityNotice -> mView?.addActivityNotice(roomParsedMsg.extInfoValue as RoomActivityShowData)
            // A family contribution goes to the message list and also becomes a family-activity
            // barrage built from the same state.
            RoomMsgType.FamilyActivityContributeNotice -> {
                val barrageItemData =
                    roomParsedMsg.extInfoValue as RoomFamilyActivityContributeNoticeState
                mView?.addUIMsgV2(mMsgUIStateCreator.createUIState(roomParsedMsg.extInfoValue))
                // 家族活动贡献榜弹幕
                val familyActivity = BarrageMessage.FamilyActivity(
                    barrageItemData.content,
                    barrageItemData.familyAvatar,
                    barrageItemData.barrageBg,
                    barrageItemData.hotContentSet
                )
                mView?.addBarrage(familyActivity)
            }
            RoomMsgType.NewMemberChange -> {
                if (roomParsedMsg.extInfoValue is RoomNewJoinMemberChangeMsg) {
                    mView?.handleNewJoinMemberChange(
                        roomParsedMsg.extInfoValue as RoomNewJoinMemberChangeMsg
                    )
                }
            }
            RoomMsgType.InteractPosEmoticons -> {
                val jsonStringEvent = roomParsedMsg.extInfoValue
                if (jsonStringEvent is String) {
                    mView?.handleInteractPosEmoticonsEvent(jsonStringEvent)
                }
            }
            // A mystic appearance is queued only when it has a non-empty identity and a showType
            // other than 0.
            RoomMsgType.MysticAppear -> {
                val msg = roomParsedMsg.extInfoValue
                if (msg is RoomMysticAppearMsg && msg.identity.isNotEmpty() && msg.showType != 0) {
                    mView?.getMysticAppearManager()?.enqueue(msg)
                }
            }
            RoomMsgType.MysticJoin -> {
                if (roomParsedMsg.extInfoValue is RoomRidesInfo) {
                    mView?.getAnimPlayManage()
                        ?.playRidesNotice(roomParsedMsg.extInfoValue as RoomRidesInfo)
                }
            }
            RoomMsgType.RoomCommonBroadcast -> {
                if (roomParsedMsg.extInfoValue is RoomCommonBroadcast) {
                    mView?.getTopBroadcastManage()?.addBroadcast(
                        (roomParsedMsg.extInfoValue as RoomCommonBroadcast).apply { priority = roomParsedMsg.priority }
                    )
                }
            }
            RoomMsgType.RoomCommonActivityWithBubbleMsg -> {
                if (roomParsedMsg.extInfoValue is RoomCommonActivityWithBubbleInfo) {
                    mView?.addUIMsgV2(mMsgUIStateCreator.createUIState(roomParsedMsg.extInfoValue))
                }
            }
            RoomMsgType.RoomPetRemindMsg -> {
                if (roomParsedMsg.extInfoValue is RoomPetRemindMsgInfo) {
                    mView?.petRemind(roomParsedMsg.extInfoValue as RoomPetRemindMsgInfo)
                }
            }
            RoomMsgType.RoomBroadcastStyleBarrage -> {
                if (roomParsedMsg.extInfoValue is RoomBroadcastStyleBarrage) {
                    mView?.addBarrage(
                        BarrageConverter.convert(roomParsedMsg.extInfoValue as RoomBroadcastStyleBarrage)
                    )
                }
            }
            RoomMsgType.RoomCommonToast -> {
                if (roomParsedMsg.extInfoValue is RoomCommonToastInfo) {
                    val commonToastInfo = roomParsedMsg.extInfoValue as RoomCommonToastInfo
                    val toastContent = commonToastInfo.content?.getLocalized()
                    if (toastContent.isNullOrEmpty()) {
                        LogHelper.logWarn(TAG, "handleParsedMsg: toast content is null or empty")
                        // Returns from handleParsedMsg for this message only; checkCacheMsg goes
                        // on with the next result. A long toast is used when longToast is set, and
                        // showToast otherwise.
                        return
                    }
                    if (commonToastInfo.longToast) {
                        ToastHelper.showLong(toastContent)
                    } else {
                        showToast(toastContent)
                    }
                }
            }
            // The creator may return null for a convene message, and then nothing is added.
            RoomMsgType.CaldeRiaConvene -> {
                if (roomParsedMsg.extInfoValue is CaldeRiaConveneMsgInfo) {
                    mMsgUIStateCreator.createUIState(roomParsedMsg.extInfoValue)?.let {
                        mView?.addUIMsgV2(it)
                    }
                }
            }
            RoomMsgType.CaldeRiaBroadcast -> {
                if (roomParsedMsg.extInfoValue is CaldeRiaBroadcastMsgInfo) {
                    mView?.getTopBroadcastManage()?.addBroadcast(
                        (roomParsedMsg.extInfoValue as CaldeRiaBroadcastMsgInfo).apply {
                            priority = roomParsedMsg.priority
                        }
                    )
                }
            }
            else -> {}
        }
    }

    /**
     * 游戏入口推送消息时需要的个人状态
     */
    var karaokeUserStatus: Int? = null

    /**
     * Jobs keyed by name in a WeakHashMap, so an entry can disappear once nothing else references
     * its key; cancelAllTimer cancels whatever remains.
     */
    protected val mTimeJobMap by lazy {
        WeakHashMap<String, Job>()
    }

    /**
     * After the base destroy, it leaves the IM listeners and cancels the keyed jobs. The tick job
     * and the message queue are handled by closeRoom, which detachView calls.
     */
    override fun destroy() {
        super.destroy()
        leaveIMRoom()
        cancelAllTimer()
    }

    private fun cancelAllTimer() {
        mTimeJobMap.values.forEach {
            it.cancel()
        }
        mTimeJobMap.clear()
    }

    /**
     * Removes only the official and room-group listeners. The send listener, the tick job and the
     * queue are left to closeRoom.
     */
    override fun leaveIMRoom() {
        //清除消息监听，停止监听所有消息
        MsgListenerManager.removeOfficialMsgListener(mOfficialMsgListener)
        //移除房间消息监听
        mRoomMsgListener?.let { MsgListenerManager.removeAVChatRoomListener(it) }
    }

    /**
     * 玩法变化
     */
    private fun handlePlayTypeChange(oldPlayType: Int?, newPlayType: Int?) {
        // Entering play 0 loads PK detail for pkId, entering 3 clears the karaoke presenter state,
        // and entering 5 refreshes the mini game. For any other new value, PK is reset only when
        // the old value was 0. Example: 0 to 2 resets PK, while 0 to 3 clears karaoke and leaves
        // PK alone.
        if (oldPlayType == newPlayType) return
        LogHelper.logInfo(
            "RoomCorePresenter",
            "handlePlayTypeChange oldPlayType:$oldPlayType newPlayType:$newPlayType"
        )
        when (newPlayType) {
            0 -> {
                mView?.getPkManage()?.loadPkDetail(mRoomInfo.pkId)
            }
            3 -> {
                mView?.getKaraokeManage()?.clearPresenterState()
            }
            5 -> {
                mView?.getMiniGameManage()?.refreshGameInfo()
            }
            else -> if (oldPlayType == 0) mView?.getPkManage()?.resetPk()
        }
    }

    /**
     * 处理太空矿工历险结束时间
     */
    internal fun handleSpaceLotteryAdventureEndTimeRefresh(spaceLotteryAdventureEndTime: Long?) {
        // Values are in milliseconds, with server seconds scaled up: end 1000000 and server time
        // 990 s give a delay of 10000. A null end time counts as 0, and a delay of 0 or less only
        // cancels the old job.
        mSpaceLotteryAdventureEndTimeJob?.cancel()
        val delay = (spaceLotteryAdventureEndTime
            ?: 0) - TimeFormatHelper.serverTimeSeconds * 1000
        if (delay <= 0) return
        mSpaceLotteryAdventureEndTimeJob = doOnCoroutine {
            HandleSpaceLotteryAdventureEndTimeRefreshJob(delay, this@RoomCorePresenter).run()
        }
    }

    /**
     * Needs a RoomTopNotice value and a style list; TopNoticeSuspend does the display work.
     */
    private fun handleTopNotice(parsedMsg: RoomParsedMsg) {
        val topNotice = parsedMsg.extInfoValue as? RoomTopNotice
        topNotice ?: return
        parsedMsg.stylesValue ?: return
        runOnCoroutine { TopNoticeSuspend(topNotice, this@RoomCorePresenter, parsedMsg)() }
    }

    /**
     * Teen mode skips both the treasure status load and the entrance work. A failed status load
     * leaves the entrance unchanged.
     */
    private fun initGameEntrance() {
        if (SpHelper.isTeenMode()) {
            LogHelper.logWarn("RoomCorePresenter", "initGameEntrance not support in teen mode")
            return
        }

        doOnCoroutine {
            NetData.Lottery.getTreasureStatus().let {

                when (it) {
                    is ApiResult.Success -> mView?.refreshLotteryEntrance(it.data)
                    is ApiResult.Failure -> {

                    }
                }

            }
        }

        val skipFirst = kotlin.jvm.internal.Ref.BooleanRef().apply { element = true }
        runOnCoroutine { GameEntranceSuspend(skipFirst, this@RoomCorePresenter)() }
    }

    private fun initNewJoinMemberData(roomId: String) {
        doOnCoroutine {
            NewJoinMemberSuspend(roomId, this@RoomCorePresenter)()
        }
    }

    /**
     * When the viewer owns the room, the follow button is hidden at once and no request is made;
     * otherwise OwnerFollowSuspend loads the follow status.
     */
    private fun initOwnerFollowStatus(ownerId: String) {
        if (ownerId == UserInfoManager.getIdentity()) {
            mView?.getRedPacketRainManage()?.setFollowBtnGone(true)
            return
        }
        doOnCoroutine {
            OwnerFollowSuspend(ownerId, this@RoomCorePresenter)()
        }

    }

    /**
     * Registers the official listener, starts collecting app IM events, installs a room-group
     * listener that passes messages to handleMsg as non-global, and joins the IM group. A listener
     * already bound to this room id is reused; a listener bound to another room is removed first.
     */
    private fun initRoomIm() {
        val roomId = mRoomInfo.roomId

        MsgListenerManager.addOfficialMsgListener(mOfficialMsgListener)

        doOnCoroutine {
            // collectLatest cancels an unfinished onAppImEvent call when a newer event arrives.
            appImVm.events.collectLatest {
                onAppImEvent(it)
            }
        }

        //添加房间消息监听
        mRoomMsgListener = if (mRoomMsgListener?.groupId == roomId) {
            mRoomMsgListener
        } else {
            mRoomMsgListener?.also {
                MsgListenerManager.removeAVChatRoomListener(it)
            }
            object : GroupMessageListener(roomId) {
                override fun onNewMsg(msg: V2TIMMessage) {
                    handleMsg(msg, false)
                }
            }
        }

        mRoomMsgListener?.let { MsgListenerManager.addAVChatRoomListener(it) }

        joinImGroup(roomId)
    }

    /**
     * Returns true for room messages, for users who are not new, and once RoomHelper.getCount
     * seconds have passed since joining. Example: a new user with count 30 who joined 20 s ago
     * does not see a global style-10 gift; at 31 s it shows. A mJoinTime of 0 always passes.
     */
    private fun msgUIAddCheckForNewUser(roomMsg: RoomParsedMsg): Boolean {
        return !roomMsg.isGlobal ||
                !isNewUser ||
                System.currentTimeMillis() - mJoinTime > RoomHelper.getCount() * 1000
    }

    internal fun joinImGroup(groupId: String) {
        doOnCoroutine { joinImGroupCoroutine(groupId) }
    }

    /**
     * Turns one queued message into a RoomParsedMsg, or null, on roomCoreDispatcher. The payload
     * is a JSON object with type, an optional priority and style, and data; sendMsg builds the
     * same shape. Many types also set refresh flags or call managers directly, and these side
     * effects happen even when null is returned.
     */
    internal suspend fun parseCacheMsg(cacheMsg: RoomCacheMsg): RoomMsgResult? {
        // Kotlin's String(ByteArray) decodes the bytes as UTF-8. A payload that is not a JSON
        // object throws here, and checkCacheMsg logs it.
        val content = JsonParser.parseString(String(cacheMsg.data)) as JsonObject
        LogUtil.d("RoomCorePresenter", "parseCacheMsg isGlobal ${cacheMsg.isGlobal} seq ${cacheMsg.seq} content $content")
        // A payload without a type returns null without any side effect.
        content["type"]?.asInt?.let { type ->
            val priority = content["priority"]?.asInt
            val dataElement = content["data"]
            val dataJson = dataElement?.asJsonObject
            // The join flag is stamped before the receiver filter, so even a join addressed to
            // other users triggers checkMemberJoinRoomRefresh.
            if (type == RoomMsgType.JoinMsg.type) {
                refreshJoinRoomData()
            }
            //是否点对点
            val receiverJsonArray = dataJson?.get("receiver")
            // A receiver array makes the message point-to-point: it is dropped unless this user's
            // identity is in the array, so an empty array drops it too. A message without a
            // receiver array goes to everyone.
            if (receiverJsonArray != null && receiverJsonArray.isJsonArray) {
                //是否包含自己
                var isReceiverContainSelf = false
                receiverJsonArray.asJsonArray?.forEach {
                    if (it.asString == UserInfoManager.getIdentity()) {
                        isReceiverContainSelf = true
                    }
                }
                //不包含自己，不处理
                if (!isReceiverContainSelf) {
                    return null
                }
            }
            // The data element is serialized back to a string so each branch can map it to its own
            // class with GsonUtil.
            val data = GsonUtil.toJson(dataElement)
            when (type) {
                // A room update only flags room info and member refreshes and returns null. With
                // subtype 1, its identity is added to mNetInteractIdSet, so the next room info
                // marks that member.
                RoomMsgType.Update.type -> { //房间更新消息
                    val subtype = dataJson?.get("subtype")?.asInt
                    //subtype为1时记录identity
                    val identity = if (subtype == 1) dataJson?.get("identity")?.asString else null
                    if (!identity.isNullOrEmpty()) {
                        mNetInteractIdSet.add(identity)
                    }
                    refreshRoomInfo()
                    refreshMemberData()
                }
                // A close message for another room id is ignored and falls through to null.
                RoomMsgType.Close.type -> {
                    val roomId = dataJson?.get("roomId")?.asString
                    //房间id一致才进行房间关闭逻辑
                    if (roomId == mRoomInfo.roomId) {
                        val reason = dataJson?.get("reason")?.asString
                        return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.Close, reason)
                    }
                }
                // A kick applies only when the kicked identity is this user, and the reason text
                // becomes the value.
                RoomMsgType.KickedOut.type -> {
                    val kicked = GsonUtil.fromJson(data, KickedOutMsg::class.java)
                    if (kicked?.identity == UserInfoManager.getIdentity()) {
                        return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.KickedOut, kicked.reason)
                    }
                }
                RoomMsgType.ViolationKickedOut.type -> {
                    val kicked = GsonUtil.fromJson(data, KickedOutMsg::class.java)
                    if (kicked?.identity == UserInfoManager.getIdentity()) {
                        return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.ViolationKickedOut, kicked.reason)
                    }
                }
                // An apply reaches the view only for a privileged user and when isTypeOne is true,
                // with the applier's local alias filled in. Room info refreshes only when someone
                // is interacting; member data refreshes every time.
                RoomMsgType.InteractApply.type -> { //主持人收到，管理员以上
                    // 如果当前互动用户不为空，消息刷新
                    if (mRoomInfo.hasActiveUser()) {
                        refreshRoomInfo()
                    }
                    refreshMemberData()
                    GsonUtil.fromJson(data, InteractApplyMsg::class.java)?.let { apply ->
                        if (mRoomInfo.user?.isPrivileged() == true && apply.isTypeOne()) {
                            apply.applier.localAlias = UserAliasHelper.getAlias(apply.applier.identity)
                            return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.InteractApply, apply.applier)
                        }
                    }
                }
                // The agreement is returned only to the agreed user, with the member's alias
                // filled in.
                RoomMsgType.InteractApplyAgreed.type -> { //用户收到
                    // 如果当前互动用户不为空，消息刷新
                    if (mRoomInfo.hasActiveUser()) {
                        refreshRoomInfo()
                    }
                    refreshMemberData()
                    GsonUtil.fromJson(data, InteractApplyAgreedMsg::class.java)?.let {
                        if (it.identity == UserInfoManager.getIdentity()) {
                            it.member?.localAlias = UserAliasHelper.getAlias(it.member?.identityValue)
                            return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.InteractApplyAgreed, it.member)
                        }
                    }
                }
                // Unlike apply and agreement, member data refreshes here only when there is an
                // active user.
                RoomMsgType.InteractInvite.type -> {
                    // 如果当前互动用户不为空，消息刷新
                    if (mRoomInfo.hasActiveUser()) {
                        refreshRoomInfo()
                        refreshMemberData()
                    }
                    GsonUtil.fromJson(data, InteractInviteMsg::class.java)?.let {
                        if (it.identity == UserInfoManager.getIdentity()) {
                            it.inviter.localAlias = UserAliasHelper.getAlias(it.inviter.identityValue)
                            return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.InteractInvite, it.inviter)
                        }
                    }
                }
                // Both refreshes are flagged for everyone, but only the user whose interaction
                // ended gets a result.
                RoomMsgType.FinishedInteract.type -> { //结束互动
                    refreshRoomInfo()
                    refreshMemberData()
                    if (dataJson?.get("identity")?.asString == UserInfoManager.getIdentity()) {
                        return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.FinishedInteract)
                    }
                }
                // The sender gets an alias, an avatar box with picFirst, and owner and host flags
                // from the current room. A blocked sender gets the default display. An empty
                // roomId is filled with this room's id, and a payload that cannot be mapped
                // returns null.
                RoomMsgType.Text.type -> { //文本消息
                    val textMsg = GsonUtil.fromJson(data, TextMsg::class.java) ?: return null
                    val sendId = textMsg.senderMember?.identityValue ?: ""
                    textMsg.senderMember?.localAlias = UserAliasHelper.getAlias(sendId)
                    textMsg.msgSeq = cacheMsg.seq
                    textMsg.senderMember?.avatarBox?.picFirst = true
                    textMsg.senderMember?.setOwner(mRoomInfo.ownerId == sendId)
                    textMsg.senderMember?.setRoomHost(mRoomInfo.getActiveMemberIds().contains(sendId))
                    if (textMsg.roomId.isEmpty()) {
                        textMsg.roomId = mRoomInfo.roomId
                    }
                    if (BlackListHelper.isBlocked(textMsg.senderMember?.identityValue)) {
                        textMsg.senderMember?.applyDefaultDisplay()
                    }
                    return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.Text, textMsg)
                }
                // roomId is overwritten with the current room's id, and the member is decorated
                // the same way as a text sender.
                RoomMsgType.JoinMsg.type -> { //进入房间
                    val joinEntity = GsonUtil.fromJson(data, JoinRoomMsg::class.java) ?: return null
                    val sendId = joinEntity.member?.identityValue ?: ""
                    joinEntity.roomId = mRoomInfo.roomId
                    joinEntity.member?.localAlias = UserAliasHelper.getAlias(sendId)
                    joinEntity.member?.setOwner(mRoomInfo.ownerId == sendId)
                    joinEntity.member?.setRoomHost(mRoomInfo.getActiveMemberIds().contains(sendId))
                    if (BlackListHelper.isBlocked(joinEntity.member?.identityValue)) {
                        joinEntity.member?.applyDefaultDisplay()
                    }
                    return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.JoinMsg, joinEntity)
                }
                // A room info refresh is flagged for everyone, but only the new host gets a toast.
                // The toast names the setter when hostSetInfo is present and uses a plain message
                // otherwise.
                RoomMsgType.SetHost.type -> { //设置主持人
                    refreshRoomInfo()
                    val hostSetMsg = GsonUtil.fromJson(data, SetHostMsg::class.java)
                    if (hostSetMsg?.identity == UserInfoManager.getIdentity()) { //恭喜当选
                        val content = if (hostSetMsg.hostSetInfo == null) {
                            ResUtil.getString(R.string.set_host_noti)
                        } else {
                            String.format(ResUtil.getString(R.string.set_host_tip), hostSetMsg.hostSetInfo!!.nickNameValue)
                        }
                        return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.SetHost, content)
                    }
                }
                // Returned as mapped. A failed mapping gives a null value, which makes the cast in
                // handleParsedMsg throw; checkCacheMsg then logs it.
                RoomMsgType.RefreshMember.type -> { //刷新返回用户信息
                    return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.RefreshMember, GsonUtil.fromJson(data, RefreshMemberMsg::class.java))
                }
                RoomMsgType.Notice.type -> { //公告
                    val notice = GsonUtil.fromJson(data, NoticeMsg::class.java)
                    val text = notice?.getTip()
                    // The tip in the user's language is the notice text. An empty tip drops the
                    // notice.
                    if (!text.isNullOrEmpty()) {
                        return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.Notice, text)
                    }
                }
                // A mosaic needs a non-empty identity and a non-zero end time.
                RoomMsgType.Mosaic.type -> {//文本拦截
                    val mosaic = GsonUtil.fromJson(data, MosaicMsg::class.java)
                    if (mosaic != null&&mosaic.identityValue.isNotEmpty()){
                        if (mosaic.endTimeValue != 0){
                            return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.Mosaic, mosaic)
                        }
                    }
                }
                RoomMsgType.RankingUp.type,
                RoomMsgType.RankingDown.type -> { //等级/排名变化
                    val rankChange = GsonUtil.fromJson(data, RankChangeMsg::class.java)
                    if (rankChange?.level != null && rankChange.ranking != null) {
                        // Any type other than RankingDown maps to RankingUp; both need level and
                        // ranking.
                        val rankType = if (type != RoomMsgType.RankingDown.type) RoomMsgType.RankingUp else RoomMsgType.RankingDown
                        return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, rankType, rankChange)
                    }
                }
                // A gift needs a style array. Sender and recipient aliases are fetched in one
                // getAliases call, and blocked users then get the default display. The style and
                // priority travel with the result for the per-style routing.
                RoomMsgType.NewGift.type -> { //礼物批量发送
                    val style = content["style"]?.asJsonArray
                    val giftData = if (style != null) GsonUtil.fromJson(data, NewGiftMsg::class.java) else null
                    if (giftData != null) {
                        val allAliasIds = arrayListOf<String>()
                        allAliasIds.add(giftData.sender.identityValue)
                        giftData.recipients.forEach {
                            allAliasIds.add(it.identityValue)
                        }
                        UserAliasHelper.getAliases(allAliasIds).let { aliases ->
                            giftData.sender.localAlias = aliases?.get(giftData.sender.identityValue)
                            if (BlackListHelper.isBlocked(giftData.sender.identityValue)) {
                                giftData.sender.applyDefaultDisplay()
                            }
                            giftData.recipients.forEach { member ->
                                member.localAlias = aliases?.get(member.identity)
                                if (BlackListHelper.isBlocked(member.identity)) {
                                    member.applyDefaultDisplay()
                                }
                            }
                        }
                        return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.NewGift, giftData, style, priority)
                    }
                }
                // alisa is filled from the alias lookup and blocked users are reset. The priority
                // is carried for the top broadcast.
                RoomMsgType.NobleUpgrade.type -> { //贵族升级通知
                    val nobleUpgrade = GsonUtil.fromJson(data, NobleUpgradeMsg::class.java)
                    if (nobleUpgrade != null) {
                        nobleUpgrade.alisa = UserAliasHelper.getAlias(nobleUpgrade.userId)
                        if (BlackListHelper.isBlocked(nobleUpgrade.userId)) {
                            nobleUpgrade.resetToDefaults()
                        }
                        return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.NobleUpgrade, nobleUpgrade, priority = priority)
                    }
                }
                // An admission needs a style array, but the styles are not passed on.
                RoomMsgType.NobleAdmissionNotice.type -> { //贵族入场
                    val style = content["style"]?.asJsonArray
                    val admission = if (style != null) GsonUtil.fromJson(data, NobleAdmissionMsg::class.java) else null
                    if (admission != null) {
                        admission.alisa = UserAliasHelper.getAlias(admission.identity)
                        if (BlackListHelper.isBlocked(admission.identity)) {
                            admission.resetToDefaults()
                        }
                        return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.NobleAdmissionNotice, admission)
                    }
                }
                // The sender gets an alias, picFirst and block handling; a payload that cannot be
                // mapped returns null.
                RoomMsgType.Barrage.type -> { //普通弹幕
                    val barrage = GsonUtil.fromJson(data, BarrageMsg::class.java) ?: return null
                    barrage.sender.localAlias = UserAliasHelper.getAlias(barrage.sender.identityValue)
                    barrage.sender.avatarBox?.picFirst = true
                    if (BlackListHelper.isBlocked(barrage.sender.identityValue)) {
                        barrage.sender.applyDefaultDisplay()
                    }
                    return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.Barrage, barrage)
                }
                // A lottery notice needs a style array. Blocked winners are reset, and style and
                // priority are passed on.
                RoomMsgType.LotteryNotice.type -> { //公屏推送活动抽到xxx 送给你了
                    val style = content["style"]?.asJsonArray
                    val lotteryNotice = if (style != null) GsonUtil.fromJson(data, LotteryNoticeMsg::class.java) else null
                    if (lotteryNotice != null) {
                        if (BlackListHelper.isBlocked(lotteryNotice.identity)) {
                            lotteryNotice.resetToDefaults()
                        }
                        return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.LotteryNotice, lotteryNotice, style, priority)
                    }
                }
                RoomMsgType.AdminNotice.type -> { //管理员消息
                    val dataStyles = content["style"]?.asJsonArray
                    val adminNotice = if (dataStyles == null) {
                        null
                    } else {
                        GsonUtil.fromJson(data, AdminNoticeMsg::class.java)
                    }
                    // An admin notice needs non-empty content and either no receiver list or a
                    // list that contains this user.
                    if (adminNotice != null && !adminNotice.content.isNullOrEmpty() && (adminNotice.receiverIds.isNullOrEmpty() || adminNotice.receiverIds.contains(UserInfoManager.getIdentity()))) {
                        return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.AdminNotice, adminNotice, dataStyles)
                    }
                }
                // All four ranking-state types flag a room info refresh. Two of them also carry
                // the ranking int from data, which is null when absent.
                RoomMsgType.AdvanceRanking.type -> { //提前开启等级/排名变化
                    refreshRoomInfo()
                    return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.AdvanceRanking)
                }
                RoomMsgType.NormalRanking.type -> { //普通等级/排名变化
                    refreshRoomInfo()
                    return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.NormalRanking, dataJson?.get("ranking")?.asInt)
                }
                RoomMsgType.EndRankingEnergyHolding.type -> { //等级/排名变化结束(冷却期)
                    refreshRoomInfo()
                    return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.EndRankingEnergyHolding, dataJson?.get("ranking")?.asInt)
                }
                RoomMsgType.StartRankingEnergyHolding.type -> { //重新开始等级/排名变化
                    refreshRoomInfo()
                    return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.StartRankingEnergyHolding)
                }
                // A value that cannot be mapped gives a null result value; otherwise its text
                // becomes a notice bar with a fixed icon.
                RoomMsgType.ActivityNotice.type -> { //活动公告
                    val activityNotice = GsonUtil.fromJson(data, ActivityNoticeMsg::class.java)
                    return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.ActivityNotice, if (activityNotice == null) {
                        null
                    } else {
                        NoticeBarData(activityNotice.text, iconPic = R.mipmap.jgl_button)
                    })
                }
                // Blocked riders are reset first. A non-noble ride is dropped unless
                // RoomHelper.isCachedAvailable is true.
                RoomMsgType.Rides.type -> { //马匹礼物
                    val carInfo = GsonUtil.fromJson(data, RideInfo::class.java)
                    if (BlackListHelper.isBlocked(carInfo?.id)) {
                        carInfo?.resetToDefault()
                    }
                    if (carInfo == null || carInfo.isNobleRide == false && !RoomHelper.isCachedAvailable()) {
                        return null
                    }
                    // Card type is 2 for noble level 6 and above and 1 below, so level 6 gives 2
                    // and level 5 gives 1. The first resource and the dress name in the app
                    // language are used, each empty when absent.
                    val rideCard = EntranceCardData(
                        if (carInfo.nobleLevel >= 6) {
                            2
                        } else {
                            1
                        }, carInfo.dressId,
                        carInfo.resourceList.firstOrNull() ?: "",
                        carInfo.dressNames[AppLangHelper.getLangCode()] ?: "",
                        carInfo.nickname,carInfo.headUrl,carInfo.national,
                        personalizedFlag = carInfo.isNobleRide, nobleLevel = carInfo.nobleLevel, identity = carInfo.id
                    )
                    return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.Rides, rideCard)
                }
                // The local data shadows the JSON string once it is mapped. Without a style array,
                // or when mapping fails, the method returns null.
                RoomMsgType.BlindBoxGift.type -> {
                    val style = content["style"]?.asJsonArray
                    val data = if (style == null) {
                        null
                    } else {
                        GsonUtil.fromJson(data, BlindBoxGiftMsg::class.java)
                    } ?: return null
                    val aliases = UserAliasHelper.getAliases(listOf(data.sender.identityValue, data.recipient.identityValue))
                    data.sender.setRoomHost(mRoomInfo.getActiveMemberIds().contains(data.sender.identityValue))
                    data.sender.setOwner(data.sender.identityValue == mRoomInfo.ownerId)
                    data.recipient.localAlias = aliases?.get(data.recipient.identityValue)
                    data.sender.localAlias = aliases?.get(data.sender.identityValue)
                    if (BlackListHelper.isBlocked(data.sender.identityValue)) {
                        data.sender.applyDefaultDisplay()
                    }
                    if (BlackListHelper.isBlocked(data.recipient.identityValue)) {
                        data.recipient.applyDefaultDisplay()
                    }
                    return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.BlindBoxGift, data, style, priority)
                }
                RoomMsgType.PkNotice.type -> {//基础pk消息
                    // style is read without a null check, so a payload without style throws;
                    // checkCacheMsg logs the message and drops it.
                    val style = content["style"].asJsonArray
                    // Only the room owner gets PK notices, and only when the first style entry is
                    // 11.
                    val pkNotice = if (mRoomInfo.ownerId == UserInfoManager.getIdentity() && style != null && !style.isEmpty) {
                        GsonUtil.fromJson(data, PkNoticeMsg::class.java)
                    } else {
                        null
                    }
                    if (pkNotice != null && style[0].asInt == 11) {
                        return RoomMsgResult(
                            cacheMsg.isGlobal, cacheMsg.seq,
                            RoomMsgType.PkNotice, pkNotice
                        )
                    }
                }
                // Refresh types like this one call managers directly from roomCoreDispatcher and
                // fall through to null.
                RoomMsgType.RefreshPKInfo.type -> {
                    mView?.getPkManage()?.refreshPresenter()
                }
                RoomMsgType.PkInviteStatusNotice.type -> { //邀请其他房间pk的消息类型
                    val style = content["style"].asJsonArray
                    val pkNotice = if (mRoomInfo.ownerId == UserInfoManager.getIdentity() && style != null && !style.isEmpty) {
                        GsonUtil.fromJson(data, PkInviteStatusMsg::class.java)
                    } else {
                        null
                    }
                    // Invite status follows the same owner-only rule, but needs 10 as the first
                    // style entry.
                    if (pkNotice != null && style[0].asInt == 10) {
                        return RoomMsgResult(
                            cacheMsg.isGlobal, cacheMsg.seq,
                            RoomMsgType.PkInviteStatusNotice, pkNotice
                        )
                    }
                }
                RoomMsgType.RefreshKaraokeQueue.type -> {
                    mView?.getKaraokeManage()?.onReset()
                }
                RoomMsgType.TopNotice.type -> {
                    val style = content["style"].asJsonArray
                    val topNotice = if (style == null) {
                        null
                    } else {
                        GsonUtil.fromJson(data, TopNoticeMsg::class.java)
                    }
                    // A top notice needs content and a receiver list that contains this user.
                    // Unlike admin notices, a notice without a receiver list is dropped.
                    if (topNotice != null && !topNotice.content.isNullOrEmpty() && topNotice.receiverIds?.contains(UserInfoManager.getIdentity()) == true) {
                        return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.TopNotice, topNotice, style)
                    }
                }
                RoomMsgType.KaraokeSingerScore.type -> {
                    return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.KaraokeSingerScore, GsonUtil.fromJson(data, KaraokeScoreMsg::class.java))
                }
                RoomMsgType.KaraokeQueueGotCanceled.type -> {
                    return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.KaraokeQueueGotCanceled)
                }
                RoomMsgType.KaraokeSingerRemoved.type -> {
                    return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.KaraokeSingerRemoved)
                }
                RoomMsgType.PkWinNotice.type -> { //PK胜利消息
                    return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.PkWinNotice, GsonUtil.fromJson(data, PkWinNoticeMsg::class.java))
                }
                RoomMsgType.BonusPkRewardedNotice.type -> { //PK奖励消息
                    return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.PkWinNotice, GsonUtil.fromJson(data, BonusPkRewardedMsg::class.java))
                }
                // Shown once: the first such message sets the SpHelper flag and returns a result,
                // and later ones return null.
                RoomMsgType.RelationInteract.type -> { //角色互动通知
                    val sp = SpHelper
                    if (!sp.isShowedRelationInteractTip()) {
                        sp.markShowedRelationInteractTip()
                        return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.RelationInteract)
                    }
                    return null
                }
                // Gift panel props are cleared during parsing, and no result is produced.
                RoomMsgType.RefreshGiftPanel.type -> { //刷新动态礼物面板
                    RoomHelper.clearProps()
                }
                RoomMsgType.RefreshAdData.type -> { //刷新横幅广告数据
                    mView?.getAdManage()?.saveAdData(1)
                }
                RoomMsgType.Card.type -> { // 迷你卡片
                    return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.Card, GsonUtil.fromJson(data, MiniCardMsg::class.java))
                }
                RoomMsgType.GeneralNotice.type -> {// 通用通知
                    return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.GeneralNotice, GsonUtil.fromJson(data, GeneralNoticeMsg::class.java))
                }
                RoomMsgType.RefreshMiniGameInfo.type -> {
                    mView?.getMiniGameManage()?.onRefresh()
                }
                /** 处理空间返回抽奖入口状态 */
                RoomMsgType.SpaceLotteryEnterAdventureStatus.type -> {
                    // The raw data string goes to the Flutter service when one exists, and the
                    // lottery entrance reloads. The status is returned for the top broadcast and
                    // the message list.
                    flutterDataService?.onAdventureStatusChanged(data)
                    refreshLotteryEntrance(null)
                    val lotteryEnter = GsonUtil.fromJson(data, SpaceLotteryStatusMsg::class.java)
                    if (BlackListHelper.isBlocked(lotteryEnter?.identity)) {
                        lotteryEnter?.resetToDefault()
                    }
                    return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.SpaceLotteryEnterAdventureStatus, lotteryEnter, priority = priority)
                }
                /** 灰度入口状态 */
                RoomMsgType.SpaceLotteryEnterGrayStatus.type,
                RoomMsgType.SpaceLotteryQuitGrayStatus.type -> {
                    // Both gray status types tell the Flutter service whether this was the enter
                    // type, then reload the lottery entrance.
                    flutterDataService?.onGrayStatusChanged(type == RoomMsgType.SpaceLotteryEnterGrayStatus.type, data)
                    refreshLotteryEntrance(null)
                }
                RoomMsgType.NobleAntiKick.type -> {
                    return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.NobleAntiKick)
                }
                //红包雨结束
                RoomMsgType.RedPacketRainEnd.type -> {
                    // The pending rain id is read from rain_id and is null when absent.
                    val rainId = dataJson?.get("rain_id")
                    mView?.getRedPacketRainManage()?.setPendingRainId(rainId?.asString)
                }
                //运营消息公屏
                RoomMsgType.OperationBarrage.type -> {
                    // Operation barrages become ordinary Barrage results, with the content picked
                    // by language code.
                    val operationMsg = GsonUtil.fromJson(data, OperationBarrageMsg::class.java) ?: return null
                    val b = BarrageMsg(operationMsg.barrageType, operationMsg.getContent(AppLangHelper.getLangCode()), sender = operationMsg.sender)
                    b.sender.avatarBox?.picFirst = true
                    if (BlackListHelper.isBlocked(b.sender.identityValue)) {
                        b.sender.applyDefaultDisplay()
                    }
                    return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.Barrage, b)
                }
                RoomMsgType.FamilyUpgrade.type -> {//家族升级
                    val familyUpgrade= GsonUtil.fromJson(data, FamilyUpgradeMsg::class.java)?:return null
                    return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.FamilyUpgrade, familyUpgrade)
                }
                RoomMsgType.NewActivityNotice.type -> {
                    // roomIds null means every room; otherwise this room must be listed, or the
                    // activity becomes null. The text falls back from the app language to en, then
                    // to an empty string.
                    val activity = GsonUtil.fromJson(data, NewActivityNoticeMsg::class.java)?.takeIf {
                        // 1) urls 为空：认为全局可见
                        when {
                            it.roomIds == null -> true
                            // 2) 否则列表中需包含当前房间ID
                            else -> it.roomIds.contains(mRoomInfo.roomId)
                        }
                    }?.run {
                        // 3) 语言&URL 优先级
                        val text = this.content[AppLangHelper.getLangCode()]
                            ?: this.content["en"]
                            ?: ""
                            val url = urls?.androidJumpUrl
                        NoticeBarData(
                            text = text,
                            jumpUrl = url,
                            iconPic = R.mipmap.btn_time_roll_activity,
                            isShowGo = isShowGo()
                        )
                    }
                    return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.NewActivityNotice, activity)
                }
                RoomMsgType.FamilyActivityContributeNotice.type -> {
                    val familyContribute = GsonUtil.fromJson(data, FamilyContributeMsg::class.java)?: return null
                    // The content and hot strings are picked by app language; toSet drops duplicate
                    // strings.
                    val lang = AppLangHelper.getAppLanguage()
                    // Badge fields default to empty strings when badge is null, and the family
                    // level is turned into a string.
                    val contributeData = FamilyContributeData(
                        familyAvatar = familyContribute.familyAvatar,
                        familyName = familyContribute.familyName,
                        content = familyContribute.contentInfo.getTextByLang(lang) ?: "",
                        hotContentSet = familyContribute.langStrList.getListByLang(lang)?.toSet(),
                        barrageBg = familyContribute.barrageBg,
                        familyLevel = familyContribute.familyLevel.toString(),
                        familyBadgeIcon = familyContribute.badge?.badgeIconPic ?: "",
                        familyBadgeBg = familyContribute.badge?.badgeBgPic ?: "",
                        familyBadgeName = familyContribute.badge?.badgeText ?: "",
                        familyBadgeNameColor = familyContribute.badge?.badgeTextColor,
                    )
                    return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.FamilyActivityContributeNotice, contributeData)
                }
                RoomMsgType.NewMemberChange.type -> { //新成员变动
                    val newMember = GsonUtil.fromJson(data, NewMemberChangeMsg::class.java)
                    return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.NewMemberChange, newMember)
                }
                // The position emoticon goes to PosEmoticonManager during parsing. The result
                // carries only its url, as the String that handleParsedMsg checks for.
                RoomMsgType.InteractPosEmoticons.type -> { //麦位表情
                    val posEmoticons = GsonUtil.fromJson(data, PosEmoticonMsg::class.java)
                    if (posEmoticons != null) {
                        PosEmoticonManager.handle(posEmoticons)
                        return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.InteractPosEmoticons, posEmoticons.url)
                    }
                }
                RoomMsgType.MysticAppear.type -> { //全员惊喜神秘用户出现
                    val mysticAppear = GsonUtil.fromJson(data, RoomMysticAppearMsg::class.java) ?: return null
                    return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.MysticAppear, mysticAppear)
                }
                // A mystic join becomes an entrance card of type 3 with its single resource.
                RoomMsgType.MysticJoin.type -> { //神秘用户入场通知
                    val mysticJoin = GsonUtil.fromJson(data, MysticJoinMsg::class.java) ?: return null
                    val mysticJoinData = EntranceCardData(
                        cardType = 3,
                        resId = mysticJoin.resId,
                        resName = mysticJoin.name,
                        resPic = "",
                        resourceList = listOf(mysticJoin.resource)
                    )
                    return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.MysticJoin, mysticJoinData)
                }
                // A blocked broadcast user is reset, and a failed mapping falls through to null.
                RoomMsgType.RoomCommonBroadcast.type -> { //通用房间播报消息
                    val roomCommonBroadcastMsg = GsonUtil.fromJson(data, RoomCommonBroadcastMsg::class.java)
                    val aliasIdentity = roomCommonBroadcastMsg?.user?.identity
                    if (BlackListHelper.isBlocked(aliasIdentity) && roomCommonBroadcastMsg != null) {
                        roomCommonBroadcastMsg.user?.resetToDefault()
                    }
                    if (roomCommonBroadcastMsg != null) {
                        return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.RoomCommonBroadcast, roomCommonBroadcastMsg, priority = priority)
                    }
                }
                RoomMsgType.RoomCommonActivityWithBubbleMsg.type -> { //背景+气泡消息
                    val normalActivityMsg = GsonUtil.fromJson(data, RoomBubbleActivityMsg::class.java)
                    return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.RoomCommonActivityWithBubbleMsg, normalActivityMsg)
                }
                RoomMsgType.RoomPetRemindMsg.type -> { // 宠物公屏提醒
                    val petRemind = GsonUtil.fromJson(data, RoomPetRemindData::class.java)
                    return RoomMsgResult(
                        cacheMsg.isGlobal,
                        cacheMsg.seq,
                        RoomMsgType.RoomPetRemindMsg,
                        petRemind
                    )
                }
                // The user and the related user are each reset when blocked.
                RoomMsgType.RoomBroadcastStyleBarrage.type -> {//广播样式弹幕
                    val style = GsonUtil.fromJson(data, BroadcastStyleBarrageMsg::class.java)
                    val identity=style?.user?.identity
                    if (BlackListHelper.isBlocked(identity) && style!=null){
                        style.user?.resetToDefault()
                    }
                    val i = style?.relatedUser?.identity
                    if (BlackListHelper.isBlocked(i) && style!=null){
                        style.relatedUser?.resetToDefault()
                    }
                    return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.RoomBroadcastStyleBarrage, style)
                }
                RoomMsgType.RoomCommonToast.type -> { // 通用toast
                    val toast = GsonUtil.fromJson(data, RoomCommonToastMsg::class.java)
                    return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.RoomCommonToast, toast)
                }
                // Convene messages from this same room are dropped.
                RoomMsgType.CaldeRiaConvene.type -> { // 自研游戏召集，本房间的不处理
                    val selfGame = GsonUtil.fromJson(data, SelfGameConveneMsg::class.java)
                    if (selfGame?.roomId == mRoomInfo.roomId) {
                        return null
                    }
                    return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.CaldeRiaConvene, selfGame)
                }
                RoomMsgType.CaldeRiaBroadcast.type -> {
                    val selfGame = GsonUtil.fromJson(data, SelfGameBroadcastMsg::class.java)
                    return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.CaldeRiaBroadcast, selfGame)
                }

            }
        }
        // Reached by branches that only had side effects or failed their checks, and by unknown
        // types.
        return null
    }

    /**
     * Gives contract users the shared single-thread dispatcher.
     */
    override fun getRoomCoreDispatcher()= roomCoreDispatcher

    /**
     * Forces a fresh ad fetch through the view's ad manager; it is called from init and on a
     * permission change.
     */
    private fun refreshAd() {
        mView?.run {
            getAdManage().fetchAdData(AdRefreshType.FORCE)
        }
    }

    /**
     * Timestamps serve as event ids: every call changes the value and the tick only compares, so
     * many calls between two ticks lead to one refresh.
     */
    private fun refreshJoinRoomData() {
        mRefreshJoinRoomEventId = System.currentTimeMillis()
    }

    private fun refreshMemberData() {
        mRefreshMemberEventId = System.currentTimeMillis()
    }

    /**
     * 请求刷新成员列表
     */
    fun requestMemberList() = refreshMemberData()

    private fun refreshMiniGames() {
        doOnCoroutine { refreshMiniGamesCoroutine() }
    }

    /**
     * Calls the top-level refreshRoomConfig in this package, not this member.
     */
    private fun refreshRoomConfig() {
        doOnCoroutine { com.solvotec.room.core.refreshRoomConfig() }
    }

    /**
     * Periodic refreshes pass null here, so they never settle an event.
     */
    private fun updateOldRefreshEventId(refreshRoomEventId: Long?) {
        if (refreshRoomEventId == null) {
            return
        }
        LogHelper.logInfo(
            TAG,
            "updateOldRefreshEventId old $mOldRefreshRoomEventId new $refreshRoomEventId"
        )
        mOldRefreshRoomEventId = refreshRoomEventId
    }

    /**
     * Fills in member aliases, screen sharing and new interaction flags, then shows the room info.
     */
    private fun updateRoomInfo(
        roomInfo: RoomInfo?,
        newInteractIdSet: CopyOnWriteArraySet<String>? = null
    ) {
        val identityList = mutableListOf<String>()
        roomInfo?.videoInteractList?.forEach {
            identityList.add(it.identityValue)
        }
        roomInfo?.voiceInteractList?.forEach {
            it.avatarBox?.svgaFirst = true
            identityList.add(it.identityValue)
        }
        // One batched alias lookup covers both video and voice members; a null map leaves the
        // aliases null.
        val aliasMap = UserAliasHelper.getAliases(identityList)

        roomInfo?.videoInteractList?.forEach {
            it.localAlias = aliasMap?.get(it.identityValue)
            it.isScreenSharing = it.identityValue == roomInfo.screenSharingUserId
            LogHelper.logWarn("RoomCorePresenter", "roomMember.isScreenSharing ${it.isScreenSharing}")
        }
        val interactIdSet: MutableSet<String> = mutableSetOf<String>()
        roomInfo?.voiceInteractList?.forEach {
            interactIdSet.add(it.identityValue)
            it.localAlias = aliasMap?.get(it.identityValue)
            it.isScreenSharing = it.identityValue == roomInfo.screenSharingUserId
            // Voice members named in newInteractIdSet get the noble exhibit and speaking titles
            // turned on.
            if (newInteractIdSet?.contains(it.identityValue) == true) {
                it.showNobleExhibit = true
                it.showSpeakingTitles = true
            }
        }
        // Emoticons are kept only for identities that currently hold voice seats.
        RoomVoiceInteractPosEmoticonsHelper.keepEmoticons(interactIdSet)
        interactIdSet.clear()
        // mNetInteractIdSet is emptied whichever set was passed, including none.
        mNetInteractIdSet.clear()
        // Null room info stops here after the sets are cleared, and nothing is shown.
        if (roomInfo == null) {
            return
        }
        roomInfo.refreshOwnerSpeakingFlag()
        mView?.showRoomInfo(roomInfo)
        // Runs after the info is shown, using this copy's room id and config.
        checkMiniGameLoad(roomInfo.roomId, roomInfo.miniGameJoinConfig)
    }

    override fun addToNetInteractSet(identity: String?) {
        mNetInteractIdSet.add(identity)
    }

    /**
     * An empty token does nothing. On success, the token is stored as rainId before the result is
     * shown; a failure shows the error message.
     */
    override fun checkRedPacketResult(goodLuckToken: String?) {
        if (goodLuckToken.isNullOrEmpty()) {
            return
        }
        doOnCoroutine {
            showLoading()
            val redPacketRainResult = NetData.Room.getRainResult(goodLuckToken)
            hidLoading()

            if (redPacketRainResult is ApiResult.Failure) {
                showToast(redPacketRainResult.exception.message)
                return@doOnCoroutine
            }
            val rainResult = redPacketRainResult.data
            rainResult.rainId = goodLuckToken
            mView?.getRedPacketRainManage()?.showResult(rainResult)
        }
    }

    /**
     * Runs once: it unregisters the send, official and room listeners, clears the prop download
     * callbacks, cancels the tick job and empties the queue. detachView calls it before the base
     * detach.
     */
    override fun closeRoom() {
        LogHelper.logInfo(TAG, "closeRoom mRoomInfo ${mRoomInfo.roomId} closed $mClosed")
        if (mClosed) {
            return
        }
        mClosed = true
        MsgListenerManager.removeSendListener(mMsgSenderListener)
        RoomPropResHelper.clearDownloadCallbacks()
        MsgListenerManager.removeOfficialMsgListener(mOfficialMsgListener)
        mRoomMsgListener?.run {
            MsgListenerManager.removeAVChatRoomListener(this)
        }
        mRoomRefreshJob?.cancel()
        mRoomRefreshJob = null
        mCacheMsgQueue.clear()
    }

    /**
     * Needs both a room id and a stored screen-share token; the result of the close request is not
     * used.
     */
    fun closeScreenShare(roomId: String?) {
        if (roomId.isNullOrEmpty()) {
            return
        }
        val token = RoomHelper.getScreenShareToken()
        if (token.isNullOrEmpty()) {
            return
        }
        doOnCoroutine {
            NetData.Room.closeScreenShare(roomId, token)
        }
    }

    override fun detachView() {
        LogHelper.logInfo(TAG, "detachView")
        closeRoom()
        super.detachView()
    }

    /**
     * Only a successful follow hides the follow button.
     */
    override fun followOwner(ownerId: String?) {
        if (ownerId.isNullOrEmpty()) {
            return
        }
        doOnCoroutine {
            val result = NetData.User.followUser(ownerId)
            if (result is ApiResult.Success) {
                mView?.getRedPacketRainManage()?.setFollowBtnGone(true)
            }
        }
    }

    override fun getDiscountPackageData() {
        if (SpHelper.isTeenMode()) return
        doOnCoroutine {
            NetData.Vip.getDiscountPackage()
        }
    }

    /**
     * A failure shows a short toast; a success opens face auth only when a url came back.
     */
    override fun getFaceIdAuthInfo() {
        doOnCoroutine {
            showLoading()
            val result = NetData.User.getRealnameFaceRecognition()
            hidLoading()
            if (result is ApiResult.Failure) {
                ToastHelper.showShort(result.exception.message)
                return@doOnCoroutine
            }
            val faceIdAuthInfo = result.data
            val url = faceIdAuthInfo.urlValue
            if (!url.isNullOrEmpty()) {
                mView?.toFaceIdAuth(url)
            }
        }
    }

    /**
     * Must be the first call, because it sets mRoomInfo and starts everything that reads it. From
     * the floating window, config reloads only when the seat types are absent, and history comes
     * from the cached list. The send listener is added last.
     */
    override fun init(
        roomInfo: RoomInfo,
        fromCreate: Boolean,
        fromFloat: Boolean
    ) {
        // A join time of 0 lets every global message pass the new-user filter.
        mJoinTime = if (fromFloat) 0L else System.currentTimeMillis()
        RoomMiniGameHelper.resetStatus()
        RoomVoiceInteractPosEmoticonsHelper.clearEmoticons()
        mRoomInfo = roomInfo
        // Decoration and display run in a coroutine, so the tick job may start before the first
        // showRoomInfo.
        doOnCoroutine {
            updateRoomInfo(roomInfo, mNetInteractIdSet)
        }
        initRoomIm()
        // Each tick runs in this order: speaking report, queued messages, room info, members,
        // joins, red packet countdown and the two guides, then play-specific work, then the
        // display queues and the speaker set.
        mRoomRefreshJob = startIntervalOperate(1000) {
            checkSpeaking()
            checkCacheMsg()
            checkRoomInfoRefresh()
            checkRoomMemberRefresh()
            checkMemberJoinRoomRefresh()
            mView?.getRedPacketRainManage()?.checkCountdown()
            checkJoinInteractGuide()
            checkFollowGuide()

            // Play 0 stops the PK round animation and play 3 checks the karaoke queue. Any other value
            // resumes the mini game, but only when isMiniGameOnly is set.
            if (mRoomInfo.play != 0) {
                if (mRoomInfo.play != 3) {
                    if (mRoomInfo.isOwnerMysticMiniGameOnly()) {
                        mView?.getMiniGameManage()?.onResume()
                    }
                } else mView?.getKaraokeManage()?.onPause()
            } else mView?.getPkManage()?.stopRoundAnim()

            // Each queue manager is asked to show its next item when it is idle.
            mView?.getFamilyUpgradeManage()?.showNextIfIdle()
            mView?.getMysticAppearManager()?.tryShowNext()
            mView?.getTopBroadcastManage()?.checkCacheBroadcast()
            mView?.getTopBroadcastManage()?.playNextBroadcast()
            mView?.getAnimPlayManage()?.playNextAnim()
            mView?.getAnimPlayManage()?.resetAdmissionAnim()
            mView?.getAdmissionNoticeManage()?.checkCacheNotice()
            mView?.getAdmissionNoticeManage()?.doPlayCheck()
            checkSpeakingUidQueue()
        }
        // Config reloads on a fresh entry, or from the floating window when RoomHelper has no seat
        // type list.
        if (!fromFloat || RoomHelper.getSeatTypeList() == null) {
            refreshRoomConfig()
        }
        // Mini games are refreshed only for a room that was just created.
        if (fromCreate) {
            refreshMiniGames()
        }
        initOwnerFollowStatus(roomInfo.ownerId ?: "")
        mView?.refreshFreeBarrageCount()
        refreshAd()
        // Messages from the RoomHelper listener are queued as global.
        RoomHelper.init(object : NewMsgListener {
            override fun onNewMsg(msg: V2TIMMessage) { handleMsg(msg, true) }
        })
        mView?.getRedPacketRainManage()?.updateRedPacketRainDetail(roomInfo.redPacketRainId)

        refreshDiscountPackageEntrance(fromFloat)
        loadHistoryMsg(mRoomInfo.roomId, fromFloat)
        checkFreeBarrageCount(false)
        initGameEntrance()

        initNewJoinMemberData(mRoomInfo.roomId)

        MsgListenerManager.addSendListener(mMsgSenderListener)
    }

    /**
     * Super admins get a toast and no request is made. The view shows the chosen seat at once and
     * is reverted when an apply fails. In play 4 the seat index is sent one-based and stored for
     * the confirm, so index 2 is sent and stored as 3.
     */
    override fun interactApplyManage(isApply: Boolean, flag: Boolean?, applyIndex: Int?) {
        /** 超管无权进行此操作 */
        if (UserInfoManager.isAdmin()) {
            showToast("超管不允许进行此操作")
            return
        }
        val isSpecialPlay = mRoomInfo.play == 4
        mView?.applyInteractStatusChange(if (isApply) applyIndex else null)
        doOnCoroutine {
            showLoading()
            val roomId = mRoomInfo.roomId
            val res = if (isSpecialPlay) {
                NetData.Room.applyInteract(roomId, isApply, flag, applyIndex?.plus(1))
            } else {
                NetData.Room.applyInteract(roomId, isApply, flag)
            }
            hidLoading()

            if (res is ApiResult.Failure) {
                if (isApply) {
                    mView?.applyInteractStatusChange(null)
                }
                showToast(res.error.message)
                // After the error toast, 16001 opens the VIP purchase page with source 33 and
                // 18005 asks for face auth.
                if (res.error.code == 16001) {
                    RouterHelper.openBuyVip(ActivityUtils.getTopActivity(), "33")
                } else if (res.error.code == 18005) {
                    mView?.showFaceIdAuthDialog()
                }
                return@doOnCoroutine
            }
            if (isApply) {
                if (isSpecialPlay) {
                    mApplyIndex = applyIndex?.plus(1)
                }
                // Only a successful apply opens the 5000 ms auto-confirm window checked in
                // handleInteractApplyAgreedMsg.
                mApplyInteractTime = System.currentTimeMillis()
            }
            mView?.interactApplyManageSuccess(isApply, mRoomInfo.user?.isPrivileged() == true)
        }
    }

    /**
     * 邀请互动内麦提示
     */
    override fun inviteInteract(userId: String) {
        // The invite is reported before the request. A failure shows its message when non-empty,
        // and a success shows a fixed string resource.
        EventReporter.reportRoomInsideInviteToMic("对话框消息")
        doOnCoroutine {
            val result = NetData.Room.inviteInteract(mRoomInfo.roomId, userId)
            if (result is ApiResult.Failure) {
                val message = result.exception.message
                if (!message.isNullOrEmpty()) {
                    mView?.showCustomToast(message)
                }
            } else {
                mView?.showCustomToast(getString(2131887008), false)
            }
        }
    }

    /**
     * 踢出成员
     */
    override fun kickOut(roomId: String?, identity: String?) {
        if (roomId.isNullOrEmpty() || identity.isNullOrEmpty()) {
            return
        }
        EventReporter.reportRoomKickWindowKick()

        showLoading()
        doOnCoroutine { kickOutCoroutine(roomId, identity) }
    }

    /**
     * From the floating window the cached list is reused, and each text message still marked as
     * translating is reset to its initial status first.
     */
    override fun loadHistoryMsg(roomId: String, fromFloat: Boolean) {
        if (fromFloat) {
            RoomHelper.getRoomMsgList().let {
                it.forEach { if (it is MsgUIState.TextMsg && it.isTranslating()) it.setStatusInitial() }
                LogHelper.logInfo(TAG, "loadHistoryMsg history size ${it.size}")
                mView?.getUIMsgListManage()?.refreshMsgList(it)
            }
        } else {
            runOnCoroutine { loadHistoryMsgCoroutine(roomId) }
        }
    }

    override fun loadMiniGame(roomId: String, gameId: String?) {
        if (gameId.isNullOrEmpty()) {
            return
        }

        doOnCoroutine {
            showLoading()
            val result = NetData.Room.loadGame(gameId, roomId)
            hidLoading()
            when (result) {
                is ApiResult.Failure -> {
                    val errorCode = result.exception.errorCode
                    val errorMsg = result.exception.message

                    // 14010 shows its message in a dialog instead of a toast. 16000 and 16003 open
                    // the consumer dialog after the toast. A success forces a room info refresh.
                    if (errorCode != 14010) {
                        showToast(result.exception.message)
                    }

                    when (result.exception.errorCode) {
                        16000, 16003 -> {
                            mView?.showBecomeConsumerLoadMiniGameDialog(false)
                        }

                        14010 -> {
                            NoticeDialogUtil(ActivityUtils.getTopActivity()).createDialog(
                                CommonNoticeDialogParams(
                                    content = errorMsg,
                                    showNegativeBtn = false
                                )
                            ).show()
                        }
                    }
                }

                else -> {
                    refreshRoomInfo(true)
                }
            }
        }

    }

    /**
     * 修改麦克风状态（开关）
     */
    override fun mikeStatusChange(roomId: String?, status: Boolean) {
        if (roomId.isNullOrEmpty()) {
            return
        }

        doOnCoroutine {
            showLoading()
            // The arguments are an empty second value and false, with status last. A success
            // forces a room info refresh and reports the mute state as the inverse of status.
            val result = NetData.Room.bindMikeOrCamera(roomId, "", false, status)
            hidLoading()
            when (result) {
                is ApiResult.Failure -> {
                    EventReporter.reportRoomMicSettingsMute(
                        !status, "麦克风开启失败：${result.exception.message}"
                    )
                    showToast(result.exception.message)
                }

                else -> {
                    refreshRoomInfo(true)
                    EventReporter.reportRoomMicSettingsMute(!status, "成功")
                    showToast(2131886577)
                }
            }
        }
    }

    /** A touch in the room is activity: the next room refresh sends recent_active, so the server keeps the user from its idle clear-out. */
    fun resetCleanTimer() = refreshActiveStatus()

    /**
     * Every call marks activity for the next room request. A speaking report sets the start the
     * first time and moves the end on each later report; a non-speaking report changes neither.
     * Example: reports at 10000 and 15500 give start 10000 and end 15500.
     */
    override fun refreshActiveStatus(speaking: Boolean) {
        mRecentActive = true
        if (speaking) {
            if (mSpeakingStartTime == null) {
                mSpeakingStartTime = System.currentTimeMillis()
                //记录开始说话时间
            } else {
                mSpeakingEndTime = System.currentTimeMillis()
                //记录结束时间
            }
        }
    }

    /**
     * 刷新限时优惠卡片入口
     */
    fun refreshDiscountPackageEntrance(fromFloat: Boolean) {
        // Teen mode skips the discount entrance.
        if (SpHelper.isTeenMode()) {
            return
        }
        doOnCoroutine {
            refreshDiscountPackageEntranceCoroutine(fromFloat)
        }
    }

    /**
     * 刷新抽奖入口
     */
    override fun refreshLotteryEntrance(lotteryType: Int?) {
        // The coroutine receives true together with the type when a type is given, and false with
        // null otherwise.
        if (SpHelper.isTeenMode()) {
            LogHelper.logWarn(TAG, "refreshLotteryEntrance not support in teen mode")
            return
        }
        doOnCoroutine {
            refreshLotteryEntranceCoroutine(lotteryType != null, lotteryType)
        }
    }

    /**
     * Every call stamps a new event id. A non-forced call leaves the fetch to
     * checkRoomInfoRefresh, which fetches once more than 3000 ms have passed since the last
     * request. A forced call fetches at once with this id.
     */
    override fun refreshRoomInfo(force: Boolean) {
        mRefreshRoomEventId = System.currentTimeMillis()
        LogHelper.logWarn(TAG, "refresh room info force $force event $mRefreshRoomEventId")
        if (!force) {
            // 非强制刷新不做处理
            return
        }
        doOnCoroutine {
            getRoomInfo(mRefreshRoomEventId)
        }
    }

    /**
     * Sends an apply request with isApply and flag both false; the result is not used.
     */
    override fun rejectInteract() {
        doOnCoroutine {
            NetData.Room.applyInteract(
                mRoomInfo.roomId,
                isApply = false,
                flag = false
            )
        }
    }

    /**
     * RoomHelper's listener is removed on every call, but the room listener only when its group
     * matches roomId.
     */
    override fun removeImListener(roomId: String) {
        RoomHelper.removeImListener()
        val listener = mRoomMsgListener
        if (listener != null && listener.groupId == roomId) {
            MsgListenerManager.removeAVChatRoomListener(listener)
            mRoomMsgListener = null
        }
    }

    /**
     * Takes one of three paths: advanced barrage, mysterious identity, or plain text through IM.
     * The plain path builds a RoomTextMsg from the room user, falling back to UserInfoManager
     * values, and sends it to the room group.
     */
    override fun sendMsg(text: String, isAdvancedBarrage: Boolean?) {
        if (!this::mRoomInfo.isInitialized) return
        // 高级弹幕
        if (isAdvancedBarrage != null) {
            // The badge count is adjusted and the view's free-barrage count is refreshed before
            // the send starts, whatever its outcome.
            AppMemoryCache.adjustBadgeCount(false)
            mView?.refreshFreeBarrageCount()
            doOnCoroutine { sendMsg(text, isAdvancedBarrage, this@RoomCorePresenter) }
            return
        }
        // 神秘人身份发消息
        mRoomInfo.user?.takeIf {
            // Users with mysterious access send through the server API instead of IM; only
            // failures show a toast.
            it.hasMysteriousAccess()
        }?.also { _ ->
            doOnCoroutine {
                val result = NetData.Room
                    .sendMysteriousRoomMsg(mRoomInfo.roomId, text)
                if (result is ApiResult.Failure) {
                    showToast(result.exception.message.orEmpty())
                }
            }
            return
        }

        //使用默认userInfo发消息
        val nickName = mRoomInfo.user?.nickName ?: UserInfoManager.getIdentity()

        //构建发送实体
        var extraInfo = RoomMember(
            UserInfoManager.getIdentity(), nickName = nickName,
            headUrl = mRoomInfo.user?.headUrlValue.orEmpty()
        )

        // Country uses the room user's value first, then the account's inCountry.
        val country = mRoomInfo.user?.country ?: UserInfoManager.userInfo?.inCountry

        with(extraInfo) {
            inCountry = country
            isVip = mRoomInfo.user?.vipLevel ?: UserInfoManager.accountStatus
            nobleLevel = mRoomInfo.user?.nobleLevel ?: 0
            // A copy, so the room's own avatarBox stays unchanged.
            avatarBox = mRoomInfo.user?.avatarBox?.copy()
            familyBadgeInfo = mRoomInfo.user?.familyBadge
            medalsList = mRoomInfo.user?.medalsListValue
        }

        val data = RoomTextMsg(content = text, sender = extraInfo)
        val j = JsonObject()

        // type is stored as a number and data as a nested object, the same shape parseCacheMsg
        // reads for Text.
        j.addProperty("type", RoomMsgType.Text.type)
        j.add("data", JsonParser.parseString(JsonHelper.toJson(data)))
        MsgManager.sendGroupCustomMsg(mRoomInfo.roomId, j.toString())
    }

    /**
     * Loading starts before the coroutine that moves to the target room.
     */
    override fun toTargetRoom(roomId: String, source: String) {
        showLoading()
        doOnCoroutine { toTargetRoom(this@RoomCorePresenter, roomId, source) }
    }

    /**
     * Every report, speaking or not, puts the uid into mSpeakingUidQueue. Reports for this user's
     * own uid also update activity and the speaking times. With no room user, the own-uid fallback
     * is 0.
     */
    override fun updateRoomMemberSpeaking(uid: Int, userSpeaking: Boolean) {
        // uid 为 0 时表示当前用户自己
        val targetUid = if (uid == 0) mRoomInfo.user?.uid ?: 0 else uid

        mRoomInfo.user?.let {
            if (targetUid == it.uid) {
                refreshActiveStatus(userSpeaking)
            }
        }
        mSpeakingUidQueue.offer(targetUid)
    }
}
