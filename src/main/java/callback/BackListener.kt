/*
 * Declares a single no-argument callback, back(), for implementers.
 */
package callback

interface BackListener {
    fun back()
}
