/*
 * Immutable value holder for a user's online state and current room id.
 */
package app.conv.list

data class ConvListUserRefreshInfo(
    val userId: String,
    val online: Boolean,
    val currentRoomId: String
)
