package app.model2

import com.google.gson.annotations.SerializedName

/**
 * 家族邀请消息实体类
 * @property currentNumber 当前成员数
 * @property maxNumber 最大成员数
 * @property headUrl 头像URL
 * @property jumpUrl 跳转URL
 * @property expired 过期信息
 * @property groupName 家族名称
 * @property inviteId 邀请ID
 * @property groupId 家族编号
 */
data class FamilyInviteMsg(
    @SerializedName("user_num") val currentNumber: Int,
    @SerializedName("max_user_num") val maxNumber: Int,
    @SerializedName("head_url") val headUrl: String,
    @SerializedName("web_url") val jumpUrl: String,
    @SerializedName("expired") val expired: Int,
    @SerializedName("group_name") val groupName: String,
    @SerializedName("share_code") val inviteId: Int,
    @SerializedName("group_number") val groupId: String
)
