/*
 * Implements CallActionView by forwarding every call to ChatCallNoticeHelper,
 * ChatCallStatusHandler or ChatCallCoreService, and keeps no state of its own. Whether it is
 * active comes from the core service's ongoing-call check, and that same result goes to the status
 * handler when a confirm handler is set.
 */
package app.notice.action

import app.annotation.ServiceImpl
import app.chat.call2.CallActionView
import app.chat.call2.CallStateListener
import app.chat.call2.ChatCallInviteActionData
import chat.call.core.ChatCallCoreService

@ServiceImpl
class NoticeActionHandler : CallActionView {
    override fun updateActionData(actionData: ChatCallInviteActionData) {
        ChatCallNoticeHelper.handleRefuseInvite(actionData)
    }

    override fun show(
        actionData: ChatCallInviteActionData,
        onDismissView: () -> Unit,
        resumeAutoFlyOut: () -> Unit,
        clearAllNotice: () -> Unit
    ) {
        ChatCallNoticeHelper.checkBeforeAcceptInvite(actionData, onDismissView, resumeAutoFlyOut, clearAllNotice)
    }

    override fun hide() {
        ChatCallCoreService.forceLeaveCall()
    }

    override fun isActive(): Boolean {
        return ChatCallCoreService.isCallOngoing()
    }

    override fun setConfirmHandler(confirmHandler: CallStateListener) {
        // isActive() is read at the moment the handler is set, so the status check sees the call
        // state as of this call only.
        ChatCallStatusHandler.checkBeforeCall(confirmHandler, isActive())
    }

    override fun shouldIntercept(confirmHandler: CallStateListener, scene: Int): Boolean {
        return ChatCallStatusHandler.checkCallScene(confirmHandler, scene)
    }
}
