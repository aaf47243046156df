package util

/**
 * Index-safe list reads: null instead of an exception for a missing index or an empty list.
 */
object ListUtils {

    @JvmStatic
    fun <T> safeGet(list: List<T>?, index: Int): T? = list?.getOrNull(index)

    @JvmStatic
    fun <T> getFirst(list: List<T>?): T? = list?.firstOrNull()

    @JvmStatic
    fun <T> getLast(list: List<T>?): T? = list?.lastOrNull()
}
