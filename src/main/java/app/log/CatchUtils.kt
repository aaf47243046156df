/*
 * Runs block and returns its value; any Exception is logged and turned into null.
 */
package app.log

/**
 * 异常捕获工具
 */
inline fun <T> tryRun(
    catchDesc: String = "error",
    block: () -> T?
): T? {
    try {
        return block()
    } catch (e: Exception) {
        LogHelper.instance.logError("CatchUtils", "$catchDesc failure error = ${e.message}")
    }
    return null
}
