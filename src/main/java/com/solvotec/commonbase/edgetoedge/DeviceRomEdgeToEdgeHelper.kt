package com.solvotec.commonbase.edgetoedge

import android.app.Activity
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.view.Window
import android.view.WindowManager
import app.log.LogHelper

/**
 * Detects the device ROM and offers ROM-specific notch and status bar helpers.
 */
object DeviceRomEdgeToEdgeHelper {

    private const val TAG = "RomHelper"

    /**
     * Not synchronized: two first calls at once may both run detection, but both store the same
     * value.
     */
    private var romType: RomType? = null

    /**
     * ROM families recognised by [getRomType].
     */
    enum class RomType {
        MIUI,
        EMUI,
        OPPO,
        VIVO,
        FLYME,
        SAMSUNG,
        OTHER
    }

    /**
     * Returns the ROM type, detecting it once and caching the result.
     */
    fun getRomType(): RomType {
        if (romType != null) return romType!!

        // The first match wins, so the property checks take precedence over the Samsung brand
        // check.
        romType = when {
            isMiui() -> RomType.MIUI
            isEmui() -> RomType.EMUI
            isOppo() -> RomType.OPPO
            isVivo() -> RomType.VIVO
            isFlyme() -> RomType.FLYME
            isSamsung() -> RomType.SAMSUNG
            else -> RomType.OTHER
        }
        LogHelper.info(TAG, "ROM Type: $romType, Brand: ${Build.BRAND}, Manufacturer: ${Build.MANUFACTURER}")
        return romType!!
    }

    private fun isMiui(): Boolean {
        // A null result means reflection failed, so the device counts as not MIUI.
        return !getSystemProperty("ro.miui.ui.version.name").isNullOrEmpty()
    }

    private fun isEmui(): Boolean {
        return !getSystemProperty("ro.build.version.emui").isNullOrEmpty()
    }

    private fun isOppo(): Boolean {
        return !getSystemProperty("ro.build.version.opporom").isNullOrEmpty()
    }

    private fun isVivo(): Boolean {
        return !getSystemProperty("ro.vivo.os.version").isNullOrEmpty()
    }

    /**
     * Flyme is recognised by "flyme" in the build display id.
     */
    private fun isFlyme(): Boolean {
        // The match ignores case, so a display id containing "Flyme" also counts.
        val flymeVersion = getSystemProperty("ro.build.display.id")
        return !flymeVersion.isNullOrEmpty() &&
            getSystemProperty("ro.build.display.id")!!.contains("flyme", ignoreCase = true)
    }

    private fun isSamsung(): Boolean {
        return Build.BRAND.equals("samsung", ignoreCase = true)
    }

    /**
     * Whether MIUI's force_fsg_nav_bar setting is turned on; always false on other ROMs.
     */
    fun hasForceFsgNavBar(context: Context): Boolean {
        if (!isMiui()) return false
        return try {
            // A missing setting yields the default 0, which reads as off. Any exception also reads
            // as off.
            val value = Settings.Global.getInt(context.contentResolver, "force_fsg_nav_bar", 0)
            value != 0
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Whether a MIUI device reports a notch through the ro.miui.notch property.
     */
    fun hasMiuiNotch(activity: Activity): Boolean {
        // This does not check the ROM itself; hasNotch only calls it on MIUI.
        try {
            val c = Class.forName("android.os.SystemProperties")
            val method = c.getMethod("getInt", String::class.java, Int::class.javaPrimitiveType)
            // Only a property value of exactly 1 counts as a notch.
            return (method.invoke(null, "ro.miui.notch", 0) as Int) == 1
        } catch (e: Exception) {
            // Treated as no notch
        }
        return false
    }

    /**
     * Whether a Huawei device reports a notch through HwNotchSizeUtil.
     */
    fun hasHuaweiNotch(activity: Activity): Boolean {
        try {
            val cls = activity.classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil")
            return cls.getMethod("hasNotchInScreen").invoke(null) as Boolean
        } catch (e: Exception) {
            // Treated as no notch
        }
        return false
    }

    /**
     * Whether a Vivo device reports a notch through FtFeature.
     */
    fun hasVivoNotch(activity: Activity): Boolean {
        return try {
            val ftFeature = activity.classLoader.loadClass("android.util.FtFeature")
            val method = ftFeature.getMethod("isFeatureSupport", Int::class.javaPrimitiveType)
            method.invoke(null, 0x00000020) as Boolean
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Whether an Oppo device declares the screen heteromorphism system feature.
     */
    fun hasOppoNotch(activity: Activity): Boolean {
        return try {
            activity.packageManager.hasSystemFeature("com.oppo.feature.screen.heteromorphism")
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Whether the device has a notch, checked the way its ROM supports.
     */
    fun hasNotch(activity: Activity): Boolean {
        // SAMSUNG, FLYME and OTHER always report no notch.
        return when (getRomType()) {
            RomType.MIUI -> hasMiuiNotch(activity)
            RomType.EMUI -> hasHuaweiNotch(activity)
            RomType.VIVO -> hasVivoNotch(activity)
            RomType.OPPO -> hasOppoNotch(activity)
            else -> false
        }
    }

    /**
     * Reads a system property via reflection; null when it is unavailable.
     */
    fun getSystemProperty(key: String): String? {
        return try {
            val c = Class.forName("android.os.SystemProperties")
            val method = c.getMethod("get", String::class.java)
            // A result that is not a String, or any reflection failure, gives null. Callers use
            // isNullOrEmpty, so null and empty both mean unset.
            method.invoke(null, key) as? String
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Huawei notch height as reported by HwNotchSizeUtil, or 0.
     */
    private fun getHuaweiNotchHeight(activity: Activity): Int {
        return try {
            val cls = activity.classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil")
            val result = cls.getMethod("getNotchSize").invoke(null) as IntArray
            // Index 1 is taken as the height. An array shorter than 2 gives 0.
            if (result.size >= 2) result[1] else 0
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Notch height from the system "notch_height" dimension, or 0.
     */
    private fun getAndroidNotchHeight(activity: Activity): Int {
        val resourceId = activity.resources.getIdentifier("notch_height", "dimen", "android")
        // getIdentifier returns 0 when the dimension is not defined.
        return if (resourceId > 0) {
            activity.resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }

    /**
     * Oppo notch height: a fixed 80dp.
     */
    private fun getOppoNotchHeight(activity: Activity): Int {
        // Example: density 3.0 gives 240 px. toInt truncates, so density 2.75 gives 220 px.
        return (80 * activity.resources.displayMetrics.density).toInt()
    }

    /**
     * Vivo notch height: a fixed 27dp.
     */
    private fun getVivoNotchHeight(activity: Activity): Int {
        // Example: density 2.75 gives 74.25, truncated to 74 px.
        return (27 * activity.resources.displayMetrics.density).toInt()
    }

    /**
     * Notch height in pixels for the current ROM, or 0 when there is no notch.
     */
    fun getNotchHeight(activity: Activity): Int {
        // Checked first so that ROMs without a notch get 0 rather than the fixed Oppo or Vivo
        // heights.
        if (!hasNotch(activity)) {
            return 0
        }

        return when (getRomType()) {
            RomType.MIUI -> getAndroidNotchHeight(activity)
            RomType.EMUI -> getHuaweiNotchHeight(activity)
            RomType.OPPO -> getOppoNotchHeight(activity)
            RomType.VIVO -> getVivoNotchHeight(activity)
            else -> 0
        }
    }

    /**
     * Toggles MIUI's dark status bar flag; returns whether it succeeded.
     */
    fun setMiuiStatusBarDarkMode(window: Window, darkMode: Boolean): Boolean {
        try {
            val clazz = window.javaClass
            val layoutParamsClazz = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
            // Static field, so the argument passed to getInt is ignored.
            val darkValue = layoutParamsClazz.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParamsClazz)
            val method = clazz.getMethod("setExtraFlags", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            // The dark bit is the second argument in both calls. The first argument is that bit
            // when dark and 0 otherwise.
            if (darkMode) {
                method.invoke(window, darkValue, darkValue)
            } else {
                method.invoke(window, 0, darkValue)
            }
            return true
        } catch (e: Exception) {
            LogHelper.error(TAG, "setMiuiStatusBarDarkMode error: ${e.message}")
        }
        return false
    }

    /**
     * Toggles Flyme's dark status bar icon flag; returns whether it succeeded.
     */
    fun setFlymeStatusBarDarkMode(window: Window, darkMode: Boolean): Boolean {
        try {
            val layoutParams = window.attributes
            val darkFlag = WindowManager.LayoutParams::class.java
                .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
            val meizuFlags = WindowManager.LayoutParams::class.java
                .getDeclaredField("meizuFlags")
            // Declared fields may be non-public, so access must be enabled before reading or
            // writing them.
            darkFlag.isAccessible = true
            meizuFlags.isAccessible = true
            val bit = darkFlag.getInt(null)
            var value = meizuFlags.getInt(layoutParams)
            // Only the one bit changes and the other meizuFlags are kept. Example: value 0b0101
            // with bit 0b0010 gives 0b0111 when setting and 0b0101 when clearing.
            value = if (darkMode) {
                value or bit
            } else {
                value and bit.inv()
            }
            meizuFlags.setInt(layoutParams, value)
            // The change is written back through setAttributes so the window picks it up.
            window.attributes = layoutParams
            return true
        } catch (e: Exception) {
            LogHelper.error(TAG, "setFlymeStatusBarDarkMode error: ${e.message}")
        }
        return false
    }
}
