/*
 * Filters incoming ImMessage notices and passes only the ones that still apply to the
 * NoticeCallbacks listener through offerNotice, always with their eventId. checkNotice picks a
 * check by subtype. CommonActivity and InternalMsg are forwarded at once, and H5Top is checked
 * against the server clock on the calling thread. Call, invite and room notices are checked with a
 * network request started through AppScopeHelper, so their result arrives later. Room checks ask
 * the room service before and after the request, so a notice for the room the user is already in
 * is dropped. A dropped notice is only logged.
 */
package app.notice

import app.common.flow.ApiResult
import app.helper.AppScopeHelper
import app.helper.EventReporter
import app.helper.TimeFormatHelper
import app.log.LogHelper
import app.model.CallInviteDetailInfo
import app.model.RoomListResponse
import app.storage.UserAliasHelper
import com.solvotec.commonbase.dao.resp.CallInfo
import netdata.NetData

/**
 * 内部推送检查机制
 * - 对收到的推送数据进行检查，如果满足条件则转发给外部监听
 */
class InternalNoticeChecker(
    private val mAbility: NoticeCallbacks
) {
    /**
     * Log tag shared by every log call in this class.
     */
    companion object {
        const val TAG = "InternalNoticeChecker"
    }
    /**
     * Returns at once for every subtype; any check that needs the network finishes inside a
     * launched coroutine, so the caller cannot tell whether the notice was forwarded.
     */
    fun checkNotice(notice: ImMessage, eventId: String) {
        when (notice) {
            is ImMessage.RoomOpen -> {
                // 检查普通房间是否已经结束
                checkRoomNoticeStatus(notice, false, eventId)
            }
            is ImMessage.LoveRoomOpen -> {
                // 检查LOVE房间是否已经结束
                checkRoomNoticeStatus(notice, true, eventId)
            }
            is ImMessage.H5Top -> {
                // 检查 h5 推送是否已经过期
                checkTopH5Notice(notice, eventId)
            }
            is ImMessage.ChatCallInvite -> {
                // 检查邀请是否仍然有效
                checkChatCallInviteNotice(notice, eventId)
            }
            is ImMessage.MatchCallInvite -> {
                // 检查 call invite 的接听状态
                checkCallInviteData(notice, eventId)
            }
            is ImMessage.CommonActivity -> {
                // 无需检查，直接转发
                forwardNotice(notice, eventId)
            }
            is ImMessage.InternalMsg -> {
                // 无需检查，直接转发
                forwardNotice(notice, eventId)
            }
            is ImMessage.InviteJoinGameMsg -> {
                // 检查邀请加入房间推送，进行房间状态检查
                checkInviteJoinGameMsg(notice, eventId)
            }
            is ImMessage.RoomRecommendNoticeMsg -> {
                // 检查房间推荐通知，进行房间状态检查
                checkRoomRecommendNotice(notice, eventId)
            }
            else -> {
                // Subtypes without a branch are dropped and only logged.
                LogHelper.instance.logWarn(
                    TAG,
                    "addNoticeCheckTask: get unknown data [$notice] , eventId = $eventId"
                )
            }
        }
    }

    private fun checkCallInviteData(notice: ImMessage.MatchCallInvite, eventId: String) {
        LogHelper.instance.logInfo(
            TAG,
            "checkCallInviteData: notice = $notice , eventId = $eventId"
        )
        // The request and the forward both run in this coroutine; a failed request ends it without
        // forwarding.
        AppScopeHelper.instance.launchOnMain {
            val result = NetData.Call.getCallDetail(notice.roomId)
            if (result is ApiResult.Failure) {
                LogHelper.instance.logWarn(
                    TAG,
                    "checkCallInviteData: call invite check failure : ${result.exception.message}"
                )
                return@launchOnMain
            }
            // Any result that is not a Failure is treated as Success. Its data is round-tripped
            // through JSON into CallInfo; a null decode or a false isStatusAccepted both give
            // false.
            val status = app.log.JsonHelper.deserialize<CallInfo>(app.log.JsonHelper.toJson((result as ApiResult.Success<*>).data))?.isStatusAccepted == true
            if (!status) {
                LogHelper.instance.logInfo(TAG, "checkCallInviteData: call isn't answering")
                return@launchOnMain
            }
            // The original notice is forwarded unchanged only when the accepted check passed.
            forwardNotice(notice, eventId)
        }
    }

    private fun checkChatCallInviteNotice(data: ImMessage.ChatCallInvite, eventId: String) {
        // The id is read before launching, so it can be used in the logs and in the rebuilt
        // notice.
        val inviteId = data.detail.dataId
        AppScopeHelper.instance.launchOnMain {
            val r = NetData.ChatCall.getInviteDetail(inviteId)
            if (r is ApiResult.Failure) {
                LogHelper.instance.logWarn(
                    TAG,
                    "checkInviteMsg : request fail : ${r.exception.message} , eventId=$eventId"
                )
                return@launchOnMain
            }
            // This cast assumes the ChatCall detail request returns a CallInviteDetailInfo; any
            // other data type would throw here.
            val success = (r as ApiResult.Success<*>).data as CallInviteDetailInfo
            // The checks run in order: the invite is still pending, then it is not expired, then
            // the callbacks have not marked it canceled locally. The first one that fails ends the
            // check.
            if (!success.isInvitePending()) {
                LogHelper.instance.logWarn(
                    TAG,
                    "checkInviteMsg : inviteStatus != 0 , inviteId=$inviteId , eventId=$eventId"
                )
                return@launchOnMain
            }
            if (success.isExpired()) {
                LogHelper.instance.logWarn(
                    TAG,
                    "checkInviteMsg : invite msg is expired , inviteId=${inviteId} , eventId=$eventId"
                )
                return@launchOnMain
            }
            if (mAbility.isChatInviteCanceled(inviteId)) {
                LogHelper.instance.logWarn(
                    TAG,
                    "checkInviteMsg : invite msg is canceled , inviteId=${inviteId} , eventId=$eventId"
                )
                return@launchOnMain
            }
            // The fetched detail replaces the pushed one, but dataId is set back to the queried
            // inviteId and the original reportData is kept, so the listener gets current server
            // state under the pushed id.
            val wrapData = ImMessage.ChatCallInvite(
                success.copy(
                    dataId = inviteId
                ),
                data.reportData
            )
            forwardNotice(wrapData, eventId)
        }
    }

    private fun checkInviteJoinGameMsg(notice: ImMessage.InviteJoinGameMsg, eventId: String) {
        val roomId = notice.roomId
        // An empty room id is rejected before any request is made.
        if (roomId.isEmpty()) {
            LogHelper.instance.logWarn(TAG, "checkInviteJoinGameMsg: room id is null or empty")
            return
        }
        // The room service may be null; the check is then skipped, because null never equals a
        // non-empty id.
        if (mAbility.provideRoomService()?.getCurrentRoomId() == roomId) {
            LogHelper.instance.logWarn(TAG, "checkInviteJoinGameMsg: is in target room")
            return
        }
        AppScopeHelper.instance.launchOnMain {
            val result = NetData.Room.batchGetRoomInfo(listOf(roomId))
            if (result is ApiResult.Failure) {
                LogHelper.instance.logWarn(
                    TAG,
                    "checkInviteJoinGameMsg: result is failure , msg = [${result.exception.message}] , eventId=$eventId"
                )
                return@launchOnMain
            }
            // The user may have entered the room while the request was running, so the current
            // room is checked again before forwarding.
            if (mAbility.provideRoomService()?.getCurrentRoomId() == roomId) {
                LogHelper.instance.logInfo(
                    TAG,
                    "checkInviteJoinGameMsg: user is in target room , eventId=$eventId"
                )
                return@launchOnMain
            }
            val success = (result as ApiResult.Success<*>).data as RoomListResponse
            // Only the first entry is used, since the request asks for one room; an empty list
            // gives null, and the notice is dropped.
            val roomInfo = success.roomList.getOrNull(0)
            // The notice is forwarded only when a room entry exists and isStatusPlaying() returns
            // false; every other case goes to the warning branch.
            if (roomInfo != null && !roomInfo.isStatusPlaying()) {
                forwardNotice(notice, eventId)
            } else {
                LogHelper.instance.logWarn(
                    TAG,
                    "checkInviteJoinGameMsg: room info is null or room is finished , eventId=$eventId"
                )
                return@launchOnMain
            }
        }
    }

    // 将校验成功的推送结果转发给外部监听，
    private fun forwardNotice(data: ImMessage, eventId: String) {
        // Every path that forwards a notice ends here, so this is the one point where notices
        // reach the listener.
        mAbility.offerNotice(data, eventId)
    }

    // 检查房间开播通知
    private fun checkRoomNoticeStatus(
        notice: ImMessage,
        isLoveRoom: Boolean,
        eventId: String
    ) {
        // Only RoomOpen and LoveRoomOpen carry a room id here; any other subtype yields null,
        // which the next check rejects.
        val roomId = when (notice) {
            is ImMessage.RoomOpen -> {
                notice.roomId
            }
            is ImMessage.LoveRoomOpen -> {
                notice.roomId
            }
            else -> {
                null
            }
        }
        if (roomId.isNullOrEmpty()) {
            LogHelper.instance.logWarn(
                TAG,
                "roomNoticeCheck:  room id failure , it is empty , eventId=$eventId"
            )
            return
        }
        // The first current-room check skips the network request entirely when the user is already
        // in the room.
        if (mAbility.provideRoomService()?.getCurrentRoomId() == roomId) {
            LogHelper.instance.logInfo(
                TAG,
                "roomNoticeCheck: user is in target room , eventId=$eventId"
            )
            return
        }
        AppScopeHelper.instance.launchOnMain {
            val result = NetData.Room.batchGetRoomInfo(listOf(roomId))
            // The source is reported right after the request returns, before the result is
            // checked, so failed lookups are reported as well. The source label differs between
            // love rooms and ordinary rooms.
            EventReporter.reportGetRoomInfoSource(
                roomId,
                if (isLoveRoom) "" else "关注的人开房间"
            )
            if (result is ApiResult.Failure) {
                LogHelper.instance.logWarn(
                    TAG,
                    "roomNoticeCheck: result is failure , msg = [${result.exception.message}] , eventId=$eventId"
                )
                return@launchOnMain
            }
            // The second check catches a room entered while the request was in flight.
            if (mAbility.provideRoomService()?.getCurrentRoomId() == roomId) {
                LogHelper.instance.logInfo(
                    TAG,
                    "roomNoticeCheck: user is in target room , eventId=$eventId"
                )
                return@launchOnMain
            }
            val success = (result as ApiResult.Success<*>).data as RoomListResponse
            val roomInfo = success.roomList.getOrNull(0)
            if (roomInfo != null && !roomInfo.isStatusPlaying()) {
                // Only RoomOpen carries a user. Its alias is overwritten in place from
                // UserAliasHelper before forwarding, so the listener sees the locally stored
                // alias.
                if (notice is ImMessage.RoomOpen) {
                    notice.user.alias = UserAliasHelper.getAlias(notice.user.identity)
                }
                forwardNotice(notice, eventId)
            } else {
                LogHelper.instance.logWarn(
                    TAG,
                    "roomNoticeCheck: room info is null or room is finished , eventId=$eventId"
                )
                return@launchOnMain
            }
        }
    }

    // 检查房间推荐通知
    private fun checkRoomRecommendNotice(notice: ImMessage.RoomRecommendNoticeMsg, eventId: String) {
        // This check runs the same steps as checkInviteJoinGameMsg and forwards the recommend
        // notice unchanged.
        val roomId = notice.roomId
        if (roomId.isEmpty()) {
            LogHelper.instance.logWarn(TAG, "checkRoomRecommendNotice: room id is null or empty")
            return
        }
        // A null room service skips this check and the request still goes out.
        if (mAbility.provideRoomService()?.getCurrentRoomId() == roomId) {
            LogHelper.instance.logWarn(TAG, "checkRoomRecommendNotice: is in target room")
            return
        }
        AppScopeHelper.instance.launchOnMain {
            val result = NetData.Room.batchGetRoomInfo(listOf(roomId))
            if (result is ApiResult.Failure) {
                LogHelper.instance.logWarn(
                    TAG,
                    "checkRoomRecommendNotice: result is failure , msg = [${result.exception.message}] , eventId=$eventId"
                )
                return@launchOnMain
            }
            // The check is repeated after the request, for a room entered while it was pending.
            if (mAbility.provideRoomService()?.getCurrentRoomId() == roomId) {
                LogHelper.instance.logInfo(
                    TAG,
                    "checkRoomRecommendNotice: user is in target room , eventId=$eventId"
                )
                return@launchOnMain
            }
            val success = (result as ApiResult.Success<*>).data as RoomListResponse
            val roomInfo = success.roomList.getOrNull(0)
            // The same first-entry and isStatusPlaying() rule as the other room checks decides
            // whether the notice is forwarded.
            if (roomInfo != null && !roomInfo.isStatusPlaying()) {
                forwardNotice(notice, eventId)
            } else {
                LogHelper.instance.logWarn(
                    TAG,
                    "checkRoomRecommendNotice: room info is null or room is finished , eventId=$eventId"
                )
                return@launchOnMain
            }
        }
    }

    // 检查 h5 推送是否过期
    private fun checkTopH5Notice(notice: ImMessage.H5Top, eventId: String) {
        // Both values are in server seconds, and reaching the deadline counts as expired. For
        // example, with deadline 1000, a server time of 1000 drops the notice and 999 forwards
        // it.
        if (TimeFormatHelper.getServerTimeSeconds() >= notice.deadline) {
            // An expired H5 notice is dropped here without any network request.
            LogHelper.instance.logWarn(
                TAG,
                "checkTopH5Notice: notice is expired , eventId=$eventId"
            )
            return
        }
        // The notice is forwarded synchronously, in the caller's own call to checkNotice.
        forwardNotice(notice, eventId)
    }
}
