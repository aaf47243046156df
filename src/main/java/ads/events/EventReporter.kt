/*
 * Declares the ad lifecycle callbacks a reporter receives, with an optional error code and
 * message.
 */
package ads.events

internal interface EventReporter {
    fun reportError(code: Int?, msg: String?)
    fun reportShow()
    fun reportLoad()
    fun reportClose()
    fun reportFailure(code: Int?, msg: String?)
    fun reportCount(type: String, count: Int)
    fun reportClick()
}
