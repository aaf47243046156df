package room.visibility

/**
 * One row of the visibility list; permission holds a RoomVisibilityType value.
 */
data class RoomEditVisibilityItemState(
    val permission: Int,
    val title: String,
    val desc: String,
    var isSelected: Boolean = false,
) {
    /** Set once desc has been shown as a tip, so each option tips once. */
    var isTipShown: Boolean = false
}
