/*
 * Runs insert and then write. Cleanup runs when write returns false or a step throws, and onError
 * receives the exception. A null from insert returns false without cleanup.
 */
package media.save

/**
 * 先插入再写入，写入失败或出现异常时清理已插入的数据
 */
inline fun <T : Any> insertWithRollback(
    crossinline insert: () -> T?,
    crossinline write: (T) -> Boolean,
    crossinline cleanup: (T) -> Unit,
    crossinline onError: (Exception) -> Unit,
): Boolean {
    var holder: T? = null
    return try {
        holder = insert() ?: return false
        val success = write(holder)
        if (!success) {
            cleanup(holder)
        }
        success
    } catch (e: Exception) {
        holder?.let(cleanup)
        onError(e)
        false
    }
}
