/*
 * Presenter for a family group chat tab that fetches the group's notice and active room list and
 * hands them to the view, and marks a group's notice as read. initConvInfo and setGroupInfo must
 * supply state first: on ON_RESUME a job is started through startIntervalOperate with 60_000 that
 * refreshes only while the owner stays resumed, and ON_PAUSE cancels it. Every refresh path shares
 * a 30-second throttle on lastRefreshTime.
 */
package com.solvotec.chat.family.tab

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.entity.OpenConvInfo
import com.solvotec.commonbase.kt.onFailure
import com.solvotec.commonbase.kt.onSuccess
import com.solvotec.commonbase.utils.UserInfoManager
import app.conv.ConvAttachInfoHelper
import app.helper.AppScopeHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import app.model.GroupInfo
import app.model.GroupNoticeInfo
import app.model.GroupRoomInfo
import netdata.NetData

class FamilyChatTabMessagePresenter : BasePresenterImp<FamilyChatTabContract.View2>(),
    FamilyChatTabContract.Presenter {

    private var convInfo: OpenConvInfo? = null

    /**
     * Starts at 0, so the first refresh always passes the throttle.
     */
    private var lastRefreshTime = 0L

    private var intervalJob: Job? = null

    private var groupInfo: GroupInfo? = null

    override fun loadActiveRooms(info: OpenConvInfo?) {
        info ?: return
        doOnCoroutine {
            realRefreshGroupNotice(info.convId)
        }
    }

    private suspend fun realRefreshGroupNotice(groupId: String) {
        // 间隔 30 秒再刷新一次接口
        val interval = System.currentTimeMillis() - lastRefreshTime
        // Skips when the elapsed time is from -30000 to 30000 ms: a call 20 s after the last
        // refresh gives 20000 and returns, while 30.001 s later gives 30001 and proceeds.
        if (interval >= -30_000 && interval < 30_001) {
            return
        }
        // Only group members load the notice and active rooms
        val groupInfo = this.groupInfo ?: return
        if (!groupInfo.isGroupMember) {
            return
        }
        var groupNoticeInfo: GroupNoticeInfo? = null
        var groupRoomInfoList: List<GroupRoomInfo>? = null
        // Stamped before the requests, so a failed fetch still throttles the next 30 s, while
        // non-member early returns leave the stamp unchanged.
        lastRefreshTime = System.currentTimeMillis()
        withContext(AppScopeHelper.instance.commonDispatcher) {
            // Load the notice and the room list in parallel
            val groupNoticeAsync = async {
                NetData.Group2.getNoticeInfo(groupId).onSuccess {
                    groupNoticeInfo = it
                }
            }
            val groupRoomAsync = async {
                NetData.Group2.getRoomList(groupId).onSuccess {
                    groupRoomInfoList = it.data
                }
            }
            // Both calls finish before anything is shown; a result still null after its call is
            // simply not shown.
            groupNoticeAsync.await()
            groupRoomAsync.await()
        }
        groupNoticeInfo?.also {
            mView?.showGroupNoticeInfo(it)
        }
        groupRoomInfoList?.also {
            mView?.showGroupActiveRoom(it)
        }
    }

    override fun initConvInfo(openConvInfo: OpenConvInfo?) {
        convInfo = openConvInfo
    }

    override fun onAttachedViewStatusChange(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                if (UserInfoManager.getAccessToken().isEmpty()) {
                    return
                }
                val convInfo = this.convInfo ?: return
                // Cancelling first keeps a single refresh loop when ON_RESUME repeats.
                intervalJob?.cancel()
                intervalJob = startIntervalOperate(60_000) {
                    // A tick that fires while the owner is not resumed does nothing.
                    if (source.lifecycle.currentState != Lifecycle.State.RESUMED) {
                        return@startIntervalOperate
                    }
                    realRefreshGroupNotice(convInfo.convId)
                }
            }
            Lifecycle.Event.ON_PAUSE -> {
                intervalJob?.cancel()
                intervalJob = null
            }
            else -> Unit
        }
    }

    override fun setNoticeRead(groupId: String) {
        if (groupId.isEmpty()) {
            return
        }
        doOnCoroutine {
            NetData.noticeRead(groupId).onSuccess {
                // The local unread flag is cleared only after the server call succeeds.
                ConvAttachInfoHelper.setGroupUnreadNotice(groupId, false)
            }.onFailure {
                showToast(it.message)
            }
        }
    }

    /**
     * With null here, realRefreshGroupNotice returns before any request.
     */
    fun setGroupInfo(groupInfo: GroupInfo?) {
        this.groupInfo = groupInfo
    }
}
