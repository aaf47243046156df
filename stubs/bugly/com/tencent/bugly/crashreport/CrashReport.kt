// Stand-in for the Bugly crash-report SDK: no crash server is reachable here, so nothing is
// uploaded; the user data and reports stay in memory.
package com.tencent.bugly.crashreport

import android.content.Context

object CrashReport {
    private val userData = LinkedHashMap<String, String>()
    private val posted = ArrayList<String>()
    private var userId: String? = null
    private var deviceId: String? = null
    private var appId: String? = null
    private var strategy: UserStrategy? = null

    /**
     * Only stores appId and strategy; isDebug is ignored and no crash handler is installed, unlike
     * Bugly, which starts catching crashes here.
     */
    @JvmStatic
    fun initCrashReport(context: Context, appId: String?, isDebug: Boolean, strategy: UserStrategy?) {
        this.appId = appId
        this.strategy = strategy
    }

    @JvmStatic
    fun setIsDevelopmentDevice(context: Context, isDevelopmentDevice: Boolean) {}

    @JvmStatic
    fun setUserId(userId: String?) {
        this.userId = userId
    }

    @JvmStatic
    fun setDeviceId(context: Context, deviceId: String?) {
        this.deviceId = deviceId
    }

    @JvmStatic
    fun putUserData(context: Context, key: String, value: String) {
        userData[key] = value
    }

    /**
     * Records only category, type and message; the stack and extraInfo are dropped.
     */
    @JvmStatic
    fun postException(category: Int, errorType: String, errorMsg: String?, stack: String?, extraInfo: Map<String, String>?) {
        posted.add("$category $errorType: $errorMsg")
    }

    /** The stand-in has no native crash handler: nothing happens. */
    @JvmStatic
    fun testNativeCrash() {}

    open class CrashHandleCallback {
        open fun onCrashHandleStart(crashType: Int, errorType: String?, errorMessage: String?, errorStack: String?): MutableMap<String, String>? = null
    }

    class UserStrategy(context: Context) {
        var crashHandleCallback: CrashHandleCallback? = null
            private set
        var isEnableCatchAnrTrace = false
            private set
        var isEnableNativeCrashMonitor = false
            private set

        fun setCrashHandleCallback(callback: CrashHandleCallback?) {
            crashHandleCallback = callback
        }

        fun setEnableCatchAnrTrace(enable: Boolean) {
            isEnableCatchAnrTrace = enable
        }

        fun setEnableNativeCrashMonitor(enable: Boolean) {
            isEnableNativeCrashMonitor = enable
        }
    }
}
