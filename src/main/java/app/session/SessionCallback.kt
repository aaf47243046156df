/*
 * A callback that reports a ready closeable session, or a failure with an optional throwable.
 */
package app.session

interface SessionCallback {
    fun onSessionReady(session: CloseableSession)
    fun onError(throwable: Throwable?)
}
