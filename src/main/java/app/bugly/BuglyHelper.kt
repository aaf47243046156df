/*
 * Wraps the Bugly CrashReport SDK: init sets up crash reporting in the background once the user
 * has agreed to the terms, bindInfo tags reports with the current user and device, and
 * reportH5LoadError sends web page load failures as custom exceptions. The ANR trace and native
 * crash monitor switches come from SpHelper preferences, so they are read each time init runs.
 * BuglyHelperProxy calls these methods from the web page callbacks.
 */
package app.bugly

import android.content.Context
import app.api.AppConfig
import app.base.BaseApplication
import app.helper.AppScopeHelper
import app.helper.SpHelper
import app.log.LogHelper
import com.solvotec.commonbase.constant.appVersionCode
import com.solvotec.commonbase.constant.channel
import com.solvotec.commonbase.constant.deviceID
import com.solvotec.commonbase.utils.UserInfoManager
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.bugly.crashreport.CrashReport.CrashHandleCallback
import com.tencent.bugly.crashreport.CrashReport.UserStrategy

object BuglyHelper {
    /**
     * Log tag used for every log line written by this object.
     */
    const val TAG = "BuglyHelper"

    /**
     * 用户绑定Bugly
     * 绑定账号,设备ID等信息
     */
    fun bindInfo() {
        // Each value is read when this method is called and is not updated afterwards, so call it
        // again after the identity or device data changes.
        LogHelper.logWarn(TAG, "bindInfo")
        CrashReport.setUserId(UserInfoManager.getIdentity())
        CrashReport.setDeviceId(BaseApplication.getInstance(), deviceID)
        // User data values are strings, so numeric fields are converted with toString before they
        // are attached.
        CrashReport.putUserData(BaseApplication.getInstance(), "app_version_code", appVersionCode.toString())
        CrashReport.putUserData(BaseApplication.getInstance(), "app_channel", channel.toString())
        CrashReport.putUserData(BaseApplication.getInstance(), "app_device_id", deviceID)
        CrashReport.putUserData(BaseApplication.getInstance(), "device_score", SpHelper.getAgoraQueryDeviceScore().toString())
        CrashReport.putUserData(BaseApplication.getInstance(), "user_id", UserInfoManager.getIdentity())
    }

    /**
     * 初始化Bugly
     */
    fun init(context: Context) {
        // If the terms are not yet agreed, this returns without doing anything, so no crash
        // reporting runs until init is called again after the user agrees.
        if (!SpHelper.getAgreedUseTerm()) return
        LogHelper.logInfo(TAG, "init")
        // The setup runs in a coroutine from AppScopeHelper, so init returns before the SDK is
        // initialised and the preference flags are read inside the coroutine.
        AppScopeHelper.launch {
            val userStrategy = UserStrategy(context)
            val bulgyCatchANRTrace = SpHelper.isBuglyCatchAnrTrace()
            val buglyNativeCrashMonitor = SpHelper.isBuglyNativeCrashMonitor()

            // 设置回调
            userStrategy.setCrashHandleCallback(object : CrashHandleCallback() {
                // Logs the four callback arguments as they are and returns the superclass result,
                // so no extra data is added to the report.
                override fun onCrashHandleStart(
                    p0: Int,
                    p1: String?,
                    p2: String?,
                    p3: String?
                ): MutableMap<String, String>? {
                    LogHelper.logError(TAG, "onCrashHandleStart p0:$p0 p1:$p1 p2:$p2 p3:$p3")
                    return super.onCrashHandleStart(p0, p1, p2, p3)
                }
            })

            // 设置是否卡顿crash的信息
            LogHelper.logInfo(TAG, "initSdk bulgyCatchANRTrace: $bulgyCatchANRTrace buglyNativeCrashMonitor:$buglyNativeCrashMonitor")
            // The SDK gets the preference values unchanged, with no defaults added here.
            userStrategy.setEnableCatchAnrTrace(bulgyCatchANRTrace)

            // 设置参数开关加载本地so
            userStrategy.setEnableNativeCrashMonitor(buglyNativeCrashMonitor)

            // Marks the device as a non-development device before the SDK is initialised.
            CrashReport.setIsDevelopmentDevice(context, false)
            // The app key comes from AppConfig, and false turns off the SDK's debug mode.
            CrashReport.initCrashReport(context, AppConfig.getBuglyKey(), false, userStrategy)
        }
    }

    fun releaseHelper() {
    }

    fun resetHelper() {
    }


    /**
     * H5加载错误处理
     */
    fun reportH5LoadError(htmlUrl: String, htmlContent: String?) {

        // Category 8 is passed as it is, and the page URL is both the message and the stack. A
        // null htmlContent is sent as an empty string so that the map holds only non-null values.
        CrashReport.postException(
            8,                                      // 上报类型
            "H5LoadMonitorCatchException",          // 错误类型
            htmlUrl,                                // 错误信息
            htmlUrl,                                // 错误栈
            mapOf(                                  // 扩展数据
                "url" to htmlUrl,
                "htmlContent" to (htmlContent?:"")
            )
        )
    }

    /**
     * Makes the SDK raise a native test crash, which ends the process.
     */
    fun triggerNativeCrash() {
        LogHelper.logInfo(TAG,"testNativeCrash")
        CrashReport.testNativeCrash()
    }
}
