/*
 * Handles broadcasts that act on an app-update download, where an integer action extra picks
 * retry, cancel, cancel-and-recheck, install or pause. Every action except install needs the URL
 * extra and works through the DownloadTaskManager singleton. Cancel also dismisses a notification,
 * and cancel-and-recheck passes a parcelled AppVersionInfo back to AppUpdateHelper. Install checks
 * and, if needed, requests permission type 3 off the main thread before handing the APK path to
 * AppInfo.installApk.
 */
package com.solvotec.mainland

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.base.BaseApplication
import app.helper.AppScopeHelper
import app.log.LogHelper
import app.permission.PermissionHelper
import app.util2.AppInfo
import com.solvotec.commonbase.net.response.AppVersionInfo
import download.DownloadTaskManager
import kotlinx.coroutines.withContext
import androidx.core.app.NotificationManagerCompat

class ApkInstallBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        intent ?: return

        // -1 is the default when the action extra is absent, so a broadcast with no action does
        // nothing.
        val type = intent.getIntExtra("extra_install_action_type", -1)
        val url = intent.getStringExtra("extra_url")
        if (type == -1) {
            return
        }
        // Exceptions from the download or notification calls are printed and logged instead of
        // propagating out of onReceive.
        try {
            when (type) {
                0 -> {
                    // 重试
                    url ?: return
                    DownloadTaskManager.getInstance(BaseApplication.getInstance()).retry(url)
                }
                1 -> {
                    // 取消
                    url ?: return
                    DownloadTaskManager.getInstance(BaseApplication.getInstance()).cancel(url)
                    val notifyId = intent.getIntExtra("extra_install_notification_id", -1)
                    // Without a notification id, the download is still cancelled but no
                    // notification is dismissed.
                    if (notifyId == -1) {
                        return
                    }
                    NotificationManagerCompat.from(BaseApplication.getInstance()).cancel(notifyId)
                }
                2 -> {
                    // 取消并重新检查更新
                    url ?: return
                    DownloadTaskManager.getInstance(BaseApplication.getInstance()).cancel(url)
                    // If the version info extra is missing, the download stays cancelled and no
                    // recheck runs.
                    val versionInfo: AppVersionInfo =
                        intent.getParcelableExtra("extra_app_version_info") ?: return
                    AppUpdateHelper.checkAppVersion(versionInfo, false, true)
                }
                3 -> {
                    // 安装
                    val savePath = intent.getStringExtra("extra_install_apk_path")
                    if (savePath.isNullOrEmpty()) {
                        return
                    }
                    // A null context stops only the install action, and only after the path has
                    // been checked.
                    context ?: return
                    installApp(context, savePath)
                }
                4 -> {
                    // 暂停
                    url ?: return
                    DownloadTaskManager.getInstance(BaseApplication.getInstance()).pause(url)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogHelper.instance.logError("ApkInstallBroadcastReceiver", "onReceive: ${e.message}")
        }
    }

    fun installApp(context: Context, apkPath: String) {
        // The coroutine runs on the main scope, while the permission check and request run on
        // commonDispatcher, so the caller is not blocked.
        AppScopeHelper.instance.launchOnMain {
            val hasInstallPermission =
                withContext(AppScopeHelper.instance.commonDispatcher) {
                    app.permission.PermissionHelper.isGrantedForType(
                        context,
                        3
                    )
                }
            if (hasInstallPermission) {
                AppInfo.installApk(apkPath)
                return@launchOnMain
            }
            val hasPermission = withContext(AppScopeHelper.instance.commonDispatcher) {
                app.permission.PermissionHelper.requestPermission(
                    context,
                    3
                )
            }
            // If the request result does not report isSuccess, the coroutine ends without
            // installing.
            if (hasPermission.isSuccess.not()) {
                return@launchOnMain
            }
            AppInfo.installApk(apkPath)
        }
    }
}
