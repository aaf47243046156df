package app.device

import android.os.Build
import com.blankj.utilcode.util.DeviceUtils

/** The operating system's name and version, and whether it runs in an emulator. */
object SystemInfo {
    @JvmStatic
    fun getOsName(): String = "Android"

    @JvmStatic
    fun getOsVersionName(): String = Build.VERSION.RELEASE.orEmpty()

    @JvmStatic
    fun isEmulator(): Boolean = DeviceUtils.isEmulator()
}
