package util

/** Collection helpers as the Java-style callers name them. */
object CollectionsUtils {
    @JvmStatic
    fun <T> emptyList(): List<T> = kotlin.collections.emptyList()
}

/** True when the string is neither null nor empty. */
fun CharSequence?.isNotEmptyOrNull(): Boolean = !isNullOrEmpty()
