package group

/**
 * What the family chat settings show for the current member: the join applications (admins),
 * the room-creation permission (owner) and the report entry (everyone but the owner).
 */
data class GroupStatus(
    val isApplyVisible: Boolean,
    val applyMemberCount: Int,
    val isCreatePermissionVisible: Boolean,
    val isReportVisible: Boolean,
    val createRoomPermission: Int,
)
