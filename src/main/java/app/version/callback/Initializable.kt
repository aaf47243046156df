/*
 * Declares a single no-argument init method with no return value.
 */
package app.version.callback

interface Initializable {
    fun init()
}
