/*
 * Holds the state of a call page's control panel: close-full-screen button, microphone, speaker
 * and camera flags, camera switching, unread tip, video duration and the full-screen member
 * display options.
 */
package app.chat.call

/**
 * Every field is a val, so a changed state is a new instance, usually made with copy(); the
 * defaults describe a panel with microphone and camera off, speaker on, no unread tip and zero
 * duration.
 */
data class PageOperatePanelState(

    val showCloseFullScreen: Boolean = false,
    val mikeOpening: Boolean = false,
    val mikeSpeaker: Boolean = true,
    val cameraOpening: Boolean = false,
    val switchCameraAvailable: Boolean = false,

    val unReadMsgTip: Boolean = false,
    val videoDuration: Int = 0,
    val fullScreenMultipleMemberChangeModelAble: Boolean = false,
    val fullScreenMemberShowMode: CallRole? = null,

    ) {

    /**
     * Prints the label ChatCallPageOperatePanelViewState, followed by every constructor property.
     */
    override fun toString(): String {
        return "ChatCallPageOperatePanelViewState(showCloseFullScreen=$showCloseFullScreen, mikeOpening=$mikeOpening, mikeSpeaker=$mikeSpeaker, cameraOpening=$cameraOpening, switchCameraAvailable=$switchCameraAvailable, unReadMsgTip=$unReadMsgTip, videoDuration=$videoDuration, fullScreenMultipleMemberChangeModelAble=$fullScreenMultipleMemberChangeModelAble, fullScreenMemberShowMode=$fullScreenMemberShowMode)"
    }

}
