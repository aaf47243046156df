/*
 * Adapts the SVGA player's logger interface to this app's logging, so that only error reports are
 * forwarded, and the other levels are dropped.
 */
package app.log

import com.opensource.svgaplayer.utils.log.ILogger as LogSink

class LogAdapter : LogSink {
    /**
     * A null error yields "null" in the text, and logError itself drops nothing here because the
     * built message is never null.
     */
    override fun error(tag: String, msg: String?, error: Throwable?) {
        LogHelper.logError(tag, "Error msg = $msg error = ${error?.message}")
    }

    override fun verbose(tag: String, msg: String) {
    }

    override fun debug(tag: String, msg: String) {
    }

    override fun info(tag: String, msg: String) {
    }

    override fun warn(tag: String, msg: String) {
    }
}
