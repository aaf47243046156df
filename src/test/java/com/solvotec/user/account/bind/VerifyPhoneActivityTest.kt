/*
 * Tests the first step of changing the phone: checking the currently bound number's SMS code
 * against a MockWebServer. The server records each User.UnbindMobile body and answers with a
 * token. A user with a mobile is stored first, so the screen opened by
 * RouterHelper.openVerifyPhone shows that number. Typing the code sends the check without a tap.
 * The test waits until the screen starts another activity, then checks that it is
 * BindPhoneActivity and carries the server's token as the bind_phone_token extra.
 */
package com.solvotec.user.account.bind

import android.app.Activity
import android.os.Looper
import app.helper.RouterHelper
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.utils.UserInfoManager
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

/** Changing the phone: the bound number is shown, its SMS code is checked by the server, and the token it gives leads to binding a new one. */
@RunWith(RobolectricTestRunner::class)
class VerifyPhoneActivityTest {

    private val server = MockWebServer()
    /**
     * Holds User.UnbindMobile bodies; the test expects exactly one.
     */
    private val checks = mutableListOf<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8()
                if ("User.UnbindMobile" in body) checks += body
                // The token in this reply is what the screen must pass on to the bind screen.
                return encoded(if ("User.UnbindMobile" in body) """{"code":12000,"message":"ok","data":{"token":"change-7"}}"""
                    else """{"code":12000,"message":"ok","data":null}""")
            }
        }
        server.start()
        System.setProperty("app.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        // Removes the stored user and token, so a later test does not start logged in.
        UserInfoManager.clearUserInfo()
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    @Test
    fun checkedCodeLeadsToBindingANewNumber() {
        // The mobile stored here is the number the screen is expected to show.
        UserInfoManager.putUserInfo(UserInfo().apply { identity = "u1"; mobile = "13800138000" })
        UserInfoManager.putAccessToken("token")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterHelper.openVerifyPhone(host)
        val activity = Robolectric.buildActivity(VerifyPhoneActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val b = (VerifyPhoneActivity::class.java.getDeclaredField("binding\$delegate")
            .apply { isAccessible = true }.get(activity) as Lazy<*>).value as app.ui.binding6.PasswordSetupBinding
        // The third text line shows the stored number.
        assertEquals("13800138000", b.thirdText.text.toString())

        b.passwordInput.setText("4711")
        val end = System.currentTimeMillis() + 10_000
        // peekNextStartedActivity only looks at the next started intent without taking it, so
        // nextStartedActivity below can still pop it. The wait ends at the first start or after
        // ten seconds.
        while (shadowOf(activity).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }

        // One check request was sent, carrying the typed code.
        assertTrue(checks.single().contains("4711"))
        val bind = shadowOf(activity).nextStartedActivity
        assertEquals(BindPhoneActivity::class.java.name, bind.component?.className)
        // The extra holds the token from the reply, not anything the test typed.
        assertEquals("change-7", bind.getStringExtra("bind_phone_token"))
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
