package app.config2

/**
 * The call module's service, reached through RouterHelper.getService: call and match state, and
 * the actions the rest of the app asks of the call module.
 */
interface ChatCallHelper {

    fun init()

    fun showInviteDialog(receiveData: Any?)

    fun joinRoomAndClearNotices(roomId: String, isMatch: Boolean, onDismissView: (() -> Unit)?, clearAllNotice: () -> Unit)

    fun dismissNotices()

    fun finishCall(needFinishActivity: Boolean)

    fun joinRoom(roomId: String, isMatch: Boolean, onDismissView: (() -> Unit)?)

    /** True while matching is in progress. */
    fun isInCall(): Boolean

    /** True while a call is held (its call info is present). */
    fun isCallUiShowing(): Boolean

    fun dispatchCallEvent(type: Int, data: Any?)

    fun openCallActivity(showToast: Boolean)

    fun isMatching(): Boolean = isInCall()

    fun isCalling(): Boolean = isCallUiShowing()

    /** True while a call is held: every such call came from matching. */
    fun isMatchCalling(): Boolean = isCallUiShowing()

    /** The name the splash check uses for [isMatchCalling]. */
    fun isMatchCall(): Boolean = isMatchCalling()

    /** The name the VPN block page uses for [finishCall]. */
    fun setChatCallEnabled(enabled: Boolean) = finishCall(enabled)

    /** The name the VPN block page uses for [openCallActivity]. */
    fun setCallGuideEnabled(enabled: Boolean) = openCallActivity(enabled)
}
