/*
 * Maps one group room member from JSON, renaming keys such as identity and head_url to userId and
 * avatar.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class GroupRoomMemberInfo(
        @SerializedName("identity") val userId: String,
        @SerializedName("nick_name") val nickname: String,
        @SerializedName("head_url") val avatar: String,
        @SerializedName("is_vip") val isVip: Int,
        @SerializedName("vip_expire") val vipExpire: Int,
)
