/*
 * Drives the push settings screen directly through showNotificationInfo with a fixed config, after
 * telling Robolectric's shadow NotificationManager whether the system lets the app notify. open
 * sets that flag before building the activity, so it already holds when onCreate runs, and returns
 * the activity with its toolbar binding read from the lazy delegate. The first test checks how
 * statuses 1 and 2 set the switches and subtitle. The second test points the app at a fail-fast
 * MockWebServer with the system denying notifications, then counts the User.SetNoticeConfig
 * requests sent when the screen is refilled.
 */
package com.solvotec.user.notification

import android.app.NotificationManager
import android.content.Context
import android.view.View
import app.binding4.CommonToolbarBinding
import app.model.PushNotificationInfo
import com.solvotec.commonbase.dao.resp.PushNotificationConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Push settings: while the system lets the app notify, the server's choices are shown. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationActivityTest {

    private fun open(systemAllows: Boolean): Pair<PushNotificationActivity, CommonToolbarBinding> {
        val manager = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        shadowOf(manager).setNotificationsEnabled(systemAllows)
        val activity = Robolectric.buildActivity(PushNotificationActivity::class.java).setup().get()
        val b = (PushNotificationActivity::class.java.getDeclaredField("binding\$delegate")
            .apply { isAccessible = true }.get(activity) as Lazy<*>).value as CommonToolbarBinding
        return activity to b
    }

    /**
     * Fixed saved choices: dm, momentLike, postMoment and followed are 1; createRoom and
     * commentAndReplay are 0.
     */
    private val saved = PushNotificationConfig(dm = 1, createRoom = 0, momentLike = 1, commentAndReplay = 0, postMoment = 1, followed = 1)

    @Test
    fun serverChoicesAreShown() {
        val (activity, b) = open(systemAllows = true)
        activity.showNotificationInfo(PushNotificationInfo(status = 1, config = saved))
        assertTrue(b.fourthSwitch.isChecked)
        assertEquals(View.VISIBLE, b.groupNotificationOpen.visibility)
        assertFalse(b.secondSwitch.isChecked)
        // With these choices, the chat subtitle is expected to read chat_notification_option_1.
        assertEquals(activity.getString(com.solvotec.user.R.string.chat_notification_option_1), b.tvChatNotificationsSubtitle.text.toString())

        // Status 2 is on too, with every choice at its default.
        activity.showNotificationInfo(PushNotificationInfo(status = 2, config = saved))
        assertTrue(b.fourthSwitch.isChecked)
        assertTrue(b.secondSwitch.isChecked)
    }

    @Test
    fun refillWithoutPermissionSendsNoStatusOne() {
        // With no replies queued, fail-fast makes every request get an immediate error response
        // instead of waiting for one to be enqueued.
        val server = okhttp3.mockwebserver.MockWebServer().apply { (dispatcher as okhttp3.mockwebserver.QueueDispatcher).setFailFast(true); start() }
        System.setProperty("app.api.host", server.url("/").toString())
        try {
            val (activity, _) = open(systemAllows = false)
            activity.showNotificationInfo(PushNotificationInfo(status = 1, config = saved))
            // A reload after status 0 was reported: refilling the switches must not send status 1.
            activity.showNotificationInfo(PushNotificationInfo(status = 0, config = saved))
            val sets = mutableListOf<String>()
            // Each round idles the main looper so pending work can post its requests, then waits
            // up to 2 s for the next request. A null means none came in that time and ends the
            // loop.
            while (true) {
                shadowOf(android.os.Looper.getMainLooper()).idle()
                val body = server.takeRequest(2, java.util.concurrent.TimeUnit.SECONDS)?.body?.readUtf8() ?: break
                if ("User.SetNoticeConfig" in body) sets += body
            }
            // Exactly two SetNoticeConfig calls are allowed for these two refills; the bodies are
            // the failure message.
            assertEquals(sets.toString(), 2, sets.size)
        } finally {
            System.clearProperty("app.api.host")
            server.shutdown()
        }
    }
}
