package com.solvotec.user.city

import android.app.Activity
import android.os.Looper
import app.binding4.ToolbarListBinding3
import app.helper.RouterHelper
import java.time.Duration
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The place shown on the profile: nothing is chosen at first; choosing not to show it saves no location. */
@RunWith(RobolectricTestRunner::class)
class UpdateSiteActivityTest {

    private val server = MockWebServer()
    private val saves = mutableListOf<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8()
                if ("JustSaveLocation" in body) saves += body
                return encoded("""{"code":12000,"message":"ok","data":null}""")
            }
        }
        server.start()
        System.setProperty("app.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    @Test
    fun hidingThePlaceSavesNoLocation() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterHelper.openUpdateSite(host)
        val activity = Robolectric.buildActivity(UpdateSiteActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val b = (UpdateSiteActivity::class.java.getDeclaredField("binding\$delegate")
            .apply { isAccessible = true }.get(activity) as Lazy<*>).value as ToolbarListBinding3
        val confirm = b.toolbar.getConfirmView()
        assertEquals(activity.getString(com.solvotec.user.R.string.user_city_show_my_current_site), b.titleText.text.toString())
        assertFalse(confirm.isEnabled)

        b.subtitleText.performClick()
        assertTrue(b.thirdImage.isShown)
        assertTrue(confirm.isEnabled)
        confirm.performClick()
        val end = System.currentTimeMillis() + 10_000
        while (!activity.isFinishing && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }

        assertTrue(activity.isFinishing)
        assertFalse(saves.single().contains("latitude", ignoreCase = true))
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
