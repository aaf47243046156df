/*
 * Immutable row model for the new-member strip, built from joined-member info.
 */
package app.room.member

data class RoomCoreNewMemberUIState(
    val identity: String,
    val avatar: String,
    val nationalFlag: String?,
    val isMysterious: Boolean = false
)
