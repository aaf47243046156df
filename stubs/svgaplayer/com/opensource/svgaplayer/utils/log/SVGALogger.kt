// Stand-in for SVGAPlayer's log switch: holds the app's logger and passes the player's lines on.
package com.opensource.svgaplayer.utils.log

object SVGALogger {
    private var logger: ILogger? = null
    private var enabled = false

    fun injectSVGALoggerImp(logImp: ILogger): SVGALogger = apply { logger = logImp }

    fun setLogEnabled(isEnabled: Boolean): SVGALogger = apply { enabled = isEnabled }

    fun isLogEnabled(): Boolean = enabled

    fun error(tag: String, msg: String?, error: Throwable?) {
        logger?.error(tag, msg, error)
    }
}
