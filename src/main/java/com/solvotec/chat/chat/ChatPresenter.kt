/*
 * Refreshes a chat conversation's side data and pushes it to the view. One-to-one chats get the
 * partner's interacting room, and groups get notice info and the active room list. Resume starts a
 * repeating job and pause cancels it, so initConvInfo must run before resume for the job to do
 * anything. The timer and the public methods share per-kind timestamps that skip any refresh
 * within 30 seconds of the last one. Failed requests are dropped silently.
 */
package com.solvotec.chat.chat

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.common.flow.ApiResult
import app.conv.ConvAttachInfoHelper
import app.helper.AppScopeHelper
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.entity.OpenConvInfo
import com.solvotec.commonbase.type.ConvType
import com.solvotec.commonbase.utils.UserInfoManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import netdata.NetData

class ChatPresenter : BasePresenterImp<ChatContract.View>(), ChatContract.Presenter {

    /**
     * Read once on each resume, so a later initConvInfo call only affects the next repeating job.
     */
    private var mOpenConvInfo: OpenConvInfo? = null
    /**
     * Holds at most one repeating job: it is cancelled before being replaced and cleared on pause.
     */
    private var mRefreshJob: Job? = null

    /**
     * These start at 0, so the first refresh of each kind always passes the 30-second check.
     */
    private var mInteractRoomRefreshTime = 0L
    private var mGroupNoticeRefreshTime = 0L

    override fun initConvInfo(openConvInfo: OpenConvInfo?) {
        mOpenConvInfo = openConvInfo
    }

    override fun onAttachedViewStatusChange(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                if (UserInfoManager.getIdentity().isEmpty()) {
                    return
                }

                val info = mOpenConvInfo ?: return
                // Cancelling first keeps repeated resumes from stacking several timers.
                mRefreshJob?.cancel()
                mRefreshJob = startIntervalOperate(60_000L) {
                    // Each tick checks the state again, so a tick that fires while the screen is
                    // not resumed sends no request.
                    if (source.lifecycle.currentState == Lifecycle.State.RESUMED) {
                        when (info.type) {
                            ConvType.C2C -> {
                                realRefreshTargetInteractRoom(info.convId)
                            }

                            ConvType.Group -> {
                                realRefreshGroupExpandInfo(info.convId)
                            }

                            else -> Unit
                        }
                    }
                }
            }

            Lifecycle.Event.ON_PAUSE -> {
                mRefreshJob?.cancel()
                mRefreshJob = null
            }

            else -> Unit
        }
    }

    override fun refreshGroupExpandInfo(openConvInfo: OpenConvInfo?) {
        // 没有初始化的时候，不刷新
        val info = openConvInfo ?: return
        if (info.type != ConvType.Group) {
            return
        }

        doOnCoroutine {
            realRefreshGroupExpandInfo(info.convId)
        }
    }

    override fun refreshGroupRoomList(openConvInfo: OpenConvInfo?) {
        val info = openConvInfo ?: return
        if (info.type != ConvType.Group) {
            return
        }

        doOnCoroutine {
            val result = NetData.Group2.getRoomList(info.convId)
            // On failure the view keeps whatever list it showed before.
            if (result is ApiResult.Failure) {
                return@doOnCoroutine
            }

            val roomList = (result as ApiResult.Success).data.data
            mView?.showGroupActiveRoom(roomList)
        }
    }

    override fun refreshTargetInteractRoomInfo(userId: String?) {
        if (mView?.isResume() != true || userId.isNullOrEmpty()) {
            return
        }

        if (UserInfoManager.getIdentity().isEmpty()) {
            return
        }

        // These fixed user IDs are skipped without any request.
        if (userId == "1000"
            || userId == "8888"
            || userId == "6666"
            || userId == "2000"
        ) {
            return
        }

        doOnCoroutine {
            realRefreshTargetInteractRoom(userId)
        }
    }

    /**
     * 设置通知已读
     */
    override fun setNoticeRead(groupId: String) {
        doOnCoroutine {
            NetData.noticeRead(groupId)
        }
    }

    private suspend fun realRefreshGroupExpandInfo(groupId: String) {
        // The difference is compared in both directions. Example: last at 100_000 and now 120_000
        // gives 20_000, so it is skipped; now 131_000 gives 31_000, so it runs.
        if (System.currentTimeMillis().minus(mGroupNoticeRefreshTime) in
            -30_000L..30_000L
        ) {
            return
        }

        // The stamp is set before the requests, so a failed request still blocks retries for 30
        // seconds.
        mGroupNoticeRefreshTime = System.currentTimeMillis()
        val dispatcher = AppScopeHelper.commonDispatcher
        // Both requests run concurrently. Each failure becomes null on its own, so one failing
        // does not hide the other's result.
        val (notice, roomList) = withContext(dispatcher) {
            val noticeDeferred = async {
                val noticeResult = NetData.Group2.getNoticeInfo(groupId)
                if (noticeResult is ApiResult.Failure) {
                    null
                } else {
                    // This runs only when the notice fetch succeeded.
                    ConvAttachInfoHelper.setGroupUnreadNotice(groupId, false)
                    (noticeResult as ApiResult.Success).data
                }
            }

            val roomListDeferred = async {
                val roomListResult = NetData.Group2.getRoomList(groupId)
                if (roomListResult is ApiResult.Failure) {
                    null
                } else {
                    (roomListResult as ApiResult.Success).data.data ?: emptyList()
                }
            }
            noticeDeferred.await() to roomListDeferred.await()
        }
        // A null part means that request failed, and the view is not updated for it.
        notice?.let {
            mView?.showGroupNoticeInfo(it)
        }
        roomList?.let {
            mView?.showGroupActiveRoom(it)
        }
    }

    private suspend fun realRefreshTargetInteractRoom(userId: String) {
        if (System.currentTimeMillis().minus(mInteractRoomRefreshTime) in
            -30_000L..30_000L
        ) {
            return
        }

        // Like the group refresh, this counts attempts, not successes.
        mInteractRoomRefreshTime = System.currentTimeMillis()

        val result = NetData.Room.getInteractingRoom(userId)
        if (result is ApiResult.Failure) {
            return
        }

        // A missing roomInfo yields a null roomId, which is still passed to the view.
        val roomId = (result as ApiResult.Success).data.roomInfo?.roomId
        mView?.showTargetInteractRoomInfo(roomId)
    }

}
