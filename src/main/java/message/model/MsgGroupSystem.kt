/*
 * Describes a group system event: who acted, which members it concerns, and any new group name or
 * avatar.
 */
package message.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is optional and defaults to null, so an event fills only the keys it sends;
 * toMembers, targetUsers and targetUser all reuse GroupOperator.
 */
data class MsgGroupSystem(
    @SerializedName("operate_user")
    var operator: GroupOperator? = null,
    @SerializedName("to_members")
    var toMembers: List<GroupOperator>? = null,
    @SerializedName("target_users")
    var targetUsers: List<GroupOperator>? = null,
    @SerializedName("target_user")
    var targetUser: GroupOperator? = null,
    @SerializedName("new_name")
    var newName: String? = null,
    @SerializedName("group_name")
    var groupName: String? = null,
    @SerializedName("local_content")
    var localContent: String? = null,
    @SerializedName("face_url")
    var faceUrl: String? = null,
)
