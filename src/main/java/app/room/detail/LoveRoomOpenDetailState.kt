/*
 * Immutable data for opening a paired-user room: both users, ring data, title ids, room id and
 * relation level.
 */
package app.room.detail

data class LoveRoomOpenDetailState(
    val leftUser: InternalNoticeUserState,
    val rightUser: InternalNoticeUserState,
    val ringDressId: Int?,
    val ringResource: String?,
    val roomId: String,
    val leftTitleId: Int,
    val rightTitleId: Int,
    val relationLevel: Int
)
