package app.model

import com.solvotec.commonbase.dao.resp.PushNotificationConfig
import o8.c_2

/**
 * 通知栏消息
 */
data class PushNotificationInfo(
    @c_2("status") val status: Int,
    @c_2("config") val config: PushNotificationConfig? = null
) {
    val statusValue: Int get() = status
    /**
     * Statuses 1 and 2 both count as enabled; any other value is disabled.
     */
    fun isEnabled() = status == 1 || status == 2
}
