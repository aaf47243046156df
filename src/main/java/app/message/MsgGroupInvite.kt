/*
 * Group invitation payload that Gson fills from snake_case JSON keys; every field is nullable and
 * defaults to null, so a missing key stays null.
 */
package app.message

import com.google.gson.annotations.SerializedName

data class MsgGroupInvite(
    @SerializedName("group_number")
    val groupNumber: String? = null,
    @SerializedName("group_name")
    val groupName: String? = null,
    @SerializedName("group_owner_name")
    val ownerName: String? = null,
    @SerializedName("group_owner_id")
    val ownerId: String? = null,
    @SerializedName("member_avatars")
    val memberAvatars: List<String>? = null,
    @SerializedName("share_code")
    val shareCode: String? = null,
) {
    /**
     * Returns an empty list when no avatars were sent.
     */
    fun getAvatarList(): List<String> = memberAvatars.orEmpty()
}
