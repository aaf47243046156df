package app.anim

import rh.d_2
import th.b_2

/**
 * Where the animation players (SVGA, VAP) log: set once at start by SdkApplication.
 */
object AnimLogger {

    @JvmStatic
    var debug = false
        private set

    private var errorLogger: b_2? = null

    private var logger: d_2? = null

    @JvmStatic
    fun init(debug: Boolean, errorLogger: b_2, logger: d_2) {
        this.debug = debug
        this.errorLogger = errorLogger
        this.logger = logger
    }

    @JvmStatic
    fun log(tag: String, msg: String) {
        logger?.i(tag, msg)
    }
}
