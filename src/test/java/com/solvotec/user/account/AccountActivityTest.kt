/*
 * Drives the account screen against a MockWebServer whose dispatcher picks a canned reply by
 * finding a method name in each request body. setUp points the app at the server through the
 * app.api.host property, and tearDown clears it before stopping the server. The test starts a bare
 * host activity, lets RouterHelper start the account screen, and then builds AccountActivity from
 * the intent it captured. Replies arrive on real threads, so the test idles the main looper and
 * sleeps until the fields fill or ten seconds pass. It then checks the shown values and that the
 * delete row starts DeleteAccountActivity.
 */
package com.solvotec.user.account

import android.app.Activity
import android.os.Looper
import android.view.View
import app.helper.RouterHelper
import com.solvotec.user.account.delete.DeleteAccountActivity
import java.time.Duration
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Account and security: the server's account shows the user's id, phone and bindings; the delete row leads on. */
@RunWith(RobolectricTestRunner::class)
class AccountActivityTest {

    /**
     * JUnit 4 makes a new test instance for each test, so each test gets its own server.
     */
    private val server = MockWebServer()

    @Before
    fun setUp() {
        // Set before start, so even the first request gets a matched reply.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // The body is read as text and matched by substring. A body naming both methods
                // takes the first matching branch of the when, and any other method gets the ok
                // reply with null data.
                val body = request.body.readUtf8()
                return encoded(when {
                    "GetUserAccount" in body -> """{"code":12000,"message":"ok","data":{"user":{"identity":"u1","show_identity":"8866","mobile":"13800138000"},
                        "third_accounts":[{"type":2,"name":"Mia WX"}]}}"""
                    "Realname.Status" in body -> """{"code":12000,"message":"ok","data":{"enable":true,"status":1}}"""
                    else -> """{"code":12000,"message":"ok","data":null}"""
                })
            }
        }
        server.start()
        // Set in setUp, so the host is in place before the test builds any activity.
        System.setProperty("app.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        // Cleared before shutdown, so a later test does not see the host of a stopped server.
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    @Test
    fun accountIsShownAndDeleteLeadsOn() {
        // Serves only as the context RouterHelper starts from.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterHelper.openAccount(host)
        // nextStartedActivity pops the intent the router recorded. Building from it gives the
        // screen exactly the extras the router sets.
        val activity = Robolectric.buildActivity(AccountActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val b = activity.binding
        val end = System.currentTimeMillis() + 10_000
        // Both fields are awaited, because the account reply and the real-name reply come back
        // separately. Each turn advances the main looper by 100 ms of virtual time, then sleeps 20
        // ms of real time so the network threads can deliver. On timeout the asserts below fail on
        // whatever is shown.
        while ((b.tvYeetalkId.text.isEmpty() || b.tvNameAuthentication.text.isEmpty()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }

        // The id shown is show_identity from the reply, not identity.
        assertEquals("8866", b.tvYeetalkId.text.toString())
        assertEquals("13800138000", b.tvPhoneNumber.text.toString())
        assertEquals("Mia WX", b.tvWx.text.toString())
        // The Realname.Status reply (enable true, status 1) is what makes this group visible and
        // sets the verified text.
        assertEquals(View.VISIBLE, b.cgAuthentication.visibility)
        assertEquals(activity.getString(R.string.verified), b.tvNameAuthentication.text.toString())

        b.itvDeleteAccount.performClick()
        // If nothing was started, the safe calls yield null and the compare fails.
        assertEquals(DeleteAccountActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
