/*
 * Gson maps a page of withdrawal records from logs and a more flag. logList and moreFlag only read
 * those two fields back.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * 提体现记录数据
 *
 * @param list 提体现记录列表
 * @param hasMore 是否还有更多数据
 */
data class WithdrawRecordData(
    @SerializedName(value ="logs")
    val list: List<WithdrawRecordInfo>,
    @SerializedName(value ="more")
    val hasMore: Boolean,
) {
    val moreFlag: Boolean get() = hasMore
    val logList: List<WithdrawRecordInfo> get() = list
}
