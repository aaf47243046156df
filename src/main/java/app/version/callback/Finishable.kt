/*
 * Declares one method, onFinished, taking no arguments and returning nothing.
 */
package app.version.callback

interface Finishable {
    fun onFinished()
}
