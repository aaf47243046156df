package app.log

import th.b_2

class LoggerBridge : b_2 {

    /**
     * A null message or throwable appears as "null" in the text.
     */
    override fun a(tag: String, message: String?, throwable: Throwable?) {
        Logger.logError(tag, "Error msg = $message error = ${throwable?.message}")
    }

    /**
     * Messages sent to b are dropped.
     */
    override fun b(tag: String, message: String) {
    }

    override fun debug(tag: String, message: String) {
        Logger.logDebug(tag, "Debug msg = $message")
    }

    override fun info(tag: String, message: String) {
        Logger.logInfo(tag, "Debug msg = $message")
    }

    override fun warn(tag: String, message: String) {
        Logger.logWarn(tag, "Warn msg = $message")
    }
}
