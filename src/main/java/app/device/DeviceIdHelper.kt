package app.device

import com.blankj.utilcode.util.DeviceUtils

/** The device's id: its Android ID (empty when the system has none). */
object DeviceIdHelper {
    @JvmStatic
    fun getDeviceId(): String? = DeviceUtils.getAndroidID()
}
