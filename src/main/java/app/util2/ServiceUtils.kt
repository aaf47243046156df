package app.util2

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import app.base.BaseApplication
import app.log.LogHelper

/**
 * Service utility class for managing Android services.
 * Provides methods for checking service status, starting services, and managing service lifecycle.
 */
object ServiceUtils {

    const val TAG = "YTServiceUtils"

    /**
     * Check if the specified service is running.
     *
     * @param cls Service class to check
     * @return True if service is running, false otherwise
     */
    fun isServiceRunning(cls: Class<*>): Boolean = try {
        // as? turns a null or unexpected system service into null, which is handled below instead
        // of throwing a cast exception.
        val activityManager = BaseApplication.getInstance()
            .getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager

        if (activityManager == null) {
            LogHelper.logWarn(TAG, "isServiceRunning: activityManager is null")
            false
        } else {
            // Int.MAX_VALUE asks for every running service. Since Android 8 this call returns only
            // the app's own services.
            val runningServices = activityManager.getRunningServices(Int.MAX_VALUE)
            // An empty list is treated like null and is logged with the same message.
            if (runningServices == null || runningServices.isEmpty()) {
                LogHelper.logWarn(TAG, "isServiceRunning: runningServices is null")
                false
            } else {
                runningServices.any {
                    // getName gives the fully qualified name, the same form as
                    // ComponentName.getClassName.
                    it.service.getClassName() == cls.getName()
                }
            }
        }
    } catch (e: Exception) {
        LogHelper.logError(TAG, "isServiceRunning: ${e.message}")
        false
    }

    /**
     * Start service safely as a foreground service.
     *
     * @param intent Intent containing service information
     */
    private fun startForegroundServiceSafely(intent: Intent) {
        try {
            // 0x20: Intent.FLAG_INCLUDE_STOPPED_PACKAGES, replacing all other flags
            intent.setFlags(256 / 8)
            // Requires API 26. The started service must call startForeground soon afterwards, or
            // the system stops the app.
            BaseApplication.getInstance().startForegroundService(intent)
        } catch (e: Exception) {
            LogHelper.logError(TAG, "startService: ${e.message}")
        }
    }

    /**
     * Start service using Intent.
     *
     * @param intent Intent containing service information
     */
    fun startService(intent: Intent) {
        // Every start goes through the foreground path, even for services that are not meant to
        // run in the foreground.
        startForegroundServiceSafely(intent)
    }

    /**
     * Start service by class.
     *
     * @param cls Service class to start
     */
    fun startServiceByClass(cls: Class<*>) {
        startForegroundServiceSafely(Intent(BaseApplication.getInstance(), cls))
    }

    /**
     * Stop service by class.
     *
     * @param cls Service class to stop
     * @return True if service stopped successfully, false otherwise
     */
    fun stopServiceByClass(cls: Class<*>): Boolean = try {
        val context = BaseApplication.getInstance()
        // Returns stopService's result, which is false when no matching service was running.
        context.stopService(Intent(context, cls))
    } catch (e: Exception) {
        LogHelper.logError(TAG, "stopService: ${e.message}")
        false
    }
}
