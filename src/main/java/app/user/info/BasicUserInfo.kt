/*
 * Gson model of a user's basic profile; the nickname is read from either nick_name or nickname.
 */
package app.user.info

import com.google.gson.annotations.SerializedName

data class BasicUserInfo(
    @SerializedName("identity") val identity: String,
    @SerializedName(
        "nick_name", alternate = ["nickname"]
    ) val nickname: String,
    @SerializedName("head_url") val avatar: String,
    @SerializedName("nation_flag") val nationFlag: String
) {

    /**
     * Returns avatar unchanged.
     */
    val avatarLink: String
        get() = avatar
}
