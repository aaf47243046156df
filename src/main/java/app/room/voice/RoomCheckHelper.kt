package app.room.voice

import app.common.flow.ApiResult
import app.helper.AppScopeHelper
import app.helper.RouterHelper
import app.log.LogHelper
import app.log.ToastHelper
import app.room.video.RoomHelper
import app.util2.ActivityUtils
import com.solvotec.commonbase.dao.local.RoomBehaviorReportInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import netdata.NetData

/**
 * The way into a room: the check before entering, then fetching the room's data (token, uid,
 * room info) and opening the room page with it.
 */
object RoomCheckHelper {
    private const val TAG = "RoomCheckHelper"

    /** Server code for a room id that no longer exists. */
    private const val ROOM_NOT_EXIST_CODE = 14010

    interface JoinRoomCallback {
        fun onJoinSuccess() {}

        /** isFinished is true when the room is gone, so lists can drop it. */
        fun onJoinFail(isFinished: Boolean, msg: String) {}
    }

    interface JoinRoomCheckCallback {
        /** fromFloat is true when the room is the one the user is still in (shown as a float). */
        fun onResult(fromFloat: Boolean)

        fun onFail(msg: String) {
            ToastHelper.showShort(msg)
        }
    }

    /**
     * Checks before entering roomId. Entering the room the user is still in continues it (from the
     * float); entering another room first leaves the current one.
     */
    fun joinRoomCheck(roomId: String?, callback: JoinRoomCheckCallback) {
        if (roomId.isNullOrEmpty()) {
            LogHelper.logWarn(TAG, "joinRoomCheck empty room id")
            return
        }
        val currentRoomId = RoomHelper.getRoomId()
        val fromFloat = currentRoomId == roomId
        if (!currentRoomId.isNullOrEmpty() && !fromFloat) {
            LogHelper.logInfo(TAG, "joinRoomCheck leave $currentRoomId for $roomId")
            RoomHelper.leaveRoom(currentRoomId)
        }
        callback.onResult(fromFloat)
    }

    fun joinRoomCheck(roomId: String?, onResult: (fromFloat: Boolean) -> Unit) {
        joinRoomCheck(roomId, object : JoinRoomCheckCallback {
            override fun onResult(fromFloat: Boolean) = onResult(fromFloat)
        })
    }

    /** Checks, then enters roomId. */
    fun enterRoom(roomId: String, fromFloat: Boolean = false, source: String? = null, reportInfo: RoomBehaviorReportInfo? = null) {
        joinRoomCheck(roomId) { continued -> joinRoom(roomId, fromFloat || continued, source, reportInfo) }
    }

    fun joinRoomDirect(roomId: String?, fromFloat: Boolean, source: String? = null) {
        if (roomId.isNullOrEmpty()) return
        joinRoom(roomId, fromFloat, source)
    }

    /**
     * Fetches the room's data and opens the room page. The callback hears the result on the main
     * thread.
     */
    fun joinRoom(
        roomId: String,
        fromFloat: Boolean = false,
        source: String? = null,
        reportInfo: RoomBehaviorReportInfo? = null,
        callback: JoinRoomCallback? = null,
    ) {
        LogHelper.logInfo(TAG, "joinRoom roomId:$roomId fromFloat:$fromFloat source:$source")
        AppScopeHelper.appScope.launch {
            val result = NetData.Room.getRoomData(roomId, true, "")
            withContext(Dispatchers.Main) {
                when (result) {
                    is ApiResult.Success -> {
                        RouterHelper.openRoomCore(ActivityUtils.getTopActivity(), result.data, fromFloat, source = source, reportInfo = reportInfo)
                        callback?.onJoinSuccess()
                    }
                    is ApiResult.Failure -> {
                        LogHelper.logWarn(TAG, "joinRoom failure ${result.error.code} ${result.error.message}")
                        callback?.onJoinFail(result.error.code == ROOM_NOT_EXIST_CODE, result.error.message ?: "")
                    }
                }
            }
        }
    }

    /** Before a new room is created the user leaves the room they are in. */
    fun createRoom(success: () -> Unit, fail: (String) -> Unit) {
        val currentRoomId = RoomHelper.getRoomId()
        if (!currentRoomId.isNullOrEmpty()) {
            RoomHelper.leaveRoom(currentRoomId)
        }
        success()
    }
}
