/*
 * Runs karaoke room actions for a presenter. Each action starts a coroutine with doOnCoroutine,
 * shows a loading dialog around one NetData.Room call, then shows a toast for the ApiResult. Queue
 * refreshing keeps state between calls: markRefreshTime records a pending stamp, and
 * refreshQueueIfNeeded fetches when that stamp has not been acknowledged or the last request is
 * older than AppMemoryCache.maxItems seconds. A successful fetch stores the returned version and
 * passes userList to the manager.
 */
package app.member

import app.api.AppMemoryCache
import app.common.flow.ApiResult
import app.helper.LoadingDialogHelper
import app.log.LogHelper
import app.log.ToastHelper
import app.room.video.RoomHelper
import com.solvotec.commonbase.base.BasicPresenter
import com.solvotec.commonbase.utils.UserInfoManager
import netdata.NetData

class RoomKaraokePresenter(private val manager: RoomKaraokeManage) : BasicPresenter() {
    /**
     * Sent with every getMusicQueue request; it is null until the first successful fetch, and
     * clearQueueVersion sets it back to null.
     */
    private var queueVersion: Int? = null
    /**
     * Holds the last acknowledged stamp, which refreshQueueIfNeeded compares with
     * pendingRefreshTime to see if a marked refresh is still owed.
     */
    private var lastRefreshEventId: Long = 0L
    private var lastRequestTime: Long = 0L
    private var pendingRefreshTime: Long = 0L

    fun clearQueueVersion() {
        queueVersion = null
    }

    fun refreshQueueIfNeeded() {
        when {
            // Example: pendingRefreshTime is 5000 and lastRefreshEventId is 3000, so
            // refreshQueue(5000) runs; on success lastRefreshEventId becomes 5000, and later calls
            // fall through to the time check.
            lastRefreshEventId != pendingRefreshTime -> {
                refreshQueue(pendingRefreshTime)
            }

            // When neither condition holds, no request is made.
            System.currentTimeMillis() - lastRequestTime > AppMemoryCache.maxItems * 1000L -> {
                refreshQueue()
            }
        }
    }

    fun markRefreshTime() {
        pendingRefreshTime = System.currentTimeMillis()
    }

    fun updateOldRefreshEventId(refreshEventId: Long? = null) {
        // A null id, as from refreshQueue() with no argument, leaves the acknowledged stamp
        // unchanged, so a pending mark still triggers a later refresh.
        if (refreshEventId == null) {
            return
        }
        lastRefreshEventId = refreshEventId
        LogHelper.logInfo(TAG, "updateOldRefreshEventId refreshId $refreshEventId")
    }

    fun pinnedSingQueueUser(userId: String) {
        doOnCoroutine {
            LoadingDialogHelper.show()
            val res = NetData.Room.getTopSinger(userId)
            LoadingDialogHelper.dismiss()
            // Any result that is not a Failure is reported as success.
            when (res) {
                is ApiResult.Failure -> ToastHelper.showShort(res.exception.message)
                else -> ToastHelper.showShortRes(R.string.operation_successful)
            }
        }
    }

    fun removeSingQueueUser(userId: String?) {
        // A null or empty id returns before the dialog is shown or any request is made.
        if (userId?.isNotEmpty() != true) {
            return
        }
        doOnCoroutine {
            LoadingDialogHelper.show()
            val res = NetData.Room.removeSinger(userId)
            LoadingDialogHelper.dismiss()
            when (res) {
                is ApiResult.Failure -> ToastHelper.showShort(res.exception.message)
                else -> if (userId == UserInfoManager.getIdentity()) {
                    ToastHelper.showShortRes(R.string.now_start_sing_tips)
                } else {
                    ToastHelper.showShortRes(R.string.operation_successful)
                }
            }
        }
    }


    fun reportScreenShareStatus(
        roomId: String,
        screenShareToken: String?,
        close: Boolean
    ) {
        if (screenShareToken.isNullOrEmpty() || roomId.isEmpty()) {
            return
        }
        doOnCoroutine {
            LoadingDialogHelper.show()
            val res = NetData.Room.setScreenShareStatus(roomId, screenShareToken, close)
            LoadingDialogHelper.dismiss()
            when (res) {
                is ApiResult.Failure -> {
                    ToastHelper.showShort(res.exception.message)
                    // If a request to open sharing fails, local screen sharing is stopped.
                    if (!close) {
                        RoomHelper.stopScreenShare()
                    }
                }

                is ApiResult.Success -> {
                    if (!close && res.data.stopFlag == true) {
                        RoomHelper.stopScreenShare()
                    }
                    if (close || res.data.stopFlag == true) {
                        RoomHelper.stopScreenShare()
                    }
                }

                else -> {}
            }
        }
    }

    fun applySing() {
        doOnCoroutine {
            LoadingDialogHelper.show()
            val res = NetData.Room.applySing()
            LoadingDialogHelper.dismiss()
            when (res) {
                is ApiResult.Failure -> ToastHelper.showShort(res.exception.message)
                else -> ToastHelper.showShortRes(R.string.start_sing_hint_tips)
            }
        }
    }

    fun finishSing() {
        doOnCoroutine {
            LoadingDialogHelper.show()
            val res = NetData.Room.endSing()
            LoadingDialogHelper.dismiss()
            when (res) {
                is ApiResult.Failure -> ToastHelper.showShort(res.exception.message)
                else -> ToastHelper.showShortRes(R.string.operation_successful)
            }
        }
    }

    fun refreshQueue(eventId: Long? = null) {
        doOnCoroutine {
            fetchRefreshQueue(eventId)
        }
    }

    private suspend fun fetchRefreshQueue(eventId: Long? = null) {
        // This is set before the request, so a failed request also postpones the time-based
        // refresh.
        lastRequestTime = System.currentTimeMillis()
        val data = NetData.Room.getMusicQueue(queueVersion)
        if (data is ApiResult.Failure) {
            val code = data.exception.code
            // these failure codes still count as handling the refresh event
            if (code == 15001 ||
                code == 15004
            ) {
                updateOldRefreshEventId(eventId)
            }
            // Other failure codes leave the stamp unacknowledged, so the next refreshQueueIfNeeded
            // call retries with the same pending stamp.
            return
        }
        updateOldRefreshEventId(eventId)
        (data as ApiResult.Success).data.apply {
            // The stored version is sent with the next getMusicQueue request.
            queueVersion = version
            manager.onQueueUpdated(userList)
        }
    }

    companion object {
        const val TAG = "RoomKaraokePresenter"
    }
}
