/*
 * Checks that changing the teen mode password first verifies the old one with the server and then
 * hands it on to the set-password page. The dispatcher answers every request with status 1 and
 * records each verify request body. The test types four digits and pumps the main looper until the
 * page starts another activity. It then builds that activity from the captured intent to read the
 * password it received.
 */
package com.solvotec.user.teen_mode.pwd

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.binding4.PasswordInputBinding4
import app.helper.RouterHelper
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

/** Changing the teen mode password: the old one is checked by the server, then the new one is set with it. */
@RunWith(RobolectricTestRunner::class)
class ModifyTeenModePwdActivityTest {

    private val server = MockWebServer()
    private val verified = mutableListOf<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8()
                // Only verify calls are recorded, so verified.single() below also proves the old
                // password was checked exactly once.
                if ("Adolescent.VerifyPwd" in body) verified += body
                return encoded("""{"code":12000,"message":"ok","data":{"status":1}}""")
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
    fun checkedOldPasswordLeadsToSettingTheNewOne() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterHelper.openModifyTeenModePwd(host)
        val activity = Robolectric.buildActivity(ModifyTeenModePwdActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val b = (ModifyTeenModePwdActivity::class.java.getDeclaredField("binding\$delegate")
            .apply { isAccessible = true }.get(activity) as Lazy<*>).value as PasswordInputBinding4

        b.pivPwd.setText("2580")
        // nextStartedActivity removes the intent it returns, so it is kept in next once seen, and
        // the loop stops at the first started activity.
        var next: Intent? = null
        val end = System.currentTimeMillis() + 10_000
        while (next == null && System.currentTimeMillis() < end) {
            // Advances looper time so posted callbacks run, while the sleep gives the network
            // thread real time to answer; the loop is capped at 10 s.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            next = shadowOf(activity).nextStartedActivity
            Thread.sleep(20)
        }

        assertTrue(verified.single().contains("2580"))
        assertEquals(SetTeenModePwdActivity::class.java.name, next?.component?.className)
        // The new page is only created, not started, before its oldPwd is compared with the typed
        // digits.
        assertEquals("2580", Robolectric.buildActivity(SetTeenModePwdActivity::class.java, next).create().get().oldPwd)
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
