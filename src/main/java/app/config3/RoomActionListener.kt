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
}
