/*
 * Gathers device helpers: clipboard copy, device and carrier identifiers, OS and model names,
 * screen size and density, an emulator check and a short vibration. Most calls read
 * BaseApplication's context or a helper on each call. The only state is cachedVibrator, which
 * getVibrator fills on its first successful lookup so later vibrate calls reuse it. Most failures
 * are logged through LogHelper and become early returns, empty strings or -1 rather than
 * exceptions.
 */
package app.util2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.os.Build
import android.os.VibrationAttributes
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.WindowManager
import app.base.BaseApplication
import app.device.CarrierHelper
import app.device.DeviceIdHelper
import app.device.SystemInfo
import app.log.LogHelper
import com.blankj.utilcode.util.DeviceUtils as UtilDeviceUtils

object DeviceUtils {

    const val TAG = "YTDeviceUtils"

    private var cachedVibrator: Vibrator? = null

    const val DEFAULT_VIBRATE_MS = 400L

    fun copyText(text: String?) {
        // Both null and empty text stop here, before any system service is looked up.
        if (text.isNullOrEmpty()) {
            LogHelper.instance.logError(TAG, "copyText: text is null")
            return
        }
        val context = BaseApplication.getInstance()
        val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager

        if (clipboardManager == null) {
            LogHelper.instance.logError(TAG, "copyText: clipboardManager is null when copy [$text]")
            return
        }

        // The clip label is the app's package name, and the text is stored as plain text.
        clipboardManager.setPrimaryClip(
            ClipData.newPlainText(context.packageName, text)
        )
    }

    fun getDeviceId(): String? {
        return DeviceIdHelper.getDeviceId()
    }

    fun getCarrierName(): String? {
        return CarrierHelper.getCarrierName(BaseApplication.getInstance())
    }

    fun getOsName2(): String {
        return SystemInfo.getOsName()
    }

    /** The device serial when the app may read it (READ_PHONE_STATE on API 26+), else "". */
    @android.annotation.SuppressLint("MissingPermission", "HardwareIds")
    fun getDeviceSerial(): String = try {
        // Build.getSerial() is used from API 26, the static Build.SERIAL before that; a
        // Build.UNKNOWN result becomes "".
        val serial = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Build.getSerial() else @Suppress("DEPRECATION") Build.SERIAL
        if (serial == null || serial == Build.UNKNOWN) "" else serial
    } catch (e: SecurityException) {
        ""
    }

    fun getOsVersionName2(): String {
        return SystemInfo.getOsVersionName()
    }

    private fun getVibrator(): Vibrator? {
        // A failed lookup leaves the cache null, so the next call tries again.
        if (cachedVibrator != null) return cachedVibrator

        val vibrator: Vibrator? = try {
            val context = BaseApplication.getInstance()
            // From API 31 the vibrator comes from VibratorManager.defaultVibrator; older levels
            // use VIBRATOR_SERVICE.
            if (Build.VERSION.SDK_INT >= 31) {
                (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager)?.defaultVibrator
            } else {
                context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
            }
        } catch (e: Exception) {
            LogHelper.instance.logError("CatchUtils", "get vibrator failure error = ${e.message}")
            null
        }

        if (vibrator != null) {
            cachedVibrator = vibrator
        }
        return vibrator
    }

    /**
     * 获取设备名称(例如Mi5)
     */
    fun getDeviceModel(): String {
        // The regex removes every whitespace run, so " Mi 5 " becomes "Mi5"; a null MODEL gives
        // "".
        return Build.MODEL?.trim()?.replace(Regex("""\s*"""), "").orEmpty()
    }

    fun getScreenDensityDpi(): Int {
        // Reads the system Resources, so the density is the device display's, not one adjusted by
        // the app's configuration.
        return Resources.getSystem().displayMetrics.densityDpi
    }

    fun getScreenHeight(): Int {
        // Returns -1 when no WindowManager is available.
        return getScreenSize()?.y ?: -1
    }

    private fun getScreenSize(): Point? {
        val windowManager = BaseApplication.getInstance().getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            ?: return null
        // getRealSize fills in the full display size in pixels, including system decoration areas.
        return Point().also { point ->
            windowManager.defaultDisplay.getRealSize(point)
        }
    }

    fun getScreenWidth(): Int {
        return getScreenSize()?.x ?: -1
    }

    fun getUniqueDeviceId2(): String {
        return UtilDeviceUtils.getUniqueDeviceId()
    }


    fun isEmulator(): Boolean {
        return SystemInfo.isEmulator()
    }

    fun vibrate(time: Long? = DEFAULT_VIBRATE_MS) {
        // Null, zero or negative times fall back to 400 ms: vibrate(null) and vibrate(0) both run
        // 400 ms, while vibrate(50) runs 50 ms.
        val duration = if (time != null && time > 0L) time else DEFAULT_VIBRATE_MS

        val vibrator = getVibrator()
        if (vibrator == null) {
            LogHelper.instance.logWarn(TAG, "vibrate: vibrator is null")
            return
        }

        try {
            if (!vibrator.hasVibrator()) {
                LogHelper.instance.logWarn(TAG, "vibrate: device hasn't vibrator")
                return
            }

            val buildFromSDK = Build.VERSION.SDK_INT
            val effect = VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE)
            // The vibrate overload that takes VibrationAttributes exists from API 33, where the
            // effect is tagged as hardware feedback; below that the effect is sent alone.
            if (buildFromSDK < 33) {
                vibrator.vibrate(effect)
            } else {
                val attr = VibrationAttributes.createForUsage(VibrationAttributes.USAGE_HARDWARE_FEEDBACK)
                vibrator.vibrate(effect, attr)
            }
        } catch (e: Exception) {
            LogHelper.instance.logWarn(TAG, "vibrate: catch exception when calling vibrate [${e.message}]")
        }
    }

}
