/*
 * Functional interface with one argumentless callback, so a Kotlin lambda can implement it.
 */
package app.helper

fun interface CompletionListener {
    fun onComplete()
}
