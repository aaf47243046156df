/*
 * Holds one page of groups parsed by Gson; isLastPage is true only when is_last equals 1, so 0 or
 * 2 both count as not last.
 */
package app.model

import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.dao.resp.SupportBindGroupInfo

/**
 * 绑定群组列表数据响应
 * @property list 群组列表
 * @property isLast 是否是最后一页（1 表示是）
 */
data class SupportBindGroupData(
    @SerializedName("groups")
    val list: List<SupportBindGroupInfo>?,
    @SerializedName("is_last")
    val isLast: Int
) {
    /**
     * 是否是最后一页
     */
    fun isLastPage(): Boolean = isLast == 1

    /**
     * Returns list directly, so it may be null.
     */
    val groupList: List<SupportBindGroupInfo>? get() = list
}
