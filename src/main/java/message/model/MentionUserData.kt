/*
 * Holds the list of users mentioned in a message, read from mention_user_list.
 */
package message.model

import com.google.gson.annotations.SerializedName

data class MentionUserData(
    @SerializedName("mention_user_list")
    val mentionUserList: List<MentionUserInfo>
)
