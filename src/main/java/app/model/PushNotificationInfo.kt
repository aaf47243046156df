/*
 * Carries a notification status code with an optional config.
 */
package app.model

import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.dao.resp.PushNotificationConfig

/**
 * 通知栏消息
 */
data class PushNotificationInfo(
    @SerializedName("status") val status: Int,
    @SerializedName("config") val config: PushNotificationConfig? = null
) {
    val statusValue: Int get() = status
    /**
     * Status values 1 and 2 both count as enabled; any other value counts as disabled.
     */
    fun isEnabled() = status == 1 || status == 2
}
