/*
 * Declares two no-argument methods, onLoadStart and init, neither returning a value.
 */
package app.version.callback

interface LoadingCallback {
    fun onLoadStart()
    fun init()
}
