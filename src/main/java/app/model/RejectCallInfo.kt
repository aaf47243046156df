package app.model

import o8.c_2

/**
 * 拒接电话信息数据模型。
 */
data class RejectCallInfo(
    @field:c_2("today_reject_count")
    val todayRejectCount: Int = 0
)
