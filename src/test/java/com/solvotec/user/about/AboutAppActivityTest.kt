package com.solvotec.user.about

import android.os.Looper
import android.view.View
import java.time.Duration
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** About: it shows the installed version and marks a newer one the server offers. */
@RunWith(RobolectricTestRunner::class)
class AboutAppActivityTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        System.setProperty("app.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    @Test
    fun newerVersionIsMarked() {
        // Answered by interface: the app's own start may post its requests here as well.
        var asked = false
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.body.clone().readUtf8().contains("GetAppVersion")) {
                    asked = true
                    encoded("""{"code":12000,"message":"ok","data":{"version_name":"9.9.9","version_code":999999,"update_type":0}}""")
                } else encoded("""{"code":12000,"message":"ok","data":null}""")
        }
        // The screen is internal to its module: reached by name, as the router does.
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName("com.solvotec.user.about.AboutAppActivity") as Class<android.app.Activity>
        val activity = Robolectric.buildActivity(screen).setup().get()
        val b = (screen.getDeclaredField("binding\$delegate")
            .apply { isAccessible = true }.get(activity) as Lazy<*>).value as app.binding4.AvatarToolbarBinding
        val end = System.currentTimeMillis() + 10_000
        while (b.civNewVersionTip.visibility != View.VISIBLE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }

        val installed = activity.packageManager.getPackageInfo(activity.packageName, 0).versionName
        assertEquals("V$installed", b.tvVersionName.text.toString())
        assertEquals(View.VISIBLE, b.civNewVersionTip.visibility)
        assertTrue(asked)
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
