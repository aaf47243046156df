/*
 * Routes animation-player log calls into Logger at matching levels, prefixing each message with a
 * label; error keeps only the throwable's message, and a null message or throwable prints as null.
 */
package app.log

import app.anim.AnimPlayerLogger

class LoggerBridge : AnimPlayerLogger {

    override fun error(tag: String, message: String?, throwable: Throwable?) {
        Logger.logError(tag, "Error msg = $message error = ${throwable?.message}")
    }

    /**
     * Messages sent to verbose are dropped.
     */
    override fun verbose(tag: String, message: String) {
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
