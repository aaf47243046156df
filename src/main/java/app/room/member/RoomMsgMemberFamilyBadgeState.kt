/*
 * Holds the strings needed to render a member's family badge.
 */
package app.room.member

data class RoomMsgMemberFamilyBadgeState(
    val medal: String,
    val badgeBg: String,
    val badgeTextColor: String,
    val badgeText: String, // 徽章文字
)
