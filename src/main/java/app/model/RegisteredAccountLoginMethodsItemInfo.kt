package app.model

import com.google.gson.annotations.SerializedName

/**
 * 已注册帐户登录方式项信息。
 */
data class RegisteredAccountLoginMethodsItemInfo(
    /**
     * 上次登录时间。
     */
    @field:SerializedName("last_login_time")
    val lastLoginTime: Long = 0,
    /**
     * 登录类型。
     */
    @field:SerializedName("login_type")
    val loginType: Int = 0,
    /**
     * 显示文本。
     */
    @field:SerializedName("display_text")
    val displayText: String? = null
)
