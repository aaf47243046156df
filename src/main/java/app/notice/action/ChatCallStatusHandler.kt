/*
 * Decides whether a new call may start given the current match, match call, room and chat call
 * state, and reports the outcome through a CallStateListener. checkBeforeCall tests the states in
 * a fixed order, and the first one found either shows a toast and calls onCallResume, or opens a
 * confirm dialog through showInterruptDialog. In that dialog the positive button runs a cleanup
 * action and then onCallStop. Declining it, the app being in the background, or a failure while
 * building it all report onCallStart. The call and room services are looked up once through the
 * router and then cached.
 */
package app.notice.action

import app.chat.call2.CallStateListener
import app.config2.ChatCallHelper
import app.dialog.CommonNoticeDialogParams
import app.dialog.NoticeDialogUtil
import app.helper.RouterHelper
import app.log.LogHelper
import app.log.ToastHelper
import app.log.getColor
import app.log.getString
import app.util2.ActivityUtils
import chat.call.core.ChatCallCoreService
import app.room.service.RoomHelperService

object ChatCallStatusHandler {

    const val TAG = "ChatCallStatusHandler"

    /**
     * Resolved on the first getCallStatus call and cached even when the router returns null, so a
     * missing service is not looked up again. Mode NONE does no locking, so first access should
     * come from one thread.
     */
    val callStatusLazy = lazy(mode = LazyThreadSafetyMode.NONE) { loadCallStatusService() }
    val roomStatusLazy = lazy(mode = LazyThreadSafetyMode.NONE) { loadRoomStatusService() }

    private fun loadCallStatusService(): ChatCallHelper? {
        return RouterHelper.getService(ChatCallHelper::class.java)
    }

    private fun loadRoomStatusService(): RoomHelperService? {
        return RouterHelper.getService(RoomHelperService::class.java)
    }

    /**
     * 检查是否可以进入呼叫
     */
    fun checkBeforeCall(
        confirmHandler: CallStateListener,
        inChatCalling: Boolean
    ) {
        // 首先判断是否处于匹配状态
        if (getCallStatus()?.isMatching() == true) {
            // Matching is checked first, so it wins even when the user is also in a room or a
            // call.
            warnInMatching(confirmHandler)
            return
        }
        if (getCallStatus()?.isMatchCalling() == true) {
            warnInMatchCalling(confirmHandler)
            return
        }
        // Room mode is only reached when neither matching nor match calling is active, and it gets
        // a dialog instead of a toast.
        if (getRoomStatus()?.isInRoomMode() == true) {
            showInRoomDialog(confirmHandler)
            return
        }

        // 判断是否处于呼叫
        if (inChatCalling) {
            // The ongoing chat call flag comes from the caller rather than from either service.
            warnInCalling(confirmHandler)
            return
        }

        // No blocking state was found. onCallStop is the same signal the dialog's positive button
        // sends.
        confirmHandler.onCallStop()
    }

    fun checkCallScene(confirmHandler: CallStateListener, scene: Int): Boolean {
        // When no call is ongoing, forceLeaveCall still runs and the method returns false. Every
        // other path returns true, for example scene 2 shows a dialog, scene 1 shows a toast and
        // scene 4 does nothing.
        if (!ChatCallCoreService.isCallOngoing()) {
            ChatCallCoreService.forceLeaveCall()
            return false
        }
        when (scene) {
            // Confirming this dialog leaves the current call through forceLeaveCall before
            // onCallStop is reported.
            2, 3 -> {
                showInterruptDialog(
                    R.string.tip_interrupt_match,
                    confirmHandler = confirmHandler,
                    positiveAction = { ChatCallCoreService.forceLeaveCall() }
                )
                return true
            }
            // scenes 1, 6 and 7 only show the tip
            1, 6, 7 -> {
            }
            else -> return true
        }
        // Reached only by scenes 1, 6 and 7.
        ToastHelper.showShortRes(R.string.room_call_tips)
        return true
    }

    fun getCallStatus(): ChatCallHelper? {
        return callStatusLazy.value
    }

    fun getRoomStatus(): RoomHelperService? {
        return roomStatusLazy.value
    }

    fun warnInCalling(confirmHandler: CallStateListener) {
        LogHelper.instance.logInfo(TAG, "checkBeforeCall : user is in calling ...")
        ToastHelper.showShortRes(R.string.room_call_tips)
        // Warnings report onCallResume, which is distinct from the dialog outcomes onCallStart and
        // onCallStop.
        confirmHandler.onCallResume()
    }

    fun warnInMatchCalling(confirmHandler: CallStateListener) {
        LogHelper.instance.logInfo(TAG, "checkBeforeCall : user is in match calling ...")
        ToastHelper.showShortRes(R.string.room_call_tips)
        confirmHandler.onCallResume()
    }

    fun warnInMatching(confirmHandler: CallStateListener) {
        LogHelper.instance.logInfo(TAG, "checkBeforeCall: user is in matching")
        ToastHelper.showShortRes(R.string.room_call_tips)
        confirmHandler.onCallResume()
    }

    fun showInRoomDialog(confirmHandler: CallStateListener) {
        LogHelper.instance.logInfo(TAG, "checkBeforeCall : user is in room ...")
        // The owner flag falls back to false when the room service is null. It picks the text and
        // the closeRoom argument, but the dialog itself is always built with forceDark true, so it
        // has no negative button.
        val forceDark = getRoomStatus()?.isRoomOwner() ?: false
        val positiveBtnResId = if (forceDark) R.string.hit_leave else R.string.hit_quit
        showInterruptDialog(
            if (forceDark) R.string.tip_interrupt_room_force else R.string.tip_interrupt_room,
            forceDark = true,
            R.drawable.selector_common_btn_bg_primary_second,
            getColor(R.color.common_text_color_white),
            getString(positiveBtnResId),
            confirmHandler = confirmHandler,
            positiveAction = {
                getRoomStatus()?.closeRoom(forceDark)
            })
    }

    /**
     * 显示打断确认对话框
     */
    fun showInterruptDialog(
        contentResId: Int,
        forceDark: Boolean = false,
        specificPositiveBg: Int? = null,
        specificPositiveTextColor: Int? = null,
        positiveBtnText: String? = null,
        confirmHandler: CallStateListener,
        positiveAction: () -> Unit
    ) {

        // A dialog cannot be shown without a foreground activity, so the result is reported as if
        // the user declined.
        val activity = ActivityUtils.getTopActivity()
        if (!ActivityUtils.isAppForeground(activity)) {
            LogHelper.instance.logWarn(TAG, "showInterruptDialog : top activity is dead ...")
            confirmHandler.onCallStart()
            return
        }

        // A failure from getString or from building the dialog also reports onCallStart.
        try {
            val message = getString(contentResId)
            NoticeDialogUtil(activity).createDialog(
                CommonNoticeDialogParams(
                    content = message,
                    positiveText = positiveBtnText,
                    onPositiveClick = {
                        positiveAction.invoke()
                        confirmHandler.onCallStop()
                    },
                    onNegativeClick = { confirmHandler.onCallStart() },
                    showNegativeBtn = !forceDark,
                    forceDarkModel = forceDark,
                    // specific style
                    specificPositiveBg = specificPositiveBg,
                    specificPositiveTextColor = specificPositiveTextColor
                )
            ).show()

        } catch (ex: Exception) {
            LogHelper.instance.logError(TAG, "showInterruptDialog error : ${ex.message}")
            confirmHandler.onCallStart()
        }
    }
}
