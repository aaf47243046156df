/*
 * Gson maps a room invitation notice's user from JSON, renaming keys such as head_url and
 * nation_flag, and avatar_box is the only optional field.
 */
package app.model2

import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.dao.resp.AvatarBox

data class InviteJoinRoomNoticeUser(
    @SerializedName("identity")
    val identity: String,
    @SerializedName("nickname")
    val nickname: String,
    @SerializedName("head_url")
    val avatar: String,
    @SerializedName("nation_flag")
    val nationFlag: String,
    @SerializedName("avatar_box")
    val avatarBox: AvatarBox? = null
)
