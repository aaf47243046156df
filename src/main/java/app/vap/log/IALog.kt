package app.vap.log

/** The animation players' log interface, by level (VAP's IALog). */
interface IALog {
    fun d(tag: String, msg: String)
    fun e(tag: String, msg: String)
    fun i(tag: String, msg: String)
    fun e(tag: String, msg: String, tr: Throwable)
}
