package th

/** The animation players' error and level log interface. */
interface b_2 {
    fun a(tag: String, message: String?, throwable: Throwable?)
    fun b(tag: String, message: String)
    fun debug(tag: String, message: String)
    fun info(tag: String, message: String)
    fun warn(tag: String, message: String)
}
