package app.model

import o8.c_2

/**
 * 已注册帐户登录方式项信息。
 */
data class RegisteredAccountLoginMethodsItemInfo(
    /**
     * 上次登录时间。
     */
    @field:c_2("last_login_time")
    val lastLoginTime: Long = 0,
    /**
     * 登录类型。
     */
    @field:c_2("login_type")
    val loginType: Int = 0,
    /**
     * 显示文本。
     */
    @field:c_2("display_text")
    val displayText: String? = null
)
