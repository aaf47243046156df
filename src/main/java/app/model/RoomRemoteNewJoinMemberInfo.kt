/*
 * Gson-mapped details of a newly joined room member: identity, nation flag, avatar and an optional
 * mysterious number.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class RoomRemoteNewJoinMemberInfo(
    @SerializedName("identity")
    val identity: String,

    @SerializedName("nation_flag")
    var nationFlag: String,

    @SerializedName("head_url")
    var avatar: String,

    @SerializedName("mysterious_num")
    val mysteriousNum: String? = null
) {
    // 是否拥有神秘号
    fun hasMysteriousNum(): Boolean {
        // Any non-null value, even an empty string, counts as having one.
        return mysteriousNum != null
    }
}
