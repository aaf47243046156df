package app.model

import com.google.gson.annotations.SerializedName

/**
 * 拒接电话信息数据模型。
 */
data class RejectCallInfo(
    @field:SerializedName("today_reject_count")
    val todayRejectCount: Int = 0
)
