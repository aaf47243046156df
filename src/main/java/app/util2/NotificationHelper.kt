package app.util2

import android.app.Notification
import com.blankj.utilcode.util.NotificationUtils
import androidx.core.app.NotificationCompat

/**
 * Helper class for notification-related operations.
 * Provides a simplified interface for creating and managing notifications.
 */
object NotificationHelper {

    /** Flag values, equal to Notification.DEFAULT_SOUND, DEFAULT_VIBRATE and DEFAULT_LIGHTS. */
    const val DEFAULT_SOUND = 1
    /**
     * These are bit flags and may be combined, e.g. DEFAULT_SOUND or DEFAULT_VIBRATE gives 3.
     */
    const val DEFAULT_VIBRATE = 2
    const val DEFAULT_LIGHTS = 4

    /**
     * Check if notifications are enabled for the app.
     *
     * @return true if enabled, false otherwise
     */
    fun isNotificationEnabled(): Boolean {
        return NotificationUtils.areNotificationsEnabled()
    }

    /**
     * Cancel a notification by ID
     *
     * @param id The notification ID
     */
    fun cancelNotification(id: Int) {
        NotificationUtils.cancel(id)
    }

    /**
     * Cancel all notifications
     */
    fun cancelAllNotifications() {
        NotificationUtils.cancelAll()
    }

    /**
     * Build and create a notification
     *
     * @param channelConfig Channel configuration
     * @param consumer Consumer function to configure the notification builder
     * @return The created Notification
     */
    fun buildNotification(
        channelConfig: ChannelConfig,
        consumer: (NotificationCompat.Builder) -> Unit
    ): Notification {
        // Returns the Notification to the caller instead of taking an id. The consumer receives
        // the library builder for configuration.
        return NotificationUtils.getNotification(channelConfig.channel) { builder ->
            consumer.invoke(builder)
        }
    }

    /**
     * Show a notification
     *
     * @param id The notification ID
     * @param channelConfig Channel configuration
     * @param consumer Consumer function to configure the notification builder
     */
    fun showNotification(
        id: Int,
        channelConfig: ChannelConfig,
        consumer: (NotificationCompat.Builder) -> Unit
    ) {
        // Use the same id with cancelNotification to remove this notification later.
        NotificationUtils.notify(id, channelConfig.channel) { builder ->
            consumer.invoke(builder)
        }
    }
}
