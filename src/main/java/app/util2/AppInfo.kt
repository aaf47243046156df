/*
 * Exposes app-level facts from utilcode's AppUtils: package name, signature MD5 list, version code
 * and name, debug flag and installed-package check. It also offers APK install and app status
 * listener registration. No state is kept here, and the block at the end gives other names for the
 * same calls.
 */
package app.util2

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import kotlin.jvm.JvmStatic

/**
 * Every function passes its arguments and result straight through AppUtils.
 */
object AppInfo {

    @JvmStatic
    fun registerAppStatusListener(listener: Utils.OnAppStatusChangedListener) {
        AppUtils.registerAppStatusChangedListener(listener)
    }

    
    fun getAppPackageName2(): String {
        return AppUtils.getAppPackageName()
    }

    
    fun getAppSignaturesMd5(): List<String> {
        return AppUtils.getAppSignaturesMD5()
    }

    
    fun getAppVersionCode(): Int {
        return AppUtils.getAppVersionCode()
    }

    
    fun getAppVersionName2(): String {
        return AppUtils.getAppVersionName()
    }

    
    /**
     * The install runs from the given file path, so the file must already exist there.
     */
    fun installApk(filePath: String) {
        AppUtils.installApp(filePath)
    }

    
    fun isAppDebug(): Boolean {
        return AppUtils.isAppDebug()
    }

    
    fun isAppInstalled(packageName: String): Boolean {
        return AppUtils.isAppInstalled(packageName)
    }

    // The names other callers use for the calls above, and the foreground check of AppUtils.
    @JvmStatic
    fun registerAppStatusChangedListener(listener: Utils.OnAppStatusChangedListener) = registerAppStatusListener(listener)

    fun getAppSignaturesMD5(): List<String> = getAppSignaturesMd5()

    fun isAppForeground(): Boolean = AppUtils.isAppForeground()

    /**
     * Gives the same result as isAppForeground; both names exist so either spelling compiles for
     * callers.
     */
    fun isAppInForeground(): Boolean = AppUtils.isAppForeground()
}
