/*
 * Handles chat call invite notices. Agreeing pauses the notice queue and shows the call action
 * view, and denying pushes new action data into that view. A cancel dismisses the notice when its
 * id matches currentInviteId and otherwise queues the id. The caller must set currentInviteId for
 * that match to happen. The handler also owns one ringtone player, which playBgm creates and
 * stopBgm releases.
 */
package callinvite

import app.audio.AssetAudioPlayUtils
import app.base.BaseApplication
import app.chat.call2.ChatCallInviteActionData
import app.log.LogHelper
import app.notice.NoticeCallbacks
import kotlin.LazyThreadSafetyMode

class ChatCallInviteHandler(private val ability: NoticeCallbacks) {

    /**
     * Ids cancelled while they were not the current invite; only removeQueuedInvite or
     * clearQueuedInvites take them out, and the lazy init does no locking.
     */
    private val queuedInviteIds by lazy(LazyThreadSafetyMode.NONE) { mutableSetOf<Int>() }
    private var bgmPlayer: AssetAudioPlayUtils? = null
    var currentInviteId: Int? = null

    fun agreeInvite(callbackData: ChatCallInviteActionData) {
        LogHelper.logInfo(TAG, "agreeInvite: $callbackData")
        // The notice queue stops flying out while the action view is shown.
        ability.pauseNotice()
        // resumeNotice runs only when the view calls resumeAutoFlyOut, so the pause above lasts
        // until then.
        ability.provideCallActionView()?.show(
            actionData = callbackData,
            onDismissView = {
                ability.dismissNotice()
            },
            resumeAutoFlyOut = {
                ability.resumeNotice()
            },
            clearAllNotice = {
                ability.clearNotice()
            },
        )
    }

    fun cancelCall(id: Int) {
        LogHelper.logInfo(TAG, "cancelCall: id = $id")
        val currentId = currentInviteId
        // Any id other than the shown one, or any id when none is shown, is queued; for example,
        // with current 3, cancelCall(5) queues 5 and keeps the notice.
        if (currentId == null || currentId != id) {
            queuedInviteIds += id
            return
        }
        ability.dismissNotice()
    }

    fun removeQueuedInvite(inviteId: Int): Boolean {
        return queuedInviteIds.remove(inviteId)
    }

    fun clearQueuedInvites() {
        queuedInviteIds.clear()
    }

    fun denyInvite(callbackData: ChatCallInviteActionData) {
        LogHelper.logInfo(TAG, "denyInvite: $callbackData")
        ability.provideCallActionView()?.updateActionData(callbackData)
    }

    fun playBgm() {
        LogHelper.logInfo(TAG, "playBgm: ")
        bgmPlayer?.run {
            // A ringtone that is still playing is left alone; a finished player is released before
            // a new one replaces it.
            if (isPlaying()) return
            release()
        }
        // Each start builds a fresh player on the application instance.
        bgmPlayer = AssetAudioPlayUtils(BaseApplication.getInstance()).also {
            it.play(
                R.raw.call_chat_invite_ringtone,
                1.toFloat(),
                false
            )
        }
    }

    fun stopBgm() {
        LogHelper.logInfo(TAG, "stopBgm: ")
        // Clearing the field lets the next playBgm create a new player.
        bgmPlayer?.release()
        bgmPlayer = null
    }

    private companion object {
        const val TAG = "ChatCallInviteHandler"
    }
}
