/*
 * Declares one no-argument init method, the same signature as Initializable, under a separate
 * type.
 */
package app.version.callback

interface Initializable2 {
    fun init()
}
