package app.event

import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.type.PayResultStatus

/**
 * 微信充值回调结果
 */
data class WxPayEvent(
    /**
     * 支付结果状态
     */
    @SerializedName(value = "pay_status")
    val status: PayResultStatus,

    /**
     * 微信返回码
     */
    @SerializedName(value = "code")
    val code: Int?,

    /**
     * 问题描述
     */
    @SerializedName(value = "result")
    val result: String?,
)
