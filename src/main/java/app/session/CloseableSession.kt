/*
 * A contract for a session that its holder can close.
 */
package app.session

interface CloseableSession {
    fun close()
}
