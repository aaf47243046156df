/*
 * Calls ApkInstallBroadcastReceiver.onReceive directly, once per notification action, with intents
 * built the way the update notification builds them. With the install permission granted and a
 * small file in the cache, the first call must start an activity whose type is the APK MIME type.
 * The looper is idled and polled for up to 5 s because that start may come later. The second call
 * comes after notification 77 is posted, and it must leave the notification manager with nothing
 * showing.
 */
package com.solvotec.mainland

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.core.app.NotificationCompat
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The update download's notification actions: install hands the downloaded APK to the system installer; cancel removes the notification. */
@RunWith(RobolectricTestRunner::class)
class ApkInstallBroadcastReceiverTest {

    @Test
    fun installAndCancel() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.REQUEST_INSTALL_PACKAGES)
        // The file only has to exist at the path passed in; the test checks the install intent's
        // type, not the package content.
        val apk = File(app.cacheDir, "update.apk").apply { writeBytes(byteArrayOf(0x50, 0x4b)) }
        // As the finished download's notification sends it.
        ApkInstallBroadcastReceiver().onReceive(app, Intent(app, ApkInstallBroadcastReceiver::class.java)
            .putExtra(AppUpdateHelper.EXTRA_INSTALL_ACTION_TYPE, 3)
            .putExtra(AppUpdateHelper.EXTRA_INSTALL_APK_PATH, apk.path)
            .putExtra(AppUpdateHelper.EXTRA_INSTALL_URL, "https://example.invalid/update.apk"))
        shadowOf(Looper.getMainLooper()).idle()
        val end = System.currentTimeMillis() + 5_000
        while (shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle()
        }
        val install = shadowOf(app).nextStartedActivity
        assertTrue(install.toString(), install?.type == "application/vnd.android.package-archive")

        // Cancel: the download notification goes.
        val manager = app.getSystemService(NotificationManager::class.java)!!
        // The channel is created first so the notification posted next has a channel to belong to.
        manager.createNotificationChannel(NotificationChannel("Update", "Update", NotificationManager.IMPORTANCE_DEFAULT))
        manager.notify(77, NotificationCompat.Builder(app, "Update").setSmallIcon(android.R.drawable.stat_sys_download).build())
        ApkInstallBroadcastReceiver().onReceive(app, Intent(app, ApkInstallBroadcastReceiver::class.java)
            .putExtra(AppUpdateHelper.EXTRA_INSTALL_ACTION_TYPE, 1)
            .putExtra(AppUpdateHelper.EXTRA_INSTALL_NOTIFICATION_ID, 77)
            .putExtra(AppUpdateHelper.EXTRA_INSTALL_URL, "https://example.invalid/update.apk"))
        // Notification 77 is the only one posted, so an empty list shows the cancel action removed
        // it.
        assertEquals(0, shadowOf(manager).allNotifications.size)
    }
}
