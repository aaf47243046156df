/*
 * Gson model of a user's basic profile with an optional avatar frame; the nickname is read from
 * either nick_name or nickname.
 */
package app.user.info

import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.dao.resp.AvatarBox

data class BasicAvatarBoxUserInfo(
    @SerializedName("identity") val identity: String,
    @SerializedName(
        "nick_name", alternate = ["nickname"]
    ) val nickname: String,
    @SerializedName("head_url") val avatar: String,// 头像
    @SerializedName("nation_flag") val nationFlag: String,
    @SerializedName("avatar_box") val avatarBox: AvatarBox?,// 头像框
)
