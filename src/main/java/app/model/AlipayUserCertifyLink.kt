package app.model

import o8.c_2

/**
 * 支付宝认证链接数据模型。
 */
data class AlipayUserCertifyLink(
    @field:c_2("certify_id")
    val certifyId: String = "",
    @field:c_2("deeplink")
    val deepLink: String = ""
) {
    val certifyCode: String get() = certifyId
    val deepLinkUrl: String get() = deepLink
}
