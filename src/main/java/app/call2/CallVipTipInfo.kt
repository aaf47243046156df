/*
 * CallVipTip payload holding a type code and an end time.
 */
package app.call2

import com.google.gson.annotations.SerializedName

data class CallVipTipInfo(
    @field:SerializedName("type") val type: Int,
    @field:SerializedName("end_time") val endTime: Int // 结束时间
) {
    /**
     * Any type outside 1 to 3 makes all three flags false.
     */
    val isTypeOne: Boolean get() = type == 1
    val isTypeTwo: Boolean get() = type == 2
    val isTypeThree: Boolean get() = type == 3
}
