/*
 * Installs the QueuedWork field hook at most once per process, and only below SDK 36. It obtains
 * QueuedWork's own handler through reflection and requires its looper to be a live, non-main
 * looper. It then hands QueuedWorkFieldHooker a poster that uses a Handler on that looper, plus a
 * logging failure callback. Every failure during setup is logged rather than thrown.
 */
package app.queuedwork

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import app.log.LogHelper
import org.lsposed.hiddenapibypass.HiddenApiBypass

object QueuedWorkPatcher  {
    private var installAttempted = false
    private const val TAG = "SpFixUtils"

    @SuppressLint("PrivateApi", "SoonBlockedPrivateApi")
    @Synchronized
    fun installHook(context: Context) {
        // The flag is set before any check, so a skipped or failed attempt is never retried.
        if (installAttempted) return
        installAttempted = true
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 36) {
            LogHelper.instance.logWarn(TAG, "skip QueuedWork hook on Android 16+: device validation pending")
            return
        }
        try {
            // On SDK 28 and above the hidden-API exemption must be granted first; if it is
            // refused, the method logs and returns.
            if (sdkInt >= 28 && !HiddenApiBypass.addHiddenApiExemptions("Landroid/app/QueuedWork;")) {
                LogHelper.instance.logWarn(TAG, "skip QueuedWork hook: hidden API exemption rejected")
                return
            }
            val queuedWorkClass = Class.forName("android.app.QueuedWork")
            val getHandlerMethod = queuedWorkClass.getDeclaredMethod("getHandler")
            getHandlerMethod.isAccessible = true
            // getHandler is static, so it is invoked with a null receiver.
            val queuedWorkHandler = getHandlerMethod.invoke(null) as Handler
            val queuedWorkLooper = queuedWorkHandler.looper
            // Posting work to the main looper or to a dead thread is refused by throwing, which
            // the catch below logs.
            if (queuedWorkLooper == Looper.getMainLooper() || !queuedWorkLooper.thread.isAlive) {
                throw IllegalStateException("invalid QueuedWork looper")
            }
            val handler = Handler(queuedWorkLooper)
            val queuedWorkFieldHooker = QueuedWorkFieldHooker(
                queuedWorkClass,
                { work -> postToHandler(handler, work) },
                { exception -> logFallback(exception) },
            )
            if (queuedWorkFieldHooker.install()) {
                LogHelper.instance.logInfo(TAG, buildString {
                    append("QueuedWork hook installed: sdk=")
                    append(sdkInt)
                    append(" target=")
                    append(context.applicationInfo.targetSdkVersion)
                })
            }
        } catch (exception: Exception) {
            LogHelper.instance.logError(
                TAG,
                "QueuedWork hook not installed: ${exception.javaClass.simpleName}: ${exception.message}"
            )
        }
    }

    /**
     * Handler.post returns false when the looper cannot accept the message, and that false becomes
     * a rejection inside the hook.
     */
    fun postToHandler(handler: Handler, runnable: Runnable): Boolean = handler.post(runnable)

    /**
     * Used as the hooker's onFailure callback, so every rollback report ends up here.
     */
    fun logFallback(exception: Exception) {
        LogHelper.instance.logError(
            TAG,
            "QueuedWork hook fallback: ${exception.javaClass.simpleName}: ${exception.message}"
        )
    }
}
