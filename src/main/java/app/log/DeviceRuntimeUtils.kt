/*
 * Builds one DeviceRuntimeState snapshot of runtime conditions, and offers a heuristic emulator
 * check. The snapshot covers global animation settings, memory class, this process's importance
 * and trim level, power-saving state, the display configuration, and the screen size held by
 * AppConfig. Each system probe runs inside its own runCatching, so a failing call turns into null
 * or a sentinel instead of aborting the snapshot. The outer runCatching in each public method logs
 * whatever is left and returns null or false. Settings reads yield -1 when a key is absent or
 * unreadable, so callers must treat that value as unknown.
 */
package app.log

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import app.api.AppConfig
import app.base.BaseApplication
import app.model2.DeviceRuntimeState
import java.util.Locale

object DeviceRuntimeUtils {

    const val TAG = "DeviceRuntimeUtils"

    /**
     * Returned by the settings readers when a key is absent or reading it fails.
     */
    const val INVALID_INT = -1
    const val INVALID_FLOAT = -1f

    /**
     * 安全采集设备信息
     */
    fun collectDeviceInfo(): DeviceRuntimeState? {
        return runCatching {

            val context = BaseApplication.instance

            // runCatching is inline, so this return leaves collectDeviceInfo itself with null, not
            // just the lambda, and it skips the error log below.
            val am = context.getSystemService(Context.ACTIVITY_SERVICE)
                    as? ActivityManager ?: return null

            // A missing PowerManager does not abort the snapshot; the three power fields then
            // become null through the safe calls.
            val pm = context.getSystemService(Context.POWER_SERVICE)
                    as? PowerManager

            val cfg = context.resources.configuration

            // getMyMemoryState fills this object in place; if it throws, importance and
            // lastTrimLevel keep the constructor's defaults rather than real readings.
            val procInfo = ActivityManager.RunningAppProcessInfo()
            runCatching {
                ActivityManager.getMyMemoryState(procInfo)
            }

            val deviceInfo = DeviceRuntimeState(
                // ===== Settings.Global =====
                alwaysFinishActivities =
                    getIntSetting(context, "always_finish_activities"),
                animatorDurationScale =
                    getFloatSetting(context, "animator_duration_scale"),
                transitionAnimationScale =
                    getFloatSetting(context, "transition_animation_scale"),

                // ===== Memory =====
                memoryClassMb =
                    am.memoryClass,
                largeMemoryClassMb =
                    am.largeMemoryClass,

                // ===== Process =====
                processImportance =
                    procInfo.importance,
                lastTrimLevel =
                    procInfo.lastTrimLevel,

                // ===== Power =====
                powerSaveMode =
                    runCatching {
                        // Null here means unknown (no PowerManager, or the call threw), not that
                        // power saving is off.
                        pm?.isPowerSaveMode
                    }.getOrNull(),

                backgroundRestricted =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        // isBackgroundRestricted exists only from API 28 (P); older devices report
                        // null for this field.
                        runCatching {
                            am.isBackgroundRestricted
                        }.getOrNull()
                    } else null,

                ignoringBatteryOptimization =
                    runCatching {
                        // Checked for this app's own package name.
                        pm?.isIgnoringBatteryOptimizations(context.packageName)
                    }.getOrNull(),

                // ===== Resources =====
                fontScale =
                    cfg.fontScale,
                orientation =
                    cfg.orientation,
                densityDpi =
                    cfg.densityDpi,

                // ===== Remote =====
                screenWidth =
                    AppConfig.screenWidth,
                screenHeight =
                    AppConfig.screenHeight
            )

            deviceInfo
        }.getOrElse {
            // Only the message is logged, and the caller receives null, the same result as a
            // missing ActivityManager.
            LogHelper.instance.logError("DeviceRuntimeUtils", "collect error : ${it.message}")
            null
        }
    }

    /**
     * 是否运行在模拟器
     */
    fun isEmulator(): Boolean {

        return runCatching {

            // Lowercasing with Locale.ROOT keeps matching independent of the device locale; a null
            // field becomes empty and then matches none of the tests below.
            val fingerprint = Build.FINGERPRINT
                ?.lowercase(Locale.ROOT) ?: ""
            val model = Build.MODEL
                ?.lowercase(Locale.ROOT) ?: ""
            val manufacturer = Build.MANUFACTURER
                ?.lowercase(Locale.ROOT) ?: ""
            val brand = Build.BRAND
                ?.lowercase(Locale.ROOT) ?: ""
            val device = Build.DEVICE
                ?.lowercase(Locale.ROOT) ?: ""
            val product = Build.PRODUCT
                ?.lowercase(Locale.ROOT) ?: ""

            // Any single marker is enough; for example, a fingerprint starting with "generic/" is
            // true on the first test. A fingerprint containing "test-keys" also counts.
            val result =
                fingerprint.startsWith("generic")
                        || fingerprint.contains("vbox")
                        || fingerprint.contains("test-keys")
                        || model.contains("google_sdk")
                        || model.contains("emulator")
                        || model.contains("android sdk built for x86")
                        || manufacturer.contains("genymotion")
                        || brand.startsWith("generic")
                        || device.startsWith("generic")
                        || product == "google_sdk"

            result

        }.getOrElse {
            // A failure yields false, so an error reads the same as a real device.
            LogHelper.instance.logError("DeviceRuntimeUtils", "isEmulator error : ${it.message}")
            false
        }
    }

    /**
     * Settings.Global Int 安全读取
     */
    fun getIntSetting(
        context: Context,
        key: String
    ): Int = runCatching {

        // getInt with a default already returns INVALID_INT for an absent or non-numeric value;
        // runCatching maps anything else the resolver throws to the same sentinel.
        Settings.Global.getInt(
            context.contentResolver,
            key,
            INVALID_INT
        )

    }.getOrDefault(INVALID_INT)

    /**
     * Settings.Global Float 安全读取
     */
    fun getFloatSetting(
        context: Context,
        key: String
    ): Float = runCatching {

        // Animation scales are stored as decimal values such as 0.5 or 1.0, which is why the float
        // reader is used; an absent key gives INVALID_FLOAT.
        Settings.Global.getFloat(
            context.contentResolver,
            key,
            INVALID_FLOAT
        )

    }.getOrDefault(INVALID_FLOAT)
}
