package kk

/** Kotlin's set functions under the short names some callers use. */
object z0_2 {
    @JvmStatic fun <T> k(): Set<T> = emptySet()
}
