/*
 * Holds one online group member's avatar url, identity, nickname and nation flag as read from
 * JSON, and exposes each through a getter whose name ends in Value.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class GroupOnlineUserInfo(
    @SerializedName("head_url")
    private val headUrl: String,
    @SerializedName("identity")
    private val identity: String,
    @SerializedName("nick_name")
    private val nickname: String,
    @SerializedName("nation_flag")
    private val nationFlag: String
) {
    fun getHeadUrlValue(): String {
        return headUrl
    }

    fun getIdentityValue(): String {
        return identity
    }

    fun getNationFlagValue(): String {
        return nationFlag
    }

    fun getNicknameValue(): String {
        return nickname
    }
}
