package app.rtc

/**
 * Events of the RTC engine (Agora or TRTC) handed to the screen that joined the channel. Every
 * event has an empty default, so a listener overrides only the ones it needs. The engines report
 * a first frame and a speaking change once; the defaults pass them on to onVideoFrameCompleted
 * and onSpeakingChanged, so listeners written against either name receive them.
 */
interface RoomCoreListener {
    fun onFirstVideoFrame(uid: Int) {
        onVideoFrameCompleted(uid)
    }

    fun onVideoFrameCompleted(uid: Int) {}

    fun onUserSpeaking(uid: Int, userSpeaking: Boolean) {
        onSpeakingChanged(uid, userSpeaking)
    }

    fun onSpeakingChanged(uid: Int, speaking: Boolean) {}

    fun onJoinStateChanged(joined: Boolean) {}

    fun onEnterRoomResult(success: Boolean) {
        onJoinStateChanged(success)
    }

    fun onUidUpdate(uid: Int) {}
}
