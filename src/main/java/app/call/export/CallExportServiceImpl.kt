/*
 * Implements the ChatCallHelper contract, registered through @ServiceProvider, by forwarding each
 * call to CallHelper or CallInviteHelper, and it holds no state of its own. init registers
 * lifecycle callbacks through CallHelper. Invite handling goes to CallInviteHelper, and the
 * call-state queries read CallHelper.
 */
package app.call.export

import com.therouter.inject.ServiceProvider
import app.call.CallHelper
import app.config2.ChatCallHelper
import app.log.LogHelper
import app.util2.ActivityUtils
import call.invite.CallInviteHelper
import com.solvotec.call.core.CallCoreActivity

@ServiceProvider
class CallExportServiceImpl : ChatCallHelper {

    companion object {
        private const val TAG = "CallExportServiceImpl"

    }

    override fun init() {
        LogHelper.instance.logInfo(TAG, "init")
        CallHelper.registerLifecycleCallbacks()
    }

    /**
     * Only logs; receiveData is ignored.
     */
    override fun showInviteDialog(receiveData: Any?) {
        LogHelper.instance.logInfo(TAG, "showInviteDialog: no-op, handled by notice pipeline")
    }

    override fun joinRoomAndClearNotices(
        roomId: String,
        isMatch: Boolean,
        onDismissView: (() -> Unit)?,
        clearAllNotice: () -> Unit
    ) {
        CallInviteHelper.agreeInvite(roomId, isMatch, onDismissView, clearAllNotice)
    }

    override fun dismissNotices() {
        CallInviteHelper.showTargetCanceledDialog()
    }

    override fun finishCall(needFinishActivity: Boolean) {
        CallHelper.exitMatching(needFinishActivity)
    }

    /**
     * Delegates to CallInviteHelper.denyInvite with the same arguments, and no notice-clearing
     * callback is passed.
     */
    override fun joinRoom(roomId: String, isMatch: Boolean, onDismissView: (() -> Unit)?) {
        CallInviteHelper.denyInvite(roomId, isMatch, onDismissView)
    }

    override fun isInCall(): Boolean = CallHelper.isInMatching()

    override fun isCallUiShowing(): Boolean = CallHelper.hasCallInfo()

    override fun dispatchCallEvent(type: Int, data: Any?) {
        CallHelper.handleOfficialMsg(type, data)
    }

    /**
     * Ends the floating call through CallHelper first, then asks ActivityUtils to finish
     * CallCoreActivity; no activity is started here.
     */
    override fun openCallActivity(showToast: Boolean) {
        CallHelper.finishFloatCall(showToast)
        ActivityUtils.finishActivityByClass(CallCoreActivity::class.java)
    }
}
