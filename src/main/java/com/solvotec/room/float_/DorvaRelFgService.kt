/*
 * Foreground service that keeps a notification up while in a room. onCreate schedules a 5-second
 * fallback that posts the foreground notification if onStartCommand has not already done so.
 * onStartCommand records the mic flag from the intent and always posts it.
 * startForegroundNotification picks the service types, retries with media playback only if the
 * first attempt throws, and sets startCompleted. onDestroy cancels the scope, removes the
 * notification and tells DorvaRelHelper.
 */
package com.solvotec.room.float_

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import android.util.Log
import com.solvotec.room.R
import app.helper.SpHelper
import app.log.LogHelper
import app.permission.PermissionHelper
import app.dorvarel.DorvaRelHelper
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

class DorvaRelFgService : Service() {

    /**
     * Lazy, so the value is fixed at first access, the onCreate log; it labels every log line of
     * this instance.
     */
    private val startTime: Long by lazy(mode = LazyThreadSafetyMode.NONE) { System.currentTimeMillis() }
    private var createJob: Job? = null

    /** 开麦开关 **/
    private var micSwitch = false

    /**
     * Replaced on each post by the seconds timestamp.
     */
    private var noticeId = 10003
    /**
     * SupervisorJob keeps one failing child from cancelling the scope; onDestroy cancels it, which
     * also stops a pending fallback.
     */
    private val scope by lazy { CoroutineScope(Dispatchers.Main + SupervisorJob()) }
    private var startCompleted = false

    override fun onBind(intent: Intent?): IBinder? {
        LogHelper.info(TAG, "onBind")
        Log.e(TAG, "onBind")
        return null
    }

    override fun onCreate() {
        super.onCreate()
        LogHelper.info(TAG, "onCreate serviceId $startTime")
        startCompleted = false
        createJob?.cancel()
        createJob = scope.launch {
            delay(5000)
            // The result is only logged and does not affect what happens next.
            val check = DorvaRelHelper.hasMicSwitchState()
            LogHelper.info(
                TAG,
                "serviceId $startTime create delay 5s check DorvaRelFgServiceStarted $check startCompleted $startCompleted"
            )
            // Skips posting when onStartCommand already finished startForegroundNotification
            // within the 5 seconds.
            if (startCompleted) return@launch
            startForegroundNotification()
        }
    }


    override fun onDestroy() {
        LogHelper.info(
            TAG,
            "onDestroy serviceId $startTime startCompleted $startCompleted micSwitch $micSwitch"
        )
        scope.cancel()
        // true also removes the notification.
        stopForeground(true)
        startCompleted = false
        DorvaRelHelper.onFgServiceDestroy()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent or a missing extra gives false, so the microphone type is not requested.
        micSwitch = intent?.getBooleanExtra(MIC_EXTRA, false) == true
        LogHelper.info(
            TAG,
            "onStartCommand serviceId $startTime startCompleted $startCompleted mNoticeId $noticeId micSwitch $micSwitch"
        )
        // Called before the null-intent check, so every start, including one with a null intent,
        // posts the notification.
        startForegroundNotification()
        if (intent == null) {
            LogHelper.info(TAG, "onStartCommand serviceId $startTime intent is null")
            return START_NOT_STICKY
        }
        if (SpHelper.isServiceStartNotSticky()) {
            LogHelper.info(TAG, "onStartCommand serviceId $startTime startNotSticky")
            return START_NOT_STICKY
        }
        // Falls back to Service's default return value.
        return super.onStartCommand(intent, flags, startId)
    }

    private fun startForegroundNotification() {
        LogHelper.info(TAG, "startForegroundNotification serviceId $startTime startCompleted：$startCompleted")
        val channelConfig = ChannelConfig(
            "RoomService",
            "Room Service", NotificationManager.IMPORTANCE_MIN
        ).apply {
            setShowBadge(false)
            setVisibility(Notification.VISIBILITY_PUBLIC)
        }
        // With the fixed request code 1001 and FLAG_UPDATE_CURRENT, repeated calls update one
        // PendingIntent that opens HandleRoomNotificationClickActivity.
        val pendingIntent = PendingIntent.getActivity(
            this,
            1001,
            Intent(this, HandleRoomNotificationClickActivity::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )

        val noticeNew = NotificationHelper.buildNotification(channelConfig) {
            it?.setContentTitle(getString(R.string.common_room_in))
                ?.setContentText(getString(R.string.float_room_text))
                ?.setSmallIcon(R.drawable.ic_notification)
                ?.setLargeIcon(ImageHelper.resourceToBitmap(R.drawable.ic_notification))
                ?.setAutoCancel(true)
                ?.setContentIntent(pendingIntent)
        }
        // 以秒级时间戳作为通知id
        noticeId = (System.currentTimeMillis() / 1000).toInt()

        // Service types are passed only from R upward; below that the two-argument call is used,
        // with no try, so its exceptions propagate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The microphone type is added only when the mic switch is on and PermissionHelper
            // passes for type 7.
            val serviceTypes = if (micSwitch && PermissionHelper.isGrantedForType(this, 7)) {
                LogHelper.info(TAG, "startForegroundNotification serviceId $startTime serviceTypes MICROPHONE and MEDIA_PLAYBACK")
                (ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE or ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
            } else {
                LogHelper.info(TAG, "startForegroundNotification serviceId $startTime serviceTypes MEDIA_PLAYBACK")
                ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
            }
            try {
                // If starting with the chosen types throws, it retries once with media playback
                // alone.
                startForeground(noticeId, noticeNew, serviceTypes)
            } catch (ex: Exception) {
                ex.printStackTrace()
                LogHelper.warn(
                    TAG,
                    "startForegroundNotification serviceId $startTime startForeground failed $ex"
                )
                try { // 抛异常回退到MEDIA_PLAYBACK
                    startForeground(noticeId, noticeNew, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
                } catch (ex: Exception) {
                    // When both attempts fail, the error is logged and the method still continues.
                    LogHelper.error("CatchUtils", "startForegroundNotification catch failure error = ${ex.message}")
                }
            }
        } else {
            startForeground(noticeId, noticeNew)
        }
        LogHelper.info(TAG, "startForegroundNotification  serviceId $startTime end noticeId $noticeId")
        // Set even when both attempts failed, so the delayed job in onCreate will not retry.
        startCompleted = true
    }

    companion object {
        const val TAG = "DorvaRelFgService"
        const val MIC_EXTRA = "arg_mic"
    }
}
