/*
 * Keeps a room session running as a foreground service, with a minimum-importance notification
 * that opens RoomActivity. onCreate starts a four-second check on the main thread, and
 * onStartCommand puts the service in the foreground at once. Whichever of these runs first sets
 * startCompleted, and the check only starts the foreground itself if onStartCommand has not done
 * so yet. On Android 11 and up the service type is media playback, plus microphone when the start
 * intent asks for it and the permission check passes. If startForeground throws, it retries with
 * media playback alone. onDestroy cancels the coroutine scope and removes the notification.
 */
package com.solvotec.room

import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.helper.SpHelper
import app.log.LogHelper.logInfo
import app.log.LogHelper.logWarn
import app.permission.PermissionHelper
import app.util2.ChannelConfig
import app.util2.ImageHelper
import app.util2.NotificationHelper
import com.solvotec.room.core.RoomActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

/**
 * Description: Room 前台服务
 */
class RoomForegroundService : Service() {

    companion object {
        const val TAG = "RoomForegroundService"
        /**
         * This intent extra is read by onStartCommand; true also requests the microphone
         * foreground type.
         */
        const val ARG_MIC = "arg_mic"
    }

    private var micEnabled: Boolean = false
    /**
     * Replaced on every start with the current time in whole seconds, so each start posts its
     * notification under a new id.
     */
    private var noticeId = 10002
    /**
     * The creation time in milliseconds, fixed on first access in onCreate. It is used only in log
     * lines, to tell service instances apart.
     */
    private val serviceId: Long by lazy(LazyThreadSafetyMode.NONE) {
        java.lang.System.currentTimeMillis()
    }
    /**
     * Set once the foreground start has been attempted; the delayed check reads it so it does not
     * make a second attempt.
     */
    private var startCompleted = false
    private var checkJob: Job? = null

    /**
     * Cancelled in onDestroy; the SupervisorJob keeps a failed child from cancelling the other
     * children.
     */
    private val scope by lazy {
        CoroutineScope(Dispatchers.Default + SupervisorJob())
    }

    override fun onBind(intent: Intent?): IBinder? {
        logInfo(TAG, "onBind")
        return null
    }

    override fun onCreate() {
        super.onCreate()
        logInfo(TAG, "onCreate serviceId $serviceId")
        startCompleted = false
        startForegroundNotificationCheck()
    }

    override fun onDestroy() {
        logInfo(
            TAG,
            "onDestroy serviceId $serviceId startCompleted $startCompleted micEnable $micEnabled"
        )
        // Cancelling the scope stops a pending check, so that check cannot call startForeground
        // after the service is destroyed.
        scope.cancel()
        stopForeground(true)
        startCompleted = false
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent, as on a sticky restart, reads as false, so the microphone type is not
        // requested.
        micEnabled = intent?.getBooleanExtra(ARG_MIC, false) == true
        logInfo(
            TAG,
            "onStartCommand  serviceId $serviceId startCompleted $startCompleted micSwitch: $micEnabled noticeId $noticeId"
        )
        // The foreground start happens before the intent checks, so the service enters the
        // foreground even when it returns START_NOT_STICKY.
        startForegroundNotification()
        // 如果 intent 为空， 不能开启粘性服务
        if (intent == null) {
            logInfo(TAG, "onStartCommand  serviceId $serviceId intent is null")
            return START_NOT_STICKY
        }
        if (SpHelper.isServiceStartNotSticky()) {
            logInfo(TAG, "onStartCommand serviceId $serviceId startNotSticky")
            return START_NOT_STICKY
        }
        // Otherwise it returns the Service default result, which for current target SDKs is
        // START_STICKY.
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * 开启前台服务
     */
    private fun startForegroundNotification() {
        logInfo(
            TAG,
            "startForegroundNotification serviceId $serviceId startCompleted：$startCompleted micEnable $micEnabled"
        )
        val channelConfig = ChannelConfig(
            "RoomService",
            "Room Service",
            NotificationManagerCompat.IMPORTANCE_MIN
        )
        channelConfig.setShowBadge(false)
        channelConfig.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

        val intent = Intent(applicationContext, RoomActivity::class.java)
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and up. FLAG_UPDATE_CURRENT
        // reuses an existing PendingIntent with the same request code and updates its extras.
        val pendingIntent = PendingIntent.getActivity(
            applicationContext,
            10001,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification =
            NotificationHelper.buildNotification(channelConfig) {
                configureNotification(pendingIntent, it)
            }

        // The id is in seconds rather than milliseconds; for example, 5,999 ms gives 5.
        noticeId = (java.lang.System.currentTimeMillis() / 1000).toInt()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            var serviceTypes = ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
            // Microphone is added only when both the intent flag and PermissionHelper's check for
            // this service agree.
            if (micEnabled && PermissionHelper.isGrantedForType(
                    this,
                    7
                )
            ) {
                logInfo(
                    TAG,
                    "startForegroundNotification serviceId $serviceId serviceTypes MICROPHONE and MEDIA_PLAYBACK"
                )
                serviceTypes =  serviceTypes or ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
            }else{
                logInfo(TAG, "startForegroundNotification serviceId $serviceId  serviceTypes only MEDIA_PLAYBACK")
            }
            try {
                startForeground(
                    noticeId, notification,
                    serviceTypes
                )
            } catch (e: Exception) {
                e.printStackTrace()
                logWarn(
                    TAG, "startForegroundNotification serviceId $serviceId startForeground error $e"
                )
                try {
                    // 添加其他兜底，防止在当前启动的fgs服务类型异常导致的崩溃。
                    startForeground(
                        noticeId, notification,
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
                    )
                } catch (innerE: Exception) {
                    innerE.printStackTrace()
                    logWarn(
                        TAG,
                        "startForegroundNotification serviceId $serviceId  FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK startForeground error $innerE"
                    )
                }
            }
        } else {
            try {
                startForeground(
                    noticeId, notification
                )
            } catch (e: Exception) {
                e.printStackTrace()
                logWarn(
                    TAG, "startForegroundNotification serviceId $serviceId startForeground error $e"
                )
            }
        }
        // Set whether or not startForeground threw, so the delayed check does not retry a failed
        // start.
        startCompleted = true
        // Once a foreground start has been attempted, the pending check is no longer needed.
        checkJob?.cancel(CancellationException("startForegroundNotification end"))
        logInfo(
            TAG,
            "startForegroundNotification serviceId $serviceId end mNoticeId $noticeId"
        )
    }

    /**
     * Restarts the four-second check and cancels any earlier one first, so at most one check is
     * pending.
     */
    fun startForegroundNotificationCheck() {
        checkJob?.cancel(CancellationException("startForegroundNotificationCheck"))
        // The check runs on the main thread even though the scope defaults to Dispatchers.Default,
        // so startForeground is called there.
        checkJob = scope.launch(Dispatchers.Main) {
            delay(4000)
            logInfo(
                TAG,
                "startForegroundNotificationCheck serviceId $serviceId create delay 5s check RoomForegroundService startCompleted $startCompleted"
            )
            if (startCompleted) return@launch
            startForegroundNotification()
        }
    }

    /**
     * 配置提醒
     */
    private inline fun configureNotification(
        pendingIntent: PendingIntent,
        builder: NotificationCompat.Builder?
    ) {
        // A null builder leaves the notification unconfigured. Auto-cancel dismisses the
        // notification when it is tapped, and the content intent opens RoomActivity.
        builder?.setContentTitle(app.log.getString(R.string.str_app_name))
            ?.setContentText(app.log.getString(R.string.str_room_notification_running))
            ?.setSmallIcon(R.drawable.ic_notification)
            ?.setLargeIcon(ImageHelper.resourceToBitmap(R.drawable.ic_notification))
            ?.setAutoCancel(true)
            ?.setContentIntent(pendingIntent)
    }
}
