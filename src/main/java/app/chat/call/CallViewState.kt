package app.chat.call

/**
 * What the floating call window shows for one member. [roleType] is 0 when no member is chosen
 * for full screen and the camera is off, 1 when the camera is on, 2 otherwise; [isConnected]
 * turns true once the call is finished or connected.
 */
data class CallViewState(
    val identity: String,
    val avatarUrl: String?,
    val rtcUid: Int,
    val roleType: Int,
    val isConnected: Boolean,
) {
    val isVideo: Boolean get() = roleType == 1

    /** The audio-call icon stands in for video when nobody's camera is chosen. */
    val hasAudioType: Boolean get() = roleType == 0

    /** Without video the window shows the waiting animation until connected. */
    val isWaiting: Boolean get() = roleType != 1 && !isConnected
}
