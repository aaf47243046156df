/*
 * Logs why this app's processes last ended, to help find the real cause behind earlier exits. It
 * does nothing below Android 11 (API 30), where ApplicationExitInfo does not exist. On a coroutine
 * from AppScopeHelper, it asks ActivityManager for up to three recorded exits. It maps each
 * numeric reason code to the name of its ApplicationExitInfo constant and logs that name beside
 * the full record. Nothing is returned or stored, so the log lines are the only output.
 */
package app.manager

import android.app.ActivityManager
import android.app.Application
import android.app.ApplicationExitInfo
import android.content.Context.ACTIVITY_SERVICE
import android.os.Build
import app.helper.AppScopeHelper
import app.log.LogHelper

object AppExitDiagnosisManager {

    private const val TAG = "AppExitDiagnosisManager"

    /**
     * 查询应用历史退出信息，用于诊断应用退出的真实原因
     * 仅限于 Android 11（API 30）以上
     */
    fun queryAppHistoryExitReason(application: Application) {
        // The version check has to come first, because getHistoricalProcessExitReasons and the
        // REASON_ constants are API 30 additions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return
        }
        LogHelper.i(TAG, "queryAppHistoryExitReason")
        AppScopeHelper.launch {
            // If the service lookup does not yield an ActivityManager, the coroutine ends without
            // logging.
            val activityManager = application.getSystemService(ACTIVITY_SERVICE) as? ActivityManager ?: return@launch
            // 查询准近3条历史退出记录（需传入包名、进程id、数目）
            val historicalProcessExitReasons =
                activityManager.getHistoricalProcessExitReasons(application.applicationInfo.packageName, 0, 3)
            if (historicalProcessExitReasons.isEmpty()) {
                LogHelper.w(TAG, "queryAppHistoryExitReason no exit reasons found.")
                return@launch
            }
            // The system returns the records newest first, so the first log line describes the
            // most recent exit.
            for (exitInfo in historicalProcessExitReasons) {
                // This default stays only when the code matches no branch below, for example a
                // reason constant added in a later API level.
                var reason = "UNKNOWN "
                when (exitInfo.reason) {
                    ApplicationExitInfo.REASON_ANR ->                 // 无响应ANR
                        reason = "ApplicationExitInfo.REASON_ANR"

                    ApplicationExitInfo.REASON_CRASH ->     // 未捕获异常-闪退
                        reason = "ApplicationExitInfo.REASON_CRASH"

                    ApplicationExitInfo.REASON_CRASH_NATIVE -> reason = "ApplicationExitInfo.REASON_CRASH_NATIVE"

                    ApplicationExitInfo.REASON_DEPENDENCY_DIED -> reason = "ApplicationExitInfo.REASON_DEPENDENCY_DIED"

                    ApplicationExitInfo.REASON_EXCESSIVE_RESOURCE_USAGE -> reason =
                        "ApplicationExitInfo.REASON_EXCESSIVE_RESOURCE_USAGE"

                    ApplicationExitInfo.REASON_EXIT_SELF ->           // 进程自我退出不等同于应用问题，可能是正常行为
                        reason = "ApplicationExitInfo.REASON_EXIT_SELF"

                    ApplicationExitInfo.REASON_INITIALIZATION_FAILURE -> reason =
                        "ApplicationExitInfo.REASON_INITIALIZATION_FAILURE"

                    ApplicationExitInfo.REASON_FREEZER ->     // 被冻结
                        reason = "ApplicationExitInfo.REASON_FREEZER"

                    ApplicationExitInfo.REASON_LOW_MEMORY -> reason = "ApplicationExitInfo.REASON_LOW_MEMORY"

                    ApplicationExitInfo.REASON_OTHER -> reason = "ApplicationExitInfo.REASON_OTHER"

                    ApplicationExitInfo.REASON_PACKAGE_STATE_CHANGE -> reason =
                        "ApplicationExitInfo.REASON_PACKAGE_STATE_CHANGE"

                    ApplicationExitInfo.REASON_PACKAGE_UPDATED -> reason =
                        "ApplicationExitInfo.REASON_PACKAGE_UPDATED"

                    ApplicationExitInfo.REASON_PERMISSION_CHANGE -> reason =
                        "ApplicationExitInfo.REASON_PERMISSION_CHANGE"

                    ApplicationExitInfo.REASON_SIGNALED ->  // 被信号杀死（如 SIGKILL），可能是系统或外部终止
                        reason = "ApplicationExitInfo.REASON_SIGNALED"

                    ApplicationExitInfo.REASON_USER_REQUESTED -> reason = "ApplicationExitInfo.REASON_USER_REQUESTED"

                    ApplicationExitInfo.REASON_USER_STOPPED -> reason = "ApplicationExitInfo.REASON_USER_STOPPED"

                    ApplicationExitInfo.REASON_UNKNOWN ->             // 未知？

                        reason = "ApplicationExitInfo.REASON_UNKNOWN"
                }

                // The record's own string form is logged as well, which keeps details such as
                // timestamp and description next to the mapped name.
                LogHelper.i(TAG, "queryAppHistoryExitReason reason:$reason info:$exitInfo")
            }
        }
    }

}
