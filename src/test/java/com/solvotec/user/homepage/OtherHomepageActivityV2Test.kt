/*
 * Opens OtherHomepageActivityV2 for user u9 against a MockWebServer that answers only the
 * others-panel call and returns 404 for everything else. Every request body is kept in asked, so
 * the test can check which calls were made and with which identity. It waits until the name is
 * filled in, checks the name, the shortened fan count, the description and the starting page, then
 * switches the pager to the moments page. That page's fragment must be resumed and must send a
 * moment-flow request carrying u9.
 */
package com.solvotec.user.homepage

import android.app.Activity
import android.os.Looper
import android.view.View
import app.helper.RouterHelper
import java.time.Duration
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Another user's homepage: it asks the server for that user's panel and shows name, counts and tabs. */
@RunWith(RobolectricTestRunner::class)
class OtherHomepageActivityV2Test {

    /**
     * Its dispatcher is set inside the test, before the activity sends anything.
     */
    private val server = MockWebServer()

    @Before
    fun setUp() {
        // Started without a dispatcher; the test installs one before opening the screen.
        server.start()
        System.setProperty("app.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    @Test
    fun showsTheUsersPanel() {
        // A copy-on-write list, because the server thread appends while the test thread reads.
        val asked = java.util.concurrent.CopyOnWriteArrayList<String>()
        server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest): MockResponse {
                val body = request.body.readUtf8().also { asked += it }
                // Only the panel call gets a reply; all other calls, the moment request among
                // them, are answered with 404.
                return if (body.contains("v5.User.OthersPanel")) encoded("""{"code":12000,"message":"ok","data":{"balance":{},"noble_info":{},"show_tab":4,
                    "user_info":{"user":{"identity":"u9","nick_name":"Bea","fans":1234,"follow":3,"introduce":"Hi there","in_country":{"id":34,"name":"Spain"}},"is_black":false}}}""")
                else MockResponse().setResponseCode(404)
            }
        }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterHelper.openOtherHomepage(host, "u9", "test")
        val intent = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(OtherHomepageActivityV2::class.java, intent).setup().get()
        val b = activity.binding
        val end = System.currentTimeMillis() + 10_000
        // An empty name means the panel reply has not been applied yet; the wait is capped at 10
        // seconds.
        while (b.tvShowName.text.isNullOrEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // Drains any work still posted after the name appeared, so the other views are filled too.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(asked.any { it.contains("v5.User.OthersPanel") && it.contains("u9") })
        assertEquals("Bea", b.tvShowName.text.toString())
        // A fan count of 1234 is shown with one decimal and a K suffix: 1.2K.
        assertEquals("1.2K", b.tvFansNum.text.toString())
        assertTrue(b.tvDesc.text.startsWith("Hi there"))
        // The reply's show_tab (1-based) picks the first page: the profile.
        assertEquals(3, b.vpOtherHomepage.currentItem)
        assertEquals(View.VISIBLE, b.tvDesc.visibility)

        // No smooth scroll, so page 2 is selected at once and its fragment can resume after one
        // idle.
        b.vpOtherHomepage.setCurrentItem(2, false)
        shadowOf(Looper.getMainLooper()).idle()
        // Only resumed fragments count as the page now showing.
        val shown = activity.supportFragmentManager.fragments.filter { it.lifecycle.currentState == androidx.lifecycle.Lifecycle.State.RESUMED }
        assertTrue(shown.any { it is com.solvotec.user.homepage.moment.OtherHomepageMomentFragment })
        val end2 = System.currentTimeMillis() + 5_000
        // Only sleeps, without idling the looper, for at most 5 seconds, waiting for the
        // fragment's request to reach the server.
        while (asked.none { it.contains("MixedMomentFlow") } && System.currentTimeMillis() < end2) Thread.sleep(50)
        assertTrue(asked.any { it.contains("MixedMomentFlow") && it.contains("u9") })
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
