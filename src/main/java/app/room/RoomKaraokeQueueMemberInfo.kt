package app.room

import app.model.KaraokeQueueUserInfo

/**
 * One row of the karaoke queue list: its place in the queue, whether the viewer may manage it,
 * and the queued user.
 */
data class RoomKaraokeQueueMemberInfo(
    val index: Int,
    val canManageQueue: Boolean = false,
    val data: KaraokeQueueUserInfo
) {
    fun getUserValue(): KaraokeQueueUserInfo = data
}
