/*
 * Wraps one success flag read from JSON, false by default.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * 支付宝用户认证结果数据类。
 */
data class AlipayUserCertifyResult(
    /**
     * 认证是否成功。
     */
    @field:SerializedName("success")
    val success: Boolean = false
) {
    /**
     * Returns success unchanged.
     */
    fun isSuccessValue(): Boolean = success
}
