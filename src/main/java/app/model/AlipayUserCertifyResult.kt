package app.model

import o8.c_2

/**
 * 支付宝用户认证结果数据类。
 */
data class AlipayUserCertifyResult(
    /**
     * 认证是否成功。
     */
    @field:c_2("success")
    val success: Boolean = false
) {
    fun isSuccessValue(): Boolean = success
}
