/*
 * Sends tagged messages to two sinks: the GLogUtils logger and Android Logcat. Each logX method
 * returns at once on a null message, writes to GLogUtils through logToLogger, and then goes
 * through printChunked for Logcat. printChunked is gated by isEnabled, which reads the constant
 * debuggable, so Logcat output depends on that one flag. The short aliases and the instance
 * accessors add no behaviour of their own.
 */
package app.log

import android.util.Log
import com.solvotec.commonbase.type.LogLevel

object LogHelper {
    /**
     * Printed once after every message's chunks, so that consecutive messages stay apart in
     * Logcat.
     */
    const val separator = "\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500"
    /**
     * Logcat cuts long entries, so printChunked splits messages into pieces of at most this many
     * characters.
     */
    const val maxChunkLength = 3000

    // 是否开启 Log 输出
    val isEnabled
        get() = debuggable
    /**
     * While this is false, printChunked returns at once and nothing reaches Logcat, but GLogUtils
     * still gets every non-null message.
     */
    const val debuggable = false

    fun debug(tag: String?, msg: String?) {
        printChunked(tag, msg, LogLevel.Debug)
    }

    /**
     * The null check comes first, so a null message reaches neither sink.
     */
    fun logDebug(tag: String, msg: String?) {
        msg ?: return
        logToLogger(tag, msg, LogLevel.Debug)
        debug(tag, msg)
    }

    /**
     * Unlike the other logX methods, this tests isEnabled before calling printChunked, which tests
     * it again.
     */
    fun logError(tag: String, msg: String?) {
        msg ?: return
        logToLogger(tag, msg, LogLevel.Error)
        if (isEnabled) {
            printChunked(tag, msg, LogLevel.Error)
        }
    }

    fun flush() {
        GLogUtils.flush()
    }

    fun info(tag: String?, msg: String?) {
        printChunked(tag, msg, LogLevel.Info)
    }

    fun logInfo(tag: String, msg: String?) {
        msg ?: return
        logToLogger(tag, msg, LogLevel.Info)
        info(tag, msg)
    }

    /**
     * A null message is sent as an empty string, while the tag goes through as given.
     */
    fun logToAndroid(tag: String?, msg: String?, logLevel: LogLevel) {
        when (logLevel) {
            LogLevel.Verbose -> Log.v(tag, msg.orEmpty())
            LogLevel.Info -> Log.i(tag, msg.orEmpty())
            LogLevel.Debug -> Log.d(tag, msg.orEmpty())
            LogLevel.Warn -> Log.w(tag, msg.orEmpty())
            LogLevel.Error -> Log.e(tag, msg.orEmpty())
        }
    }

    /**
     * For example, a 7000-character message gives chunks of 3000, 3000 and 1000 characters, and
     * then the separator, which makes four Logcat calls. An empty message gives no chunks, so only
     * the separator is printed.
     */
    fun printChunked(tag: String?, msg: String?, logLevel: LogLevel) {
        if (!isEnabled) return
        msg ?: return
        // 按最大长度分段输出，最后输出一行分隔线
        msg.chunked(maxChunkLength).forEach { chunk ->
            logToAndroid(tag, chunk, logLevel)
        }
        logToAndroid(tag, separator, logLevel)
    }

    /**
     * Takes any object and logs its toString(), with a null tag turned into an empty string.
     */
    fun logToLogger(tag: String?, msg: Any, logLevel: LogLevel) {
        when (logLevel) {
            LogLevel.Verbose -> GLogUtils.verbose(tag.orEmpty(), msg.toString())
            LogLevel.Info -> GLogUtils.info(tag.orEmpty(), msg.toString())
            LogLevel.Debug -> GLogUtils.debug(tag.orEmpty(), msg.toString())
            LogLevel.Warn -> GLogUtils.warn(tag.orEmpty(), msg.toString())
            LogLevel.Error -> GLogUtils.error(tag.orEmpty(), msg.toString())
        }
    }

    fun verbose(tag: String?, msg: String?) {
        printChunked(tag, msg, LogLevel.Verbose)
    }

    fun logVerbose(tag: String, msg: String?) {
        msg ?: return
        logToLogger(tag, msg, LogLevel.Verbose)
        verbose(tag, msg)
    }

    fun warn(tag: String?, msg: String?) {
        printChunked(tag, msg, LogLevel.Warn)
    }

    fun logWarn(tag: String, msg: String?) {
        msg ?: return
        logToLogger(tag, msg, LogLevel.Warn)
        warn(tag, msg)
    }

    /** The same object, for callers that reach it through an instance. */
    @get:JvmName("instanceRef")
    val instance: LogHelper get() = this

    @JvmStatic
    fun getInstance(): LogHelper = this

    fun error(tag: String?, msg: String?) {
        printChunked(tag, msg, LogLevel.Error)
    }

    // Short forms used by callers.
    fun d(tag: String, msg: String?) = logDebug(tag, msg)
    fun i(tag: String, msg: String?) = logInfo(tag, msg)
    fun w(tag: String, msg: String?) = logWarn(tag, msg)
    fun e(tag: String, msg: String?) = logError(tag, msg)
    /**
     * Both log and logInfoBugly go to info level, and logE goes to error level.
     */
    fun log(tag: String, msg: String?) = logInfo(tag, msg)
    fun logE(tag: String, msg: String?) = logError(tag, msg)
    fun logInfoBugly(tag: String, msg: String?) = logInfo(tag, msg)

}
