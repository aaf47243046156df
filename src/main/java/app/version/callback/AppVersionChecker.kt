/*
 * Declares version handling: checking version data, optionally self-initiated, downloading an APK
 * by path, and showing version info.
 */
package app.version.callback

import com.solvotec.commonbase.net.response.AppVersionInfo

interface AppVersionChecker {
    fun checkAppVersion(versionData: String, checkBySelf: Boolean = false)
    fun downloadApk(apkPath: String)
    fun showVersionInfo(appVersion: AppVersionInfo, enableInstall: Boolean)
}
