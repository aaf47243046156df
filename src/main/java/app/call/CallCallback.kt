/*
 * Declares call event hooks, all no-ops by default, identified by a Long key.
 */
package app.call

interface CallCallback {
    val key: Long;
    fun onStarted() {}
    fun onResponse(videoRoomId: String?) {}
    fun onDataReceived(data: Any?) {}
    fun onDataUpdated(data: Any?) {}
}
