package app.anim

/** The animation players' error and level log interface. */
interface AnimPlayerLogger {
    fun error(tag: String, message: String?, throwable: Throwable?)
    fun verbose(tag: String, message: String)
    fun debug(tag: String, message: String)
    fun info(tag: String, message: String)
    fun warn(tag: String, message: String)
}
