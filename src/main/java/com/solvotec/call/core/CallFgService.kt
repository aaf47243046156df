/*
 * Keeps the call running as a foreground service whose notification reopens CallCoreActivity.
 * startForegroundNotification promotes the service to the foreground. onStartCommand calls it
 * every time, and a coroutine that onCreate schedules five seconds ahead calls it as a fallback if
 * no start has completed by then. The startCompleted flag is shared by those two paths and is
 * cleared on creation and destruction. On Android R and later the declared service types depend on
 * a permission check, with a media-playback-only retry if the first attempt throws.
 */
package com.solvotec.call.core

import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import android.util.Log
import app.log.LogHelper
import app.helper.SpHelper
import app.permission.PermissionHelper
import app.util2.ChannelConfig
import app.util2.ImageHelper
import app.util2.NotificationHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.core.app.NotificationCompat

class CallFgService : Service() {
    /**
     * Uses a SupervisorJob so one failing child does not cancel the others; onDestroy cancels the
     * whole scope, which also stops a pending fallback job.
     */
    private val scope by lazy { CoroutineScope(Dispatchers.Default + SupervisorJob()) }
    private var delayJob: Job? = null
    /**
     * Creation time in milliseconds, fixed on first access and used only to tell instances apart
     * in logs.
     */
    private val serviceId: Long by lazy(LazyThreadSafetyMode.NONE) { System.currentTimeMillis() }

    /**
     * Replaced with the current epoch second on each promotion, so repeated calls post under a new
     * id; this initial value only appears in logs before the first promotion.
     */
    private var noticeId = 10002
    private var startCompleted = false

    override fun onBind(intent: Intent?): IBinder? {
        LogHelper.logInfo(TAG, "onBind")
        Log.w(TAG, "onBind")
        return null
    }

    override fun onCreate() {
        super.onCreate()
        LogHelper.logInfo(TAG, "onCreate serviceId $serviceId")
        startCompleted = false
        // Cancels a job left from an earlier onCreate before scheduling a new one, so at most one
        // fallback is pending.
        delayJob?.cancel()
        delayJob = scope.launch {
            // Make sure the service reaches the foreground even without an onStartCommand call
            delay(5 * 1000)

            LogHelper.logInfo(
                TAG,
                "serviceId $serviceId create delay 5s check RoomForegroundService startCompleted $startCompleted"
            )
            // Skips promotion when onStartCommand already completed it within the five seconds.
            if (startCompleted) return@launch

            startForegroundNotification()
        }
    }

    override fun onDestroy() {
        LogHelper.logInfo(TAG, "onDestroy serviceId $serviceId startCompleted $startCompleted ")
        scope.cancel()
        stopForeground(true)
        startCompleted = false
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        LogHelper.logInfo(
            TAG,
            "onStartCommand  serviceId $serviceId startCompleted $startCompleted noticeId $noticeId"
        )
        // Promotes before any early return, so a null intent or a not-sticky start still shows the
        // notification.
        startForegroundNotification()
        if (intent == null) {
            LogHelper.logInfo(TAG, "onStartCommand  serviceId $serviceId intent is null")
            // Returning START_NOT_STICKY here means the system will not recreate the service if it
            // kills the process again.
            return START_NOT_STICKY
        }
        if (SpHelper.isServiceStartNotSticky()) {
            LogHelper.logInfo(
                TAG,
                "onStartCommand serviceId $serviceId startNotSticky"
            )
            return START_NOT_STICKY
        }
        return super.onStartCommand(intent, flags, startId)
    }

    private fun startForegroundNotification() {
        LogHelper.logInfo(
            TAG,
            "startForegroundNotification serviceId $serviceId startCompleted：${this.startCompleted}"
        )
        val channelId = "CallService"
        val channelName = "Call Service"
        val importance = 1
        val channelConfig = ChannelConfig(channelId, channelName, importance).apply {
            this.setShowBadge(false)
            this.setVisibility(androidx.core.app.NotificationCompat.VISIBILITY_PUBLIC)
        }
        val nfLayoutIntent = Intent(applicationContext, CallCoreActivity::class.java)
        // FLAG_UPDATE_CURRENT updates a matching pending intent with request code 10001 instead of
        // creating another; FLAG_IMMUTABLE stops the receiver from altering it.
        val nfLayoutPendingIntent = PendingIntent.getActivity(
            applicationContext,
            10001,
            nfLayoutIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationHelper.buildNotification(
            channelConfig,
            { n ->
                configureNotification(nfLayoutPendingIntent, n)
            })

        // Divides epoch milliseconds by 1000 and truncates to Int; for example, 1,234,567,890 ms
        // gives id 1,234,567.
        this.noticeId = (System.currentTimeMillis() / 1000).toInt()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val serviceTypes =
                if (PermissionHelper.isGrantedForType(this, 5)) {
                    LogHelper.logInfo(
                        TAG,
                        "startForegroundNotification serviceId $serviceId serviceTypes MICROPHONE and MEDIA_PLAYBACK"
                    )
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE or ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
                } else {
                    LogHelper.logInfo(
                        TAG,
                        "startForegroundNotification serviceId $serviceId  serviceTypes only MEDIA_PLAYBACK"
                    )
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
                }

            // If the combined types are rejected, the catch retries with MEDIA_PLAYBACK alone; an
            // exception from that retry is not caught and leaves startCompleted false.
            try {
                startForeground(noticeId, notification, serviceTypes)
            } catch (e: Exception) {
                e.printStackTrace()
                LogHelper.logWarn(
                    TAG,
                    "startForegroundNotification serviceId $serviceId startForeground error $e"
                )
                // Retry with media playback only
                startForeground(
                    noticeId,
                    notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
                )
            }
        } else {
            startForeground(this.noticeId, notification)
        }

        // Set only after startForeground returns, which is what lets the onCreate fallback skip
        // its own promotion.
        this.startCompleted = true

        LogHelper.logInfo(
            TAG,
            "startForegroundNotification serviceId $serviceId end mNoticeId $noticeId"
        )
    }

    private fun configureNotification(
        nfLayoutPendingIntent: PendingIntent,
        n: NotificationCompat.Builder?
    ) {
        // The builder is nullable; when it is null the safe-call chain does nothing, and
        // auto-cancel dismisses the notification when a tap opens the activity.
        n?.setContentTitle(common.getString(R.string.calling))
            ?.setContentText(common.getString(R.string.back_to_call))
            ?.setSmallIcon(R.drawable.ic_call_small)
            ?.setLargeIcon(ImageHelper.resourceToBitmap(R.drawable.ic_call_small))
            ?.setAutoCancel(true)
            ?.setContentIntent(nfLayoutPendingIntent)
    }

    companion object {
        const val TAG = "CallFgService"
    }
}
