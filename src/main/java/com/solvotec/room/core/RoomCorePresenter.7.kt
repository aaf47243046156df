package com.solvotec.room.core

import app.concurrent.A0_2
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.dao.resp.RoomInfo
import com.solvotec.commonbase.utils.UserInfoManager
import com.tencent.imsdk.v2.V2TIMMessage
import flow.ApiResult
import app.helper.RouterHelper
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.Job
import app.room.manage.RoomVoiceInteractPosEmoticonsHelper
import minigame.RoomMiniGameHelper
import app.msglistener.MsgListenerManager
import netdata.NetData
import app.util2.ActivityUtils
import app.room.video.NewMsgListener
import app.room.video.RoomHelper

// This excerpt covers the part of RoomCorePresenter that handles room initialisation,
// the periodic refresh loop and the interact-apply flow. Members it relies on but that
// are declared in other parts of the class:
//   companion object: private val roomCoreDispatcherDelegate: Lazy<A0_2>
//   private val mMsgSenderListener: MsgSenderListener
//   private fun checkCacheMsg()
//   private fun checkFollowGuide()
//   private fun checkFreeBarrageCount(force: Boolean)
//   private fun checkJoinInteractGuide()
//   private fun checkMemberJoinRoomRefresh()
//   private suspend fun checkRoomInfoRefresh()
//   private fun checkRoomMemberRefresh()
//   private fun checkSpeaking()
//   private fun checkSpeakingUidQueue()
//   fun handleMsg(msg: V2TIMMessage, isGlobal: Boolean)
//   private fun initGameEntrance()
//   private fun initNewJoinMemberData(roomId: String)
//   private fun initOwnerFollowStatus(ownerId: String)
//   private fun initRoomIm()
//   private fun refreshAd()
//   private fun refreshMiniGames()
//   private fun refreshRoomConfig()
//   private fun updateRoomInfo(roomInfo: RoomInfo, newInteractIdSet: CopyOnWriteArraySet<String>)
//   fun loadHistoryMsg(roomId: String, fromFloat: Boolean)
//   fun refreshDiscountPackageEntrance(fromFloat: Boolean)
//   fun setMApplyIndex(mApplyIndex: Int?)
class RoomCorePresenter : RoomContract.RoomPresenterContract,
    BasePresenterImp<RoomContract.RoomViewContract>() {
    lateinit var mRoomInfo: RoomInfo

    private var mRoomRefreshJob: Job? = null
    private var mJoinTime = 0L
    private var mNetInteractIdSet = CopyOnWriteArraySet<String>()

    /**
     * 上次申请连麦的时间戳
     */
    private var mApplyInteractTime = 0L

    companion object {
        val roomCoreDispatcher: A0_2
            get() = roomCoreDispatcherDelegate.value
    }

    override fun init(
        roomInfo: RoomInfo,
        fromCreate: Boolean,
        fromFloat: Boolean
    ) {
        mJoinTime = if (fromFloat) 0L else System.currentTimeMillis()
        RoomMiniGameHelper.resetStatus()
        RoomVoiceInteractPosEmoticonsHelper.clearEmoticons()
        // mRoomInfo must be assigned before the coroutine and the interval loop start, because
        // both read this lateinit property.
        mRoomInfo = roomInfo
        doOnCoroutine {
            updateRoomInfo(roomInfo, mNetInteractIdSet)
        }
        initRoomIm()
        mRoomRefreshJob = startIntervalOperate(1000) {
            checkSpeaking()
            checkCacheMsg()
            checkRoomInfoRefresh()
            checkRoomMemberRefresh()
            checkMemberJoinRoomRefresh()
            mView?.redPacketRainManage?.checkCountdown()
            checkJoinInteractGuide()
            checkFollowGuide()

            // Play 0 stops the PK round animation and play 3 pauses karaoke. Any other value
            // resumes the mini game, but only when isMiniGameOnly is set.
            if (mRoomInfo.play != 0) {
                if (mRoomInfo.play != 3) {
                    if (mRoomInfo.isMiniGameOnly) {
                        mView?.miniGameManage?.onResume()
                    }
                } else mView?.karaokeManage?.onPause()
            } else mView?.pkManage?.stopRoundAnim()

            mView?.familyUpgradeManage?.showNextIfIdle()
            mView?.mysticAppearManager?.tryShowNext()
            mView?.topBroadcastManage?.checkCacheBroadcast()
            mView?.topBroadcastManage?.playNextBroadcast()
            mView?.animPlayManage?.playNextAnim()
            mView?.animPlayManage?.resetAdmissionAnim()
            mView?.admissionNoticeManage?.checkCacheNotice()
            mView?.admissionNoticeManage?.doPlayCheck()
            checkSpeakingUidQueue()
        }
        // A restore from float refetches the room config only when no seat type list is cached.
        if (!fromFloat || RoomHelper.getSeatTypeList() == null) {
            refreshRoomConfig()
        }
        if (fromCreate) {
            refreshMiniGames()
        }
        initOwnerFollowStatus(roomInfo.ownerIdentity ?: "")
        mView?.refreshFreeBarrageCount()
        refreshAd()
        RoomHelper.init(object : NewMsgListener {
            override fun onNewMsg(msg: V2TIMMessage) { handleMsg(msg, true) }
        })
        mView?.redPacketRainManage?.updateRedPacketRainDetail(roomInfo.getRainId())

        refreshDiscountPackageEntrance(fromFloat)
        loadHistoryMsg(mRoomInfo.roomIdText, fromFloat)
        checkFreeBarrageCount(false)
        initGameEntrance()

        initNewJoinMemberData(mRoomInfo.roomIdText)

        MsgListenerManager.addSendListener(mMsgSenderListener)
    }

    override fun interactApplyManage(isApply: Boolean, flag: Boolean?, applyIndex: Int?) {
        /** 超管无权进行此操作 */
        if (UserInfoManager.isPremiumFlagged) {
            showToast("超管不允许进行此操作")
            return
        }
        // Play 4 is captured before the coroutine starts, so a later change to mRoomInfo.play does
        // not switch the request shape mid-flight.
        val isSpecialPlay = mRoomInfo.play == 4
        // The apply status is shown before the request returns: the chosen index when applying,
        // null when cancelling.
        mView?.applyInteractStatusChange(if (isApply) applyIndex else null)
        doOnCoroutine {
            showLoading()
            val roomId = mRoomInfo.roomIdText
            val res = if (isSpecialPlay) {
                // Play 4 sends a 1-based seat index, so applyIndex 0 is sent as 1; a null index
                // stays null.
                NetData.Room.applyInteract(roomId, isApply, flag, applyIndex?.plus(1))
            } else {
                NetData.Room.applyInteract(roomId, isApply, flag)
            }
            // Loading is hidden before the result is checked, so both the failure and success
            // paths clear it.
            hidLoading()

            if (res is ApiResult.Failure) {
                if (isApply) {
                    // Only an apply is rolled back on failure; a failed cancel leaves the cleared
                    // status as it is.
                    mView?.applyInteractStatusChange(null)
                }
                showToast(res.error.message)
                if (res.error.code == 16001) {
                    RouterHelper.navigate(ActivityUtils.getTopActivity(), "33")
                } else if (res.error.code == 18005) {
                    mView?.showFaceIdAuthDialog()
                }
                return@doOnCoroutine
            }
            if (isApply) {
                if (isSpecialPlay) {
                    // This stores the same 1-based value that was sent, not the raw applyIndex.
                    setMApplyIndex(applyIndex?.plus(1))
                }
                // The timestamp is set only by a successful apply, never by a cancel or a failure.
                mApplyInteractTime = System.currentTimeMillis()
            }
            mView?.interactApplyManageSuccess(isApply, mRoomInfo.userInfo?.isPrivileged == true)
        }
    }

}
