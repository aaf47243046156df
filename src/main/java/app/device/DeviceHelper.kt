/*
 * Flags a BlackBerry BBF100 from the platform device info and substitutes fixed heights on it;
 * every height call reads the device info again.
 */
package app.device

import app.deviceinfo.DeviceInfoProvider
import java.util.Locale

object DeviceHelper {
    /**
     * 判断当前设备是否为 BlackBerry BBF100 机型
     */
    fun isBlackBerry(): Boolean {
        val currentDevice = DeviceInfoProvider.instance.currentDevice() // 获取平台设备信息
        // Manufacturer is compared case-sensitively and only the model is lowercased; a null model
        // yields false.
        return currentDevice.manufacturer() == "blackberry" &&
                currentDevice.model()?.lowercase(Locale.ROOT)?.contains("bbf100") == true
    }

    /**
     * 根据设备型号返回合适的高度值
     */
    fun getDefaultHeight(): Int = if (isBlackBerry()) 100 else 300

    /**
     * 根据设备型号调整传入的高度值
     */
    fun resolveHeight(defaultHeight: Int): Int = if (isBlackBerry()) 705 else defaultHeight
}
