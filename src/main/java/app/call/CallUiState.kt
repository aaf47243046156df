package app.call

/**
 * What the call page shows for the current call: which buttons are visible or selected and the
 * other member's info. Built by the call presenter from the call info.
 */
data class CallUiState(
    val id: String? = null,
    val isCleanModeEnabled: Boolean = false,
    val isShowAnsweringTip: Boolean = false,
    val isShowTargetInfo: Boolean = true,
    val isShowReportBtn: Boolean = true,
    val isShowToFloatBtn: Boolean = true,
    val isShowSendMsgBtn: Boolean = true,
    val isMicBtnActive: Boolean = true,
    val isCameraBtnSelected: Boolean = false,
    val isShowReverseCameraBtn: Boolean = false,
    val isShowMisSpeakerBtn: Boolean = true,
    val isMicSpeakerOn: Boolean = true,
    val isShowMatchNextBtn: Boolean = false,
    val targetUserInfo: TargetUserInfo? = null,
) {
    /** The other member as the page's header shows them. */
    data class TargetUserInfo(
        val avatarUrl: String?,
        val nationFlagCode: String?,
        val nicknameText: String,
        val isFollowVisible: Boolean,
    )
}
