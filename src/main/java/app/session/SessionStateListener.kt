/*
 * A listener for a ready view session, session errors and visibility changes.
 */
package app.session

interface SessionStateListener {
    fun onSessionReady(session: ViewSession)
    fun onError(throwable: Throwable?)
    fun onVisibilityChanged(isVisible: Boolean)
}
