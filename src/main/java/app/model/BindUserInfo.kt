package app.model

import com.google.gson.annotations.SerializedName

/**
 * 绑定用户信息
 * @property identity 用户唯一标识
 * @property nickname 用户昵称
 * @property headUrl 用户头像链接
 * @property nationFlag 用户国家标识
 */
data class BindUserInfo(
    @SerializedName("identity")
    val identity: String,
    @SerializedName("nick_name")
    val nickname: String,
    @SerializedName("head_url")
    val headUrl: String,
    @SerializedName("nation_flag")
    val nationFlag: String
) {
    val avatarUrl: String get() = headUrl
}
