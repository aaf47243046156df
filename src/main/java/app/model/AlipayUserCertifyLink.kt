/*
 * Carries the certify id and deep link read from JSON, each defaulting to an empty string.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * 支付宝认证链接数据模型。
 */
data class AlipayUserCertifyLink(
    @field:SerializedName("certify_id")
    val certifyId: String = "",
    @field:SerializedName("deeplink")
    val deepLink: String = ""
) {
    val certifyCode: String get() = certifyId
    val deepLinkUrl: String get() = deepLink
}
