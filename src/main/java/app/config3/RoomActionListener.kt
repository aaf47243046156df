package app.config3

interface RoomActionListener {
    fun onSendMessage(data: String)
    fun refreshBalance()
    fun onPrepare()
    fun onDismiss()
    /**
     * data is a plain String in both callbacks, so no parsed form is guaranteed.
     */
    fun onEnterStateChanged(enter: Boolean, data: String)

    /** Brings the room's float ball back, e.g. after a login; nothing to do by default. */
    fun liftFloatBall() {}

    /** A room's space-lottery adventure status, sent on to Flutter as a message. */
    fun onAdventureStatusChanged(data: String?) = onSendMessage(data.orEmpty())

    /** Entering (true) or leaving the gray release, sent on to Flutter as an enter/exit event. */
    fun onGrayStatusChanged(enter: Boolean, data: String?) = onEnterStateChanged(enter, data.orEmpty())
}
