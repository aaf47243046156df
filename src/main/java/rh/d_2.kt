package rh

/** The animation players' log interface, by level. */
interface d_2 {
    fun d(tag: String, msg: String)
    fun e(tag: String, msg: String)
    fun i(tag: String, msg: String)
    fun e(tag: String, msg: String, tr: Throwable)
}
