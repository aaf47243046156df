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
import util.getString
import viewmodel.AppImViewModel

class RoomCorePresenter : BasePresenterImp<RoomContract.RoomViewContract>(), RoomContract.RoomPresenterContract {

    companion object {
        const val TAG = "RoomCorePresenter"
        const val REQ_CODE_DISCOUNT = 10003
        const val ROOM_MSG_SEND_FAILURE_CODE = 10120
        /**
         * One thread shared by every presenter, so cached messages are parsed one batch at a time
         * and never in parallel.
         */
        val roomCoreDispatcher: CoroutineDispatcher by lazy { Executors.newSingleThreadExecutor().asCoroutineDispatcher() }
    }

    internal lateinit var mRoomInfo: RoomInfo

    private var mClosed = false
    internal var mFollowedOwner = true

    private var mSpeakingStartTime: Long? = null
    private var mSpeakingEndTime: Long? = null
    private val mSpeakingUidQueue = ConcurrentLinkedQueue<Int>()
    private var mJoinTime: Long = 0
    private var mRecentActive = false
    private var mRefreshJoinRoomEventId: Long = 0
    private var mOldRefreshMemberEventId: Long = 0
    private var sRefreshRoomInfoEventId: Long = 0
    private var mRefreshMemberEventId: Long = 0
    private var mOldRefreshRoomEventId: Long? = null
    private var mRefreshRoomEventId: Long = 0
    private var mRoomInfoRefreshTime: Long = 0
    private val mInitialTime = System.currentTimeMillis()
    private var mApplyIndex: Int? = null
    private var mApplyInteractTime: Long = 0
    internal var mJoinImGroupRetryCount = 0
    private var mRoomRefreshJob: Job? = null
    private var mRoomMsgListener: GroupMessageListener? = null
    private var mSpaceLotteryAdventureEndTimeJob: Job? = null

    internal var mCacheMsgQueue = ConcurrentLinkedQueue<RoomCacheMsg>()

    private val mMsgSenderListener = object : SendMsgListener() {
        override fun onSendFinished(messageCode: Int, message: String?) {
            if (message == null) {
                return
            }
            // A toast appears only for this failure code. A null message is ignored for every
            // code.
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

    private val mOfficialMsgListener = object :NewMessageListener() {
        override fun onNewMsg(msg: CustomMsg) {
            // A noble level change forces a refetch even when a count is already cached.
            if (msg.typeValue == MsgType.NobleLevelChange.value) {
                checkFreeBarrageCount(true)
            }
        }

    }

    internal val mMsgUIStateCreator: RoomMsgUIStateCreator by lazy(LazyThreadSafetyMode.NONE) { RoomMsgUIStateCreator() }
    private fun checkCacheMsg() {
        if (mCacheMsgQueue.peek() == null) {
            return
        }
        doOnCoroutine {
            val result: List<RoomParsedMsg> = withContext(roomCoreDispatcher) {
                var roomCacheMsg: RoomCacheMsg? = null
                val resultList = LinkedList<RoomParsedMsg>()
                // Drains until the queue is empty, so messages queued while this loop runs are
                // taken in the same batch.
                while (mCacheMsgQueue.poll().also { roomCacheMsg = it } != null) {
                    // A null entry or an element type other than text or custom falls to null and
                    // is dropped.
                    val type = roomCacheMsg?.v2TIMElemType ?: -1
                    val resultMsg: RoomParsedMsg? = when (type) {
                        V2TIMElem.V2TIM_ELEM_TYPE_TEXT -> {
                            roomCacheMsg?.parseTextMsg()
                        }
                        V2TIMElem.V2TIM_ELEM_TYPE_CUSTOM -> {
                            roomCacheMsg?.parseCustomMsg()
                        }
                        else -> {
                            // do nothing
                            null
                        }
                    }
                    resultMsg?.let {
                        resultList.add(it)
                    }
                }
                resultList
            }
            result.forEach {
                // Each parsed message is handled on its own, so one that throws is logged and the
                // rest still run.
                val result = kotlin.runCatching {
                    handleParsedMsg(it)
                }
                if (result.isFailure) {
                    LogHelper.logInfo(TAG, "handleParsedMsgResult error ${result.exceptionOrNull()?.message}")
                }
            }
        }
    }

    private var mNetInteractIdSet = CopyOnWriteArraySet<String>()

    //是否是新用户
    private val isNewUser: Boolean = UserInfoManager.isUserInfoFresh

    private val flutterDataService: FlutterDataService by lazy(LazyThreadSafetyMode.NONE) {
        ServiceManager.getService(FlutterDataService::class.java)
    }

    private val mConvDataSourceExportHandle: ConvDataSourceExportHandle by lazy { ConvDataSourceExportHandle() }

    private val mTranslateRewardAdService: TranslateRewardAdService by lazy(LazyThreadSafetyMode.NONE) { TranslateRewardAdService() }

    private val appImVm: AppImViewModel by lazy {
        ViewModelProvider(BaseApplication.getInstance()).get(AppImViewModel::class.java)
    }

    private fun checkFollowGuide() {
        // No follow hint in the first 60 s after this presenter was created.
        if (System.currentTimeMillis() - mInitialTime < 60 * 1000L) {
            return
        }
        if (RoomHelper.isRoomJoined() || mFollowedOwner) {
            return
        }
        if (mRoomInfo.ownerIdentity == UserInfoManager.identity) {
            return
        }
        if (mRoomInfo.isOwnerMystic) {
            return
        }
        //引导关注当前房主
        RoomHelper.markRoomJoined()
        mView?.showRoomFollowHint(mMsgUIStateCreator.createEmptyState())
    }

    private fun checkFreeBarrageCount(force: Boolean = false) {
        LogHelper.logInfo(TAG, "checkFreeBarrageCount $force")
        // Without force, the count is fetched only while none is cached.
        if (!force && AppMemoryCache.getFreeBarrageCount() != null) {
            return
        }
        doOnCoroutine {
            AppMemoryCache.refreshFreeBarrageCount()
        }
    }

    private fun checkJoinInteractGuide() {
        // No interaction hint in the first 30 s after this presenter was created.
        if (System.currentTimeMillis() - mInitialTime < 30 * 1000L) {
            return
        }
        if (RoomHelper.isRoomLoaded()) {
            return
        }
        if (mRoomInfo.userInfo?.isInteractionStatusZero != true) {
            return
        }

        // Marked before showing, so later checks return early.
        RoomHelper.markRoomLoaded()
        mView?.showRoomFollowHint(mMsgUIStateCreator.createEmptyCardState())
    }

    private fun checkMemberJoinRoomRefresh() {
        if (mRefreshJoinRoomEventId == 0L) {
            return
        }
        LogHelper.logInfo(TAG, "checkMemberJoinRoomRefresh")
        // Reset to 0 so each join event refreshes the view only once.
        mRefreshJoinRoomEventId = 0L
        mView?.refreshMemberJoin()
    }

    private fun checkMiniGameLoad(roomId: String, miniGameJoinConfig: RoomMiniGameJoinConfig?) {
        if (miniGameJoinConfig == null) {
            return
        }
        // The dialog is skipped for eager-loading games and when no load requirement is set.
        if (miniGameJoinConfig.isEagerLoad) {
            return
        }
        if (!miniGameJoinConfig.isLoadRequired) {
            return
        }
        // The room id stored below keeps the dialog from showing twice for the same room.
        if (RoomHelper.getRoomIdValue() == roomId) {
            return
        }
        //是不是今天
        if (TimeFormatHelper.isToday(SpHelper.getShowNeedVipOrNobleToLoadMiniGameDialogTime())) {
            return
        }
        RoomHelper.setRoomId(roomId)
        mView?.showBecomeConsumerLoadMiniGameDialog(true)
    }

    private suspend fun checkRoomInfoRefresh() {
        val currentTimeMillis = System.currentTimeMillis()
        val diffTime = currentTimeMillis - mRoomInfoRefreshTime
        val token = UserInfoManager.accessToken
        // Without a token no request can be made, so refreshing stops and the room closes.
        if (token.isEmpty()) {
            closeInfoError()
            return
        }
        // A new refresh event, or none handled yet, triggers a refresh only once 3 s have passed
        // since the last one. For example, at 2500 ms it waits and falls through to the periodic
        // check.
        if ((mOldRefreshRoomEventId == null || mOldRefreshRoomEventId != mRefreshRoomEventId) && diffTime > 3000L) {
            runOnCoroutine {
                getRoomInfo(refreshId = mRefreshRoomEventId, newInteractIdSet = mNetInteractIdSet)
            }
            // Returning here keeps the periodic refresh from firing a second request in the same
            // pass.
            return
        }
        // Periodic refresh interval in seconds. For example, 30 gives 30000 ms.
        if (diffTime >= AppMemoryCache.getMaxItems() * 1000L) {
            runOnCoroutine {
                getRoomInfo()
            }
        }
    }

    private fun checkRoomMemberRefresh() {
        if (mOldRefreshMemberEventId == mRefreshMemberEventId) {
            return
        }
        LogHelper.logInfo(TAG, "refresh member data oldRefreshMemberEventId $mOldRefreshMemberEventId refreshMemberEventId $mRefreshMemberEventId")
        // Syncing the ids makes repeated checks skip until a new member event arrives.
        mOldRefreshMemberEventId = mRefreshMemberEventId
        mView?.refreshMemberData()
    }

    private fun checkSpeaking() {
        val endTime = mSpeakingEndTime
        val startTime = mSpeakingStartTime
        if (startTime == null) {
            return
        }
        val currentTime = System.currentTimeMillis()
        // A start with no end older than 2 s is dropped without a report.
        if (endTime == null) {
            if (currentTime - startTime > 2000L) {
                mSpeakingStartTime = null
                mSpeakingEndTime = null
            }
            return
        }
        // The report goes out only 2 s after speaking ended. Times are sent as whole seconds, so
        // 12999 ms becomes 12.
        if (currentTime - endTime > 2000L) {
            mSpeakingStartTime = null
            mSpeakingEndTime = null
            //结束上报
            EventReporter.reportRoomSpeakingRecord(mRoomInfo.roomIdText, startTime / 1000L, endTime / 1000L)
        }
    }

    private fun checkSpeakingUidQueue() {
        if (mSpeakingUidQueue.peek() == null) {
            return
        }
        val set = mutableSetOf<Int>()
        // Collecting into a set removes repeated uids, so each speaker is passed once per drain.
        while (mSpeakingUidQueue.peek() != null) {
            mSpeakingUidQueue.poll()?.let {
                set.add(it)
            }
        }
        mView?.showMemberSpeaking(set)
    }

    private fun closeInfoError() {
        mRoomRefreshJob?.cancel()
        mView?.closeRoomInError()
    }

    internal fun createAnnouncementMsg(): RoomTextMsg {
        var announcementText = ""
        announcementText += getString(R.string.room_title1759420730)
        announcementText += "\n- - - - - - - - - -\n"
        announcementText += mRoomInfo.announcementText
        // The owner is looked up in the voice list first, then the video list. The last match
        // wins. The sender is null if the owner is in neither list.
        val owner: RoomMember? = mRoomInfo.voiceInteractList?.lastOrNull { it.identityValue == mRoomInfo.ownerIdentity } ?: mRoomInfo.videoInteractList?.lastOrNull { it.identityValue == mRoomInfo.ownerIdentity }
        return RoomTextMsg(announcementText, sender = owner, msgSeq = System.currentTimeMillis())
    }
}
