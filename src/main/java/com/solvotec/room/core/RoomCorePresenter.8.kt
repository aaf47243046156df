package com.solvotec.room.core

import result.ApiResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import app.dialog.CommonNoticeDialogParams
import app.dialog.NoticeDialogUtil
import app.helper.EventReporter
import app.helper.SpHelper
import app.im.GroupMessageListener
import app.log.LogHelper
import log.getString
import app.msglistener.MsgListenerManager
import app.room.member2.MsgUIState
import app.room.video.RoomHelper
import app.util2.ActivityUtils
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.dao.resp.RoomInfo
import netdata.NetData
import java.util.concurrent.Executors

class RoomCorePresenter : BasePresenterImp<RoomContract.RoomViewContract>(),
    RoomContract.RoomPresenterContract {

    companion object {
        private const val TAG = "RoomCorePresenter"

        /**
         * One lazily created single-thread dispatcher is shared by every presenter instance, so
         * work sent to it runs one task at a time.
         */
        val roomCoreDispatcher: CoroutineDispatcher by lazy {
            Executors.newSingleThreadExecutor().asCoroutineDispatcher()
        }
    }

    lateinit var mRoomInfo: RoomInfo

    private var mRefreshRoomEventId = 0L

    /**
     * 邀请互动内麦提示
     */
    override fun inviteInteract(userId: String) {
        EventReporter.reportRoomInsideInviteToMic("对话框消息")
        doOnCoroutine {
            val result = NetData.Room.inviteInteract(mRoomInfo.getRoomIdText(), userId)
            if (result is ApiResult.Failure) {
                val message = result.exception.message
                // A failure with an empty or null message shows no toast.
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
        // A missing room id or identity returns quietly, with no loading and no report.
        if (roomId.isNullOrEmpty() || identity.isNullOrEmpty()) {
            return
        }
        EventReporter.reportRoomKickWindowKick()

        showLoading()
        doOnCoroutine(KickOutCoroutine(roomId = roomId, identity = identity, roomPresenter = this))
    }

    override fun loadHistoryMsg(roomId: String, fromFloat: Boolean) {
        if (fromFloat) {
            RoomHelper.getRoomMsgList().let {
                // Restored messages left mid-translation go back to their initial state so they do
                // not show as translating forever.
                it.forEach { if (it is MsgUIState.TextMsg && it.isTranslating) it.setStatusInitial() }
                LogHelper.logInfo(TAG, "loadHistoryMsg history size ${it.size}")
                mView?.getUIMsgListManage()?.updateMsgList(it)
            }
        } else {
            runOnCoroutine(LoadHistoryMsgCoroutine(roomId = roomId, roomPresenter = this))
        }
    }

    override fun loadMiniGame(roomId: String, gameId: String?) {
        if (gameId.isNullOrEmpty()) {
            return
        }

        doOnCoroutine {
            showLoading()
            val result = NetData.Room.loadGame(gameId, roomId)
            // Loading is hidden before branching so both success and failure clear it.
            hidLoading()
            when (result) {
                is ApiResult.Failure -> {
                    val errorCode = result.exception.errorCode
                    val errorMsg = result.exception.message

                    // Code 14010 gets no toast because its message is shown in a confirm-only
                    // dialog below. Every other failure code still toasts first.
                    if (errorCode != 14010) {
                        showToast(result.exception.message)
                    }

                    when (result.exception.errorCode) {
                        // For these codes the consumer dialog appears on top of the toast already
                        // shown.
                        16000, 16003 -> {
                            mView?.showBecomeConsumerLoadMiniGameDialog(false)
                        }

                        14010 -> {
                            NoticeDialogUtil(ActivityUtils.getTopActivity()).setParams(
                                CommonNoticeDialogParams(
                                    content = errorMsg,
                                    showCancel = false,
                                    onlyConfirm = true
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
            val result = NetData.Room.bindMikeOrCamera(roomId, "", false, status)
            hidLoading()
            when (result) {
                is ApiResult.Failure -> {
                    // The reported flag is the mute state, the opposite of the mic status.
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

    /**
     * 是否处于活跃中
     */
    private var mRecentActive = false
    private var mSpeakingStartTime: Long? = null
    private var mSpeakingEndTime: Long? = null
    override fun refreshActiveStatus(speaking: Boolean) {
        mRecentActive = true
        if (speaking) {
            // The start time is set only once and never cleared here. Every later speaking call
            // moves the end time forward, and calls with speaking false only mark the presenter
            // active.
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
        if (SpHelper.isTeenMode()) {
            return
        }
        doOnCoroutine(
            RefreshDiscountPackageCoroutine(fromFloat = fromFloat, roomPresenter = this)
        )
    }

    /**
     * 刷新抽奖入口
     */
    override fun refreshLotteryEntrance(lotteryType: Int?) {
        if (SpHelper.isTeenMode()) {
            LogHelper.logWarn(TAG, "refreshLotteryEntrance not support in teen mode")
            return
        }
        doOnCoroutine(
            RefreshLotteryCoroutine(justShow = lotteryType != null, roomPresenter = this, lotteryType = lotteryType)
        )
    }

    override fun refreshRoomInfo(force: Boolean) {
        // The stamp is updated even when the refresh is not forced. The coroutine below reads the
        // field when it runs, not when it is queued, so a later call before it starts changes the
        // id it passes on.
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

    override fun rejectInteract() {
        doOnCoroutine {
            NetData.Room.applyInteract(
                mRoomInfo.getRoomIdText(),
                apply = false,
                fromClose = false
            )
        }
    }

    override fun removeImListener(roomId: String) {
        RoomHelper.removeImListener()
        val listener = mRoomMsgListener
        // The group listener is removed only if it belongs to this room. The helper's listener is
        // always removed.
        if (listener != null && listener.groupId == roomId) {
            MsgListenerManager.removeAVChatRoomListener(listener)
            mRoomMsgListener = null
        }
    }

    private var mRoomMsgListener: GroupMessageListener? = null
}
