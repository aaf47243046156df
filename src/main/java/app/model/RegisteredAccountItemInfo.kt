/*
 * Describes one registered account read by Gson. Every constructor parameter has a default, so
 * Kotlin provides a no-argument constructor and keys missing from the JSON keep these defaults:
 * null for objects and strings, and 0 for tagType and status.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * cancelRemainingDays and cancelTaskId default to null rather than 0, so a missing value stays
 * distinct from zero.
 */
data class RegisteredAccountItemInfo(
    // 登录方式
    @SerializedName("login_methods")
    val loginMethods: List<RegisteredAccountLoginMethodsItemInfo>? = null,

    // 头像
    @SerializedName("head_url")
    val headUrl: String? = null,

    // 国旗
    @SerializedName("nation_flag")
    val nationalFlag: String? = null,

    // 注册信息
    @SerializedName("register_method")
    val registerMethod: RegisterMethodInfo? = null,

    // 标签
    @SerializedName("tag_type")
    val tagType: Int = 0,

    // 昵称
    @SerializedName("nick_name")
    val nickname: String? = null,

    // 脱敏标识
    @SerializedName("masked_identity")
    val maskedIdentity: String? = null,

    // 状态
    @SerializedName("status")
    val status: Int = 0,

    // 剩余注销天数
    @SerializedName("cancel_remaining_days")
    val cancelRemainingDays: Int? = null,

    // 任务id
    @SerializedName("cancel_task_id")
    val cancelTaskId: Int? = null


) {
    // 标签类型是否为 2
    fun isTagTypeTwo() = tagType == 2
}
