package com.solvotec.room.core

import app.ad.TranslateRewardAdService
import app.api.AppConfig
import app.base.BaseApplication
import app.chat.call2.ChatPresenter
import app.common.flow.ApiResult
import app.flutter.GiftData
import app.helper.EventReporter
import app.log.LogHelper
import app.onlinestate.OnlineStatusViewModel
import app.permission.PermissionHelper
import app.room.RoomAdminNotice
import app.room.RoomBarrageMsg
import app.room.RoomCacheMsg
import app.room.RoomMemberJoinMsg
import app.room.RoomMemberRefreshMsg
import app.room.RoomParsedMsg
import app.room.LotteryNotice
import app.room.broadcast.PrioritizedItem
import app.room.member2.MsgUIState
import app.room.video.RoomHelper
import app.concurrent.A0_2
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.dao.resp.RoomInfo
import com.solvotec.commonbase.dao.resp.RoomMember
import com.tencent.imsdk.v2.V2TIMMessage
import net.NetData
import room.msg.ui.RoomMsgUIStateCreator
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArraySet

class RoomCorePresenter : BasePresenterImp<RoomViewContract>(), RoomPresenterContract {

    private val appImVm: OnlineStatusViewModel by application.viewModel()

    internal lateinit var mRoomInfo: RoomInfo

    private var mOldRefreshRoomEventId: Long? = null
    private var sRefreshRoomInfoEventId: Long =
        0L
    private var mRoomInfoRefreshTime: Long = 0L
    private var mRecentActive = false

    private var mApplyInteractTime = 0L

    var mApplyIndex: Int? = null

    internal var mCacheMsgQueue: ConcurrentLinkedQueue<RoomCacheMsg> = ConcurrentLinkedQueue()

    private val flutterDataService: GiftData by application.viewModel()

    internal val mConvDataSourceExportHandle: ChatPresenter by application.viewModel()

    internal val mMsgUIStateCreator: RoomMsgUIStateCreator by application.viewModel()

    internal val mTranslateRewardAdService: TranslateRewardAdService by application.viewModel()

    private suspend fun getRoomInfo(
        refreshId: Long? = null,
        newInteractIdSet: CopyOnWriteArraySet<String>? = null
    ) {
        LogHelper.logInfo(
            "RoomCorePresenter",
            "Refresh Room info refreshId $refreshId  mOldRefreshRoomEventId $mOldRefreshRoomEventId newInteractId $newInteractIdSet lastRoomInfoRefreshTime $mRoomInfoRefreshTime"
        )
        // Duplicate detection only runs once an earlier refresh id has been recorded. A refresh id
        // equal to the last one seen is reported as a long request before it is stored.
        if (refreshId != null && mOldRefreshRoomEventId != null) {
            if (sRefreshRoomInfoEventId == refreshId) {
                LogHelper.logWarn(
                    "RoomCorePresenter", "Refresh Room info by long request"
                )
                EventReporter.reportRefreshRoomInfoByLongRequest(mRoomInfo.roomIdText, refreshId)
            }
            sRefreshRoomInfoEventId = refreshId
        }
        mRoomInfoRefreshTime = System.currentTimeMillis()
        LogHelper.logInfo(
            "RoomCorePresenter",
            "Refresh Room info refreshId $refreshId newInteractId $newInteractIdSet RoomInfoRefreshTime $mRoomInfoRefreshTime"
        )

        val roomDetail = NetData.Room.getRoomDetailByVersion(
            mRoomInfo.roomIdText, refreshId != null, mRoomInfo.versionOrNull,
            mRecentActive, mRoomInfo.play
        )
        // The recent-active flag is sent with one request only, then cleared whether or not that
        // request succeeds.
        mRecentActive = false

        // Only 15001, 15004 and 12040 mark the refresh id as handled. Any other failure leaves it
        // unmarked, and the room info is not changed.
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

        updateOldRefreshEventId(refreshId)

        val roomDetailModel = (roomDetail as ApiResult.Success).data

        val newRoomInfo = roomDetailModel.roomInfo
        if (newRoomInfo.isStatusPlaying) {
            mView?.toRoomFinished(false)
            return
        }


        // This runs before the version check, so a permission change still clears props and
        // refreshes the lottery entrance and ad even if the rest of the response is dropped.
        if (newRoomInfo.permission != mRoomInfo.permission) {
            LogHelper.logInfo(
                "RoomCorePresenter",
                "getRoomInfo handle permission change old ${mRoomInfo.permission} new ${newRoomInfo.permission}"
            )
            RoomHelper.clearProps()
            refreshLotteryEntrance(null)
            refreshAd()
        }

        val newVersion = newRoomInfo.versionOrNull
        val currentVersion = mRoomInfo.versionOrNull
        // A refresh with an id skips the version check. Otherwise a version not newer than the
        // current one is ignored, and a missing current version counts as 0. For example, current
        // 5 and new 5 is dropped, while current null and new 1 is applied.
        if (newVersion != null && refreshId == null && newVersion <= (currentVersion ?: 0)) {
            return
        }
        // The old user and play type must be captured before mRoomInfo is replaced. A response
        // without userInfo keeps the previous user.
        val userInfo: RoomMember? = mRoomInfo.userInfo
        // A mini game type that is not a mini game room maps to -1, so it never compares equal to
        // a real play value.
        val oldPlayType = if (mRoomInfo.isMiniGameType && !mRoomInfo.isMiniGameRoom) {
            -1
        } else {
            mRoomInfo.play
        }
        mRoomInfo = newRoomInfo
        if (newRoomInfo.userInfo == null) {
            mRoomInfo.user = userInfo
        }

        updateRoomInfo(newRoomInfo, newInteractIdSet)
        mView?.redPacketRainManage?.updateRedPacketRainDetail(newRoomInfo.rainId)
        val newPlayType = if (newRoomInfo.isMiniGameType && !newRoomInfo.isMiniGameRoom) {
            -1
        } else {
            mRoomInfo.play
        }
        handlePlayTypeChange(oldPlayType, newPlayType)
    }

    private fun handBarrageMsg(barrageMsg: RoomBarrageMsg, msgSeq: Long) {
        doOnCoroutine(HandBarrageMsgJob(barrageMsg, this, msgSeq))
    }

    private fun handleAdminNotice(roomParsedMsg: RoomParsedMsg) {
        val extInfo = roomParsedMsg.extInfoValue
        // Admin notices without styles are dropped.
        if (extInfo !is RoomAdminNotice || roomParsedMsg.stylesValue == null) {
            return
        }
        runOnCoroutine(HandleAdminNoticeJob(roomParsedMsg, this))

    }

    private fun handleInteractApplyAgreedMsg(d: RoomParsedMsg) {
        // An agreed message within 5000 ms of applying is confirmed automatically. A later one
        // only shows the confirm dialog.
        if (System.currentTimeMillis() - mApplyInteractTime <= 5 * 1000) {
            runOnCoroutine {
                val microPermission =
                    PermissionHelper.checkGranted(BaseApplication.getInstance(), 7)

                val result = NetData.Room.confirmInteract(
                    mRoomInfo.roomIdText,
                    true,
                    microPermission,
                    mApplyIndex
                )
                // The apply index is used for one confirm attempt only and is cleared whatever the
                // result.
                mApplyIndex = null
                if (result !is ApiResult.Success) {
                    // A result that is neither Success nor Failure becomes -2 and takes the dialog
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

    private fun handleJoinMsg(joinMsg: RoomMemberJoinMsg) {
        // In dense rooms, join messages go to the join notice manager instead of the message list.
        if (mRoomInfo.isMsgDenseOne) {
            mView?.memberJoinNoticeManager?.addNotice(
                mMsgUIStateCreator.createUIState(
                    joinMsg
                ) as MsgUIState.MemberJoinNotice
            )
        } else {
            mView?.showMsgState(mMsgUIStateCreator.createUIState(joinMsg))
        }
        mRoomInfo.memberNum = joinMsg.memberNumValue
        mView?.refreshMemberNum(joinMsg.memberNumValue)
    }

    private fun handleLotteryMsg(roomParsedMsg: RoomParsedMsg) {
        val styles = roomParsedMsg.stylesValue
        if (roomParsedMsg.extInfoValue is LotteryNotice && styles != null) {
            styles.forEach {
                // Styles 10 and 20 add to the message list, and 21 adds a top broadcast. Other
                // styles are ignored.
                when (it.o()) {
                    10, 20 -> {
                        if (msgUIAddCheckForNewUser(roomParsedMsg)) {
                            mView?.showMsgState(mMsgUIStateCreator.createUIState(roomParsedMsg.extInfoValue))
                        }
                    }
                    21 -> {
                        mView?.topBroadcastManage?.addBroadcast((roomParsedMsg.extInfoValue as LotteryNotice).apply {
                            priority = roomParsedMsg.priorityValue
                        } as PrioritizedItem)
                    }
                }
            }
        }
    }

    private fun handleMemberRefreshMsg(roomMemberRefreshMsg: RoomMemberRefreshMsg) {
        roomMemberRefreshMsg.leavedUserIdsValue?.let {
            if (it.isNotEmpty()) {
                mView?.refreshMemberLeave(it)
            }
        }
        mRoomInfo.memberNum = roomMemberRefreshMsg.memberNumValue
        mView?.refreshMemberNum(roomMemberRefreshMsg.memberNumValue)
    }

    /**
     * 缓存房间消息
     */
    internal fun handleMsg(msg: V2TIMMessage, isGlobal: Boolean) {
        // Only custom messages from this room or the global group are queued.
        if (msg.customElem != null && ((msg.groupID == mRoomInfo.roomIdText) || (msg.groupID == AppConfig.globalGroupId))) {
            mCacheMsgQueue.offer(
                RoomCacheMsg(
                    isGlobal,
                    msg.seq,
                    msg.customElem.data
                )
            )
        }
    }

    companion object {
        val roomCoreDispatcher: A0_2 by application.inject()
    }
}
