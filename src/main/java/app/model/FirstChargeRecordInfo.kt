package app.model

import o8.c_2

/**
 * Flags are negative: true means no charge of that kind yet.
 */
data class FirstChargeRecordInfo(
    /**
     * 是否未进行过 yee 币充值。
     */
    @field:c_2("yee")
    val yeeCoinNotCharge: Boolean,
    /**
     * 是否未进行过会员充值。
     */
    @field:c_2("vip")
    val vipNotCharge: Boolean
)
