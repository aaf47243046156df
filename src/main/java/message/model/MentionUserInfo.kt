/*
 * Holds one mentioned user's identity and the nickname shown for them.
 */
package message.model

import com.google.gson.annotations.SerializedName

data class MentionUserInfo(
    @SerializedName("nickname")
    val mentionName: String,
    @SerializedName("identity")
    val identity: String
)
