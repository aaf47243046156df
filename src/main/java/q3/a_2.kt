package q3

/** The logger that utilcode's output is handed to (see r0_2.c). */
interface a_2 {
    fun debug(tag: String?, msg: String?)
    fun info(tag: String?, msg: String?)
    fun warn(tag: String?, msg: String?)
    fun error(tag: String?, msg: String?)
}
