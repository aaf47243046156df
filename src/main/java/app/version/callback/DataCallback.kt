/*
 * Declares a single callback that receives data of any non-null type.
 */
package app.version.callback

interface DataCallback {
    fun onDataReceived(data: Any)
}
