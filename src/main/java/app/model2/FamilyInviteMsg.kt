package app.model2

import o8.c_2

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
    @c_2("user_num") val currentNumber: Int,
    @c_2("max_user_num") val maxNumber: Int,
    @c_2("head_url") val headUrl: String,
    @c_2("web_url") val jumpUrl: String,
    @c_2("expired") val expired: Int,
    @c_2("group_name") val groupName: String,
    @c_2("share_code") val inviteId: Int,
    @c_2("group_number") val groupId: String
)
