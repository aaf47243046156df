package app.notification

import android.app.PendingIntent
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat

/** Notification building under short names. */
object NotificationCompatWrapper {

    /** A NotificationCompat.Builder with the setters named setTitle, setText and so on. */
    class NotificationBuilder(val builder: NotificationCompat.Builder) {
        fun setTitle(title: CharSequence?) = apply { builder.setContentTitle(title) }
        fun setText(text: CharSequence?) = apply { builder.setContentText(text) }
        fun setSmallIcon(icon: Int) = apply { builder.setSmallIcon(icon) }
        fun setLargeIcon(icon: Bitmap?) = apply { builder.setLargeIcon(icon) }
        fun setAutoCancel(autoCancel: Boolean) = apply { builder.setAutoCancel(autoCancel) }
        fun setContentIntent(intent: PendingIntent?) = apply { builder.setContentIntent(intent) }
        fun setOngoing(ongoing: Boolean) = apply { builder.setOngoing(ongoing) }
    }

    /** The short-named setters over [builder] (null stays null). */
    @JvmStatic
    fun wrap(builder: NotificationCompat.Builder?): NotificationBuilder? = builder?.let { NotificationBuilder(it) }
}
