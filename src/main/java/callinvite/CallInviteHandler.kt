/*
 * Tracks the invite for one pending room and passes the user's reply to the chat call helper that
 * NoticeCallbacks provides. Setting pendingRoomId clears hasActed. agreeInvite, denyInvite and a
 * cancel for the pending room set it again, and refuseWhenOvertime sends an automatic refusal only
 * while it is still false. A cancel for any other room is kept in a set until it is removed or
 * cleared.
 */
package callinvite

import app.helper.AppScopeHelper
import app.helper.EventReporter
import app.log.LogHelper
import app.notice.NoticeCallbacks
import net.NetData

class CallInviteHandler(private val ability: NoticeCallbacks) {

    // A newly set room starts an invite that has not been acted on yet.
    var pendingRoomId: String? = null
        set(value) {
            field = value
            hasActed = false
        }

    /**
     * Holds room ids whose cancel arrived while they were not the pending invite; as a set it
     * stores a repeated cancel once, and entries leave only through removeQueuedRoom or
     * clearQueuedRooms.
     */
    private val inviteRoomIdQueue = mutableSetOf<String>()

    /**
     * The pendingRoomId setter resets this to false; it stops refuseWhenOvertime from refusing an
     * invite that was already answered or cancelled.
     */
    private var hasActed = false

    fun agreeInvite(
        roomId: String,
        isMatch: Boolean,
    ) {
        LogHelper.logInfo(TAG, "agreeInvite: roomId = $roomId , isMatch = $isMatch")
        // Marked before the helper call, so refuseWhenOvertime stays silent even when there is no
        // call helper.
        hasActed = true
        ability.provideChatCallHelper()?.joinRoomAndClearNotices(roomId, isMatch, onDismissView = {
            ability.dismissNotice()
        }, clearAllNotice = {
            ability.clearNotice()
        })
    }

    fun cancelCall(roomId: String, isMatch: Boolean) {
        LogHelper.logInfo(TAG, "cancelCall: roomId = $roomId , isMatch = $isMatch")
        // Only the pending room's notice is dismissed; for example, with pendingRoomId "a",
        // cancelCall("b", false) dismisses nothing and queues "b".
        if (pendingRoomId == roomId) {
            hasActed = true
            ability.dismissNotice()
            // A matched call also asks the helper to finish the call; with no helper that step is
            // skipped.
            if (isMatch) {
                ability.provideChatCallHelper()?.finishCall(false)
            }
            return
        }

        inviteRoomIdQueue += roomId
    }

    fun removeQueuedRoom(roomId: String): Boolean {
        // Returns true only if the id had been queued.
        return inviteRoomIdQueue.remove(roomId)
    }

    fun clearQueuedRooms() {
        inviteRoomIdQueue.clear()
    }

    fun denyInvite(roomId: String, isMatch: Boolean) {
        LogHelper.logInfo(TAG, "denyInvite: roomId = $roomId , isMatch = $isMatch")
        // Set before the helper call, as in agreeInvite, so the overtime refusal is skipped even
        // when no helper is provided.
        hasActed = true
        ability.provideChatCallHelper()?.joinRoom(roomId, isMatch) {
            ability.dismissNotice()
        }
    }

    fun replyInvite(roomId: String, isMatch: Boolean) {
        // Only reports that the notice was shown, choosing the event by isMatch; no handler state
        // changes.
        if (isMatch){
            EventReporter.reportCallMatchNoticeShow(roomId)
        } else {
            EventReporter.reportCallInviteShow(roomId)
        }
    }

    fun refuseWhenOvertime(roomId: String?) {
        LogHelper.logInfo(TAG, "refuseWhenOvertime: roomId = $roomId , hasActed = $hasActed")
        // A null roomId also skips, so nothing is sent when no room is known.
        if (hasActed || roomId == null) return
        // The refusal runs as a coroutine on the app scope, so this method returns before the
        // request completes.
        AppScopeHelper.launch {
            NetData.Call.answerCall(roomId, false)
        }
    }

    private companion object {
        const val TAG = "CallInviteHandlerV2"
    }
}
