package com.blankj.utilcode.util

/** utilcode's AppUtils under its short name, with the members the app calls. */
object h_2 {
    @JvmStatic fun e0(listener: Utils.OnAppStatusChangedListener) = AppUtils.registerAppStatusChangedListener(listener)
    @JvmStatic fun n(): String = AppUtils.getAppPackageName()
    @JvmStatic fun u(): List<String> = AppUtils.getAppSignaturesMD5()
    @JvmStatic fun E(): Int = AppUtils.getAppVersionCode()
    @JvmStatic fun G(): String = AppUtils.getAppVersionName()
    @JvmStatic fun M(filePath: String) = AppUtils.installApp(filePath)
    @JvmStatic fun P(): Boolean = AppUtils.isAppDebug()
    @JvmStatic fun R(packageName: String): Boolean = AppUtils.isAppInstalled(packageName)
}
