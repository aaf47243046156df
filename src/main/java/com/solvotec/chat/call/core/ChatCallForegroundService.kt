/*
 * Keeps a voice chat call running as a foreground service with a minimum-importance notification
 * that opens ChatCallActivity when tapped. onStartCommand reads the microphone flag and calls
 * startForegroundNotification, which chooses the foreground service types and retries with media
 * playback alone if the first startForeground call throws. onCreate schedules a check that calls
 * startForegroundNotification itself if no start has completed within 4 seconds. startCompleted
 * and checkJob are shared by these paths, and a finished start cancels the pending check.
 */
package com.solvotec.chat.call.core

import androidx.core.app.NotificationCompat
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.helper.SpHelper
import app.log.LogHelper
import app.permission.PermissionHelper
import app.util2.ChannelConfig
import app.util2.ImageHelper
import app.util2.NotificationHelper
import com.solvotec.chat.call.page.ChatCallActivity
import java.util.concurrent.CancellationException
import kotlin.LazyThreadSafetyMode

/**
 * @FileDescription: App 语音聊天的前台服务
 */
class ChatCallForegroundService : Service() {

    /**
     * ARG_MIC names a boolean extra. A missing extra or a null intent reads as false, so the
     * service then starts with the media playback type only.
     */
    companion object {
        // 服务启动参数
        const val ARG_MIC = "arg_mic"
        const val TAG = "ChatCallForegroundService"
    }

    // 是否启动完成
    private var startCompleted = false
    // 检查通知进度
    private var checkJob: Job? = null
    // 是否开启麦克风
    private var micEnable = false
    // 通知的 ID
    private var noticeId = 10002

    // 服务协程的作用域
    private val serviceScope by lazy {
        // 服务启动我手工控制取消
        CoroutineScope(Dispatchers.Default + SupervisorJob())
    }

    // 服务 ID，使用当前时间戳表示
    val serviceId by lazy(LazyThreadSafetyMode.NONE) { System.currentTimeMillis() }


    /**
     * 绑定服务回调
     */
    override fun onBind(intent: Intent?): IBinder? {
        LogHelper.logInfo(TAG, "onBind")
        // Returning null means binding yields no interface, so the service works only through
        // start requests.
        return null
    }

    /**
     * 服务创建回调
     */
    override fun onCreate() {
        super.onCreate()
        // This is the first read of the lazy serviceId, so it holds this instance's creation time
        // in milliseconds, which tells instances apart in the logs.
        LogHelper.logInfo(TAG, "onCreate serviceId $serviceId")
        startCompleted = false
        // 4s 后检查是否启动了服务
        scheduleNoticeCheck()
    }

    /**
     * 服务停止回调
     */
    override fun onDestroy() {
        LogHelper.logInfo(TAG,
            "onDestroy serviceId $serviceId startCompleted $startCompleted micEnable $micEnable")
        // Cancelling the scope also cancels checkJob, so a pending 4 s check cannot call
        // startForeground after the service is destroyed.
        serviceScope.cancel()
        // 停止前台服务
        stopForeground(true)
        startCompleted = false
        super.onDestroy()
    }

    /**
     * 服务启动回调
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A restart with a null intent, or a start without the extra, leaves the microphone off.
        micEnable = intent?.getBooleanExtra(ARG_MIC, false) ?: false
        LogHelper.logInfo(TAG,
            "onStartCommand  serviceId ${serviceId} startCompleted ${startCompleted} " +
            "micSwitch: ${micEnable} noticeId $noticeId")
        // This runs before the null-intent return, so every start, including a system restart, is
        // promoted to the foreground.
        startForegroundNotification()
        if (intent == null) {
            LogHelper.logInfo(TAG, "onStartCommand  serviceId $serviceId intent is null")
            // 系统终止前台服务后不再重启
            return START_NOT_STICKY
        }
        // The stored preference can force START_NOT_STICKY even when an intent is present.
        if (SpHelper.isServiceStartNotSticky()) {
            LogHelper.logInfo(TAG, "onStartCommand serviceId $serviceId startNotSticky")
            return START_NOT_STICKY
        }
        // Otherwise the Service default is returned, which is START_STICKY for current targets.
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * 启动前台服务
     */
    private fun startForegroundNotification() {
        LogHelper.logInfo(TAG,
            "startForegroundNotification serviceId $serviceId " +
            "startCompleted：$startCompleted micEnable $micEnable")
        val config = ChannelConfig("ChatCallService", "Chat Call Service",
            NotificationManager.IMPORTANCE_MIN)
        config.setShowBadge(false)
        config.setVisibility(Notification.VISIBILITY_PUBLIC)

        // 点击通知时的传递跳转信息
        val notifyIntent = Intent(applicationContext, ChatCallActivity::class.java)
        // The fixed request code together with FLAG_UPDATE_CURRENT reuses one PendingIntent slot
        // across rebuilds. FLAG_IMMUTABLE is required from API 31.
        val pendingIntent = PendingIntent.getActivity(applicationContext,
            10001,
            notifyIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // The builder chain uses safe calls, so if the helper passes a null builder nothing is set
        // on it.
        val notification: Notification = NotificationHelper.buildNotification(config) { n: NotificationCompat.Builder? ->
            n?.setContentTitle(app.log.getString(R.string.APP_NAME))
                ?.setContentText(app.log.getString(R.string.bx_b_constant_2))
                ?.setSmallIcon(R.mipmap.app_logo)
                ?.setLargeIcon(ImageHelper.resourceToBitmap(R.mipmap.app_logo))
                ?.setAutoCancel(true)
                ?.setContentIntent(pendingIntent)
        }

        // 每个通知时间戳知道不一样，通知不会堆叠
        noticeId = (System.currentTimeMillis() / 1000).toInt()
        // API 30 必须明确指定前台服务类型权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            var serviceTypes: Int
            // The microphone type is added only when the caller asked for the mic and
            // PermissionHelper reports type 7 as granted.
            if (micEnable && PermissionHelper.isGrantedForType(this@ChatCallForegroundService, 7)) {
                LogHelper.logInfo(TAG,
                    "startForegroundNotification serviceId $serviceId serviceTypes MICROPHONE and MEDIA_PLAYBACK")
                serviceTypes = ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE or
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
            } else {
                LogHelper
                    .logInfo(TAG,
                        "startForegroundNotification serviceId $serviceId " + " serviceTypes only MEDIA_PLAYBACK")
                // MEDIA_PLAYBACK
                serviceTypes = ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
            }
            // If this throws, the second attempt drops the microphone type. If that also throws,
            // the error is only logged and startCompleted still becomes true.
            try { // May throw SecurityException
                // noticeId is in epoch seconds. For example, 1,700,000,000,123 ms gives
                // 1,700,000,000, which fits in an Int. Two starts within the same second reuse
                // that id and update the same notification.
                startForeground(noticeId, notification, serviceTypes)
            } catch (e: Exception) {
                e.printStackTrace()
                LogHelper
                    .logWarn(TAG, "startForegroundNotification serviceId $serviceId startForeground error $e")
                try {
                    // May throw SecurityException
                    startForeground(
                        noticeId,
                        notification,
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
                    )
                } catch (reason: Exception) {
                    reason.printStackTrace()
                    LogHelper
                        .logWarn(TAG, "startForegroundNotification serviceId $serviceId  FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK startForeground error $reason")
                }
            }
        } else {
            try {
                // Before API 30, startForeground takes no type argument.
                startForeground(noticeId, notification)
            } catch (e: Exception) {
                e.printStackTrace()
                LogHelper
                    .logWarn(TAG, "startForegroundNotification serviceId $serviceId startForeground error $e")
            }
        }

        // Service 启动标志
        startCompleted = true
        // A completed start cancels the pending check so that it does not rebuild the notification
        // again.
        if (null != checkJob) {
            checkJob!!.cancel(CancellationException("startForegroundNotification end"))
        }
        LogHelper
            .logInfo(TAG, "startForegroundNotification serviceId $serviceId end mNoticeId $noticeId")
    }

    /**
     * 通知栏的检查
     */
    private fun scheduleNoticeCheck() {
        // Any earlier check is cancelled first, so only one check is ever pending.
        if (null != checkJob) {
            checkJob!!.cancel(CancellationException("startForegroundNotificationCheck"))
        }
        // The check runs on the main dispatcher because it may call startForeground. The
        // SupervisorJob keeps a failure here from cancelling the scope.
        checkJob = serviceScope.launch(Dispatchers.Main) {
            // If no onStartCommand has completed startForegroundNotification within 4 s of
            // onCreate, the check calls it itself from the main thread.
            delay(4000)
            // onStartCommand writes startCompleted on the main thread, and this check reads it on
            // the main dispatcher, so a start made during the delay is visible here.
            LogHelper
                .logInfo(TAG,
                    "startForegroundNotificationCheck serviceId $serviceId " +
                    "create delay 5s check RoomForegroundService startCompleted $startCompleted")
            // 屏障
            if (startCompleted) {
                // 服务启动完成了
                return@launch
            }
            // 重新启动服务
            startForegroundNotification()
        }
    }

}
