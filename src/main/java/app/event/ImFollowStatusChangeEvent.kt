/*
 * Pairs a user id with a follow flag, which default to empty and false.
 */
package app.event

data class ImFollowStatusChangeEvent(val userId: String = "", val isFollowed: Boolean = false)
