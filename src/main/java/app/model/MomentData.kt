/*
 * Wraps the nullable "moment" object of a response, as parsed by Gson.
 */
package app.model

import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.entity.MomentInfo

/**
 * 动态数据响应
 * @property momentInfo 动态详细信息
 */
data class MomentData(
    @SerializedName("moment")
    val momentInfo: MomentInfo?
) {
    /**
     * Same reference as momentInfo, including null.
     */
    val momentValue: MomentInfo? get() = momentInfo
}
