/*
 * Gson maps a days count, an on/off status and an optional Config. isEnabled turns the status
 * integer into a boolean.
 */
package app.model

import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.dao.resp.Config

data class PreventHarassData(
    /**
     * 配置天数
     */
    @SerializedName(value ="days")
    val days: Int,

    /**
     * 状态 0 关闭 1 开启
     */
    @SerializedName(value ="status")
    val status: Int,

    @SerializedName(value ="config")
    val config: Config?,
)
{
    val statusCode: Int get() = status
    val dayCount: Int get() = days
    /**
     * 是否开启防骚扰
     *
     * @return 是否开启
     */
    fun isEnabled(): Boolean
    {
        // Only 1 counts as on, so 0 or any other value reads as off.
        return status == 1
    }
}
