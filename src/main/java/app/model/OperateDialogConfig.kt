/*
 * Gson-mapped holder of the "splashes" list, read back through getSplashList.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * 活动配置信息
 */
data class OperateDialogConfig(
    @SerializedName("splashes")
    val list: List<OperateDialogConfigInfo>
) {
    fun getSplashList(): List<OperateDialogConfigInfo> = list
}
