/*
 * Drives the phone-verify page into a refused code send and follows it to the block page. A
 * MockWebServer answers every request and refuses only the one whose body names
 * SmsService.SendCode. setUp points the app.api.host property at the server, and tearDown clears
 * the stored user, that property and the server, in that order. The test signs a user in and opens
 * the verify page through RouterHelper from a bare host activity. It taps resend, polls the main
 * looper until an activity is started, then builds that activity from the captured intent and taps
 * its action.
 */
package com.solvotec.home.vpn

import android.os.Looper
import app.helper.RouterHelper
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.user.account.bind.VerifyPhoneActivity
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Blocked on a VPN: when the server refuses an SMS code for it, the block page opens, tells why and leads out of the app. */
@RunWith(RobolectricTestRunner::class)
class BlockVpnDialogTest {

    /**
     * JUnit makes a new instance for each test, so each test runs against a fresh server.
     */
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            // Matches on the raw request body. Any call whose body contains the
            // SmsService.SendCode text gets the refusal, and every other call gets the ok reply;
            // both go through encoded.
            override fun dispatch(request: RecordedRequest): MockResponse = encoded(
                if ("SmsService.SendCode" in request.body.readUtf8()) """{"code":15301,"message":"VPN in use","data":null}"""
                else """{"code":12000,"message":"ok","data":null}""")
        }
        server.start()
        // Set before any activity is built, and cleared in tearDown so later tests do not inherit
        // this server's address.
        System.setProperty("app.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        // Cleared first so the next test does not start with this test's signed-in user.
        UserInfoManager.clearUserInfo()
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    @Test
    fun refusedCodeOpensTheBlockPage() {
        // The screens are tracked for this app, as the app's start does (SdkApplication).
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication())
        // A signed-in user with a mobile number and an access token is stored before the verify
        // page is built.
        UserInfoManager.putUserInfo(UserInfo().apply { identity = "u1"; mobile = "13800138000" })
        UserInfoManager.putAccessToken("token")
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // The host's shadow captures the started intent instead of running it, so the next line
        // builds the verify page from it by hand.
        RouterHelper.openVerifyPhone(host)
        val verify = Robolectric.buildActivity(VerifyPhoneActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        verify.findViewById<android.view.View>(com.solvotec.user.R.id.fourth_step_title)!!.performClick() // send the code again
        // Polls for up to 10 s of wall-clock time. Each pass advances the main looper by 100 ms
        // and sleeps 20 ms so the HTTP call on its background thread can finish and post back;
        // peek leaves the intent in place for after the loop.
        val end = System.currentTimeMillis() + 10_000
        while (shadowOf(verify).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // nextStartedActivity consumes the intent; if the loop timed out it is null and the
        // class-name check below fails.
        val next = shadowOf(verify).nextStartedActivity
        assertEquals(BlockVpnDialog::class.java.name, next?.component?.className)

        val block = Robolectric.buildActivity(BlockVpnDialog::class.java, next).setup().get()
        // The binding is a private by-lazy property, so it is read through its compiled
        // binding$delegate field and forced with value.
        val b = (BlockVpnDialog::class.java.getDeclaredField("binding\$delegate")
            .apply { isAccessible = true }.get(block) as Lazy<*>).value as app.binding2.CardActionBinding
        // No call is running, so the page offers to leave the app.
        assertTrue(block.refreshTokenAutoCloseEnabled)
        // The action's label must equal the string resource with this id.
        assertEquals(block.getString(2131888345), b.actionText.text.toString())
        // Tapping the action closes both the block page and the verify page under it.
        b.actionText.performClick()
        assertTrue(block.isFinishing)
        assertTrue(verify.isFinishing)
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
