package app.log

import app.vap.log.IALog

/**
 * Forwards each level to Logger. The Throwable overload logs at error level.
 */
class LogAdapter2 : IALog {
    override fun d(tag: String, msg: String) {
        Logger.logDebug(tag, msg)
    }

    override fun e(tag: String, msg: String) {
        Logger.logError(tag, msg)
    }

    override fun i(tag: String, msg: String) {
        Logger.logInfo(tag, msg)
    }

    override fun e(tag: String, msg: String, tr: Throwable) {
        Logger.logError(tag, "$msg throwable $tr")
    }
}
