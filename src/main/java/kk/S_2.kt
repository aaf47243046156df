package kk

/** Kotlin's collection functions under the short names some callers use. */
object S_2 {
    @JvmStatic fun <T> a6(items: Iterable<T>): List<T> = items.toList()
    @JvmStatic fun <T> e6(items: Iterable<T>): MutableSet<T> = items.toMutableSet()
    @JvmStatic fun <T> G2(items: Iterable<T>): T = items.first()
    @JvmStatic fun <T> u3(items: List<T>): T = items.last()
    @JvmStatic fun <T> L2(items: List<T>?): T? = items?.firstOrNull()
    @JvmStatic fun <T> b3(items: List<T>, index: Int): T? = items.getOrNull(index)
    @JvmStatic fun <T> c5(items: Iterable<T>): List<T> = items.reversed()
}
