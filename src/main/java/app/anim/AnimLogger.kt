package app.anim

import app.vap.log.IALog

/**
 * Where the animation players (SVGA, VAP) log: set once at start by SdkApplication.
 */
object AnimLogger {

    @JvmStatic
    var debug = false
        private set

    private var errorLogger: AnimPlayerLogger? = null

    private var logger: IALog? = null

    @JvmStatic
    fun init(debug: Boolean, errorLogger: AnimPlayerLogger, logger: IALog) {
        this.debug = debug
        this.errorLogger = errorLogger
        this.logger = logger
    }

    @JvmStatic
    fun log(tag: String, msg: String) {
        logger?.i(tag, msg)
    }
}
