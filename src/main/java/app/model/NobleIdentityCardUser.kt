/*
 * Gson-mapped user details for a noble identity card: head image URL, identity, nickname and
 * nation flag, each a string read back through its own getter.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class NobleIdentityCardUser(
    @SerializedName("head_url")
    private val headUrl: String,
    @SerializedName("identity")
    private val identity: String,
    @SerializedName("nickname")
    private val nickname: String,
    @SerializedName("nation_flag")
    private val nationFlag: String
) {
    fun getHeadUrl() = headUrl

    fun getIdentity() = identity

    fun getNationFlag() = nationFlag

    fun getNickname() = nickname
}
