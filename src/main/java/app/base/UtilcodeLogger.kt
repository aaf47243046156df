package app.base

/** The logger that utilcode's output is handed to (see UtilcodeInit.init). */
interface UtilcodeLogger {
    fun debug(tag: String?, msg: String?)
    fun info(tag: String?, msg: String?)
    fun warn(tag: String?, msg: String?)
    fun error(tag: String?, msg: String?)
}
