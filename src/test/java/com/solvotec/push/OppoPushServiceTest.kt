package com.solvotec.push

import android.os.Looper
import app.api.AppMemoryCache
import com.heytap.msp.push.mode.DataMessage
import com.solvotec.palpal.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** OPPO push: a data message goes to the push SDK as it is; a tapped notification launches the running app, which opens the page its extras name. */
@RunWith(RobolectricTestRunner::class)
class OppoPushServiceTest {

    @After
    fun tearDown() {
        AppMemoryCache.redirect = false
    }

    @Test
    fun tappedNotificationOpensItsPage() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildService(OppoPushService::class.java).create().get().processMessage(app, DataMessage("m1", "Hi", "Ann wrote"))
        Robolectric.buildService(OppoAppPushService::class.java).create().get().processMessage(app, DataMessage("m2", "Hi", "Ann wrote"))
        assertNull(shadowOf(app).nextStartedActivity)

        // The notification's tap starts the app's launch intent with the message's extras.
        val ext = """{"type":"chat","id":"u9"}"""
        val tap = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.putExtra("ext", ext)
        assertEquals(SplashActivity::class.java.name, tap.component?.className)
        val controller = Robolectric.buildActivity(SplashActivity::class.java, tap)
        shadowOf(controller.get()).setIsTaskRoot(false)
        val splash = controller.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(splash.isFinishing)
        val next = shadowOf(app).nextStartedActivity
        assertEquals("com.solvotec.palpal.transit.TransitActivity", next.component?.className)
        assertEquals(ext, next.getStringExtra("push_ext_info"))
    }
}
