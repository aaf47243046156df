package app.message

import o8.c_2

data class MsgGroupInvite(
    @c_2("group_number")
    val groupNumber: String? = null,
    @c_2("group_name")
    val groupName: String? = null,
    @c_2("group_owner_name")
    val ownerName: String? = null,
    @c_2("group_owner_id")
    val ownerId: String? = null,
    @c_2("member_avatars")
    val memberAvatars: List<String>? = null,
    @c_2("share_code")
    val shareCode: String? = null,
) {
    /**
     * A null avatar list comes back as an empty list, so callers need no null check.
     */
    fun getAvatarList(): List<String> = memberAvatars.orEmpty()
}
