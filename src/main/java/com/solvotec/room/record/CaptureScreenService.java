/*
 * Runs as a foreground service that starts screen recording for a room. Each start reads an
 * ActivityResult from the intent extra activity_result and passes it to
 * RoomRecordHelper.startRecord; a missing intent, a missing result or an exception stops the
 * service instead. Before that, every onCreate and onStartCommand posts the same notification with
 * id 110 and puts the service in the foreground, using the media-projection type on Android 10 and
 * later. onDestroy takes it out of the foreground and removes the notification.
 */
package com.solvotec.room.record;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import androidx.activity.result.ActivityResult;
import androidx.annotation.Nullable;

import app.log.LogHelper;

import app.util2.ChannelConfig;
import app.util2.ImageHelper;
import app.util2.NotificationHelper;

import kotlin.Unit;

import com.solvotec.room.R;
import com.solvotec.room.core.RoomActivity;

public class CaptureScreenService extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is driven only through start
        // intents.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        createNotificationChannel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing true also removes the notification posted with id 110.
        stopForeground(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The foreground notification is posted again here so the service is already in the
        // foreground, with the media-projection type where supported, before recording starts.
        createNotificationChannel();
        try {

            if(intent != null) {
                // The result is read from the activity_result extra; without it there is nothing
                // to record with.
                ActivityResult result = intent.getParcelableExtra("activity_result");
                if(result != null) {
                    RoomRecordHelper.INSTANCE.startRecord(result);
                }
                else {
                    // With no result, the service stops itself rather than staying in the
                    // foreground idle.
                    stopSelf();
                }
            }
            else {
                stopSelf();
            }

        } catch (Exception e) {
            // Any failure in startRecord stops the service and logs the message through LogHelper.
            e.printStackTrace();
            stopSelf();
            LogHelper.INSTANCE.logError("CaptureScreenService", "onStartCommand error = " + e.getMessage());
        }
        // The return value of the base implementation is passed on unchanged.
        return super.onStartCommand(intent, flags, startId);
    }

    private void createNotificationChannel() {
        // The channel id, name and the level value 1 are passed to NotificationHelper, which
        // builds the notification.
        ChannelConfig config = new ChannelConfig("RoomShareService",
            "Room Share Service", 1);
        Intent intent = new Intent(this, RoomActivity.class);
        Notification notification = NotificationHelper.INSTANCE.buildNotification(config, builder -> {
            if (builder != null) {
                // Tapping the notification opens RoomActivity; FLAG_IMMUTABLE is required for
                // pending intents on newer Android versions, and FLAG_UPDATE_CURRENT reuses an
                // existing one with updated extras.
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                builder.setContentIntent(pendingIntent)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(getString(R.string.room_share_start_record))
                    .setSmallIcon(R.drawable.hi_notification_small)
                    .setLargeIcon(ImageHelper.INSTANCE.resourceToBitmap(R.drawable.hi_notification_small));
            }
            // The callback is a Kotlin function type, so it must return Unit.
            return Unit.INSTANCE;
        });

        // On Android 10 and later the foreground service type must be declared as media projection
        // to capture the screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(110, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
        }
        else {
            startForeground(110, notification);
        }
    }
}
