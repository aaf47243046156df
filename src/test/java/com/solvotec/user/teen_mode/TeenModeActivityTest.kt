/*
 * Checks the teen mode switch against a local HTTP server whose answer to the has-password check
 * is set per case through pwdStatus. open() starts the page through the router, then pumps the
 * main looper until the page's private pwdSet field is no longer null. Every view check therefore
 * runs only after the server's answer has reached the page. The single test opens the page twice,
 * with status 0 and then 1, each time from a fresh host.
 */
package com.solvotec.user.teen_mode

import android.app.Activity
import android.os.Looper
import android.view.View
import app.binding4.ToolbarTextsBinding
import app.helper.RouterHelper
import app.helper.SpHelper
import com.solvotec.home.HomeActivity
import com.solvotec.user.teen_mode.pwd.SetTeenModePwdActivity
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

/** Teen mode: without a password the switch leads to setting one; with one it turns teen mode on and goes home. */
@RunWith(RobolectricTestRunner::class)
class TeenModeActivityTest {

    private val server = MockWebServer()
    private var pwdStatus = 0

    @Before
    fun setUp() {
        // Every request gets the same encoded envelope; only a body naming Adolescent.HasPwd
        // carries the current pwdStatus, and all others get null data.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = encoded(
                if ("Adolescent.HasPwd" in request.body.readUtf8()) """{"code":12000,"message":"ok","data":{"status":$pwdStatus}}"""
                else """{"code":12000,"message":"ok","data":null}""")
        }
        server.start()
        // Points the app's API host at this server; tearDown clears it so no later test talks to a
        // stopped server.
        System.setProperty("app.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        // The second case turns teen mode on, and resetting the flag keeps that from leaking into
        // later tests.
        SpHelper.setTeenModeEnabled(false)
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    private fun open(): Pair<Activity, ToolbarTextsBinding> {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterHelper.openTeenMode(host)
        val activity = Robolectric.buildActivity(TeenModeActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val b = (TeenModeActivity::class.java.getDeclaredField("binding\$delegate")
            .apply { isAccessible = true }.get(activity) as Lazy<*>).value as ToolbarTextsBinding
        // Until the server has told whether a password is set.
        val answered = TeenModeActivity::class.java.getDeclaredField("pwdSet").apply { isAccessible = true }
        // Each round advances the main looper 100 ms to run posted callbacks, then sleeps 20 ms so
        // the network thread can deliver the reply. After 10 s the loop gives up and leaves the
        // assertions to report the failure.
        val end = System.currentTimeMillis() + 10_000
        while (answered.get(activity) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return activity to b
    }

    @Test
    fun switchNeedsAPasswordThenTurnsTeenModeOn() {
        pwdStatus = 0
        val (unset, b0) = open()
        assertEquals(View.VISIBLE, b0.tvSetPwdGuide.visibility)
        b0.tvTeenModeSwitch.performClick()
        assertEquals(SetTeenModePwdActivity::class.java.name, shadowOf(unset).nextStartedActivity?.component?.className)
        assertFalse(SpHelper.isTeenMode())

        // With a password on record, the switch itself turns teen mode on and opens home instead
        // of the password page.
        pwdStatus = 1
        val (set, b1) = open()
        assertEquals(View.VISIBLE, b1.tvChangePwd.visibility)
        b1.tvTeenModeSwitch.performClick()
        assertTrue(SpHelper.isTeenMode())
        assertEquals(HomeActivity::class.java.name, shadowOf(set).nextStartedActivity?.component?.className)
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
