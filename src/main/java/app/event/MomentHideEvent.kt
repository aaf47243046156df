/*
 * Carries moment info plus a flag for only showing the dialog, and Gson maps both to snake_case
 * JSON keys.
 */
package app.event

import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.entity.MomentInfo

data class MomentHideEvent(
    @SerializedName("moment_info")
    val momentInfo: MomentInfo,  //动态信息
    @SerializedName("only_show_dialog")
    val onlyShowDialog: Boolean,  //是否只是显示弹窗
)
