/*
 * Runs RealNameAuthActivity against an okhttp MockWebServer whose address reaches the app through
 * the app.api.host system property. The dispatcher answers every request with code 12000, except
 * Realname.Auth, which it records and answers according to the accept flag that the test flips.
 * All replies go through encoded so they match the format the interceptor reads. The test fills
 * both fields to enable the button, submits once to see the refusal shown, then submits again to
 * see the screen finish.
 */
package com.solvotec.home.real_name_auth

import android.app.Activity
import android.os.Looper
import android.view.View
import app.binding2.InputDialogBinding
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

/** The real-name prompt: it can't be sent without name and ID number, stays open on the server's refusal, and closes once accepted. */
@RunWith(RobolectricTestRunner::class)
class RealNameAuthActivityTest {

    private val server = MockWebServer()
    @Volatile private var accept = false
    private val submits = java.util.concurrent.CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // readUtf8 drains the body buffer, so the body is read once and reused for the
                // check and for the record.
                val body = request.body.readUtf8()
                // Any other call the screen makes gets a success with null data, so only the auth
                // reply decides the outcome.
                if ("Realname.Auth" !in body) return encoded("""{"code":12000,"message":"ok","data":null}""")
                submits += body
                return encoded(if (accept) """{"code":12000,"message":"ok","data":null}"""
                    else """{"code":14001,"message":"ID number is not valid","data":null}""")
            }
        }
        server.start()
        // Set after start, so the URL carries the port the server is bound to.
        System.setProperty("app.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        // Cleared so that later tests in the same JVM do not point at a server that has shut down.
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    /** Taps submit and lets the request and its reply run until [answered] holds (the reply arrives in real time). */
    private fun submit(b: InputDialogBinding, answered: () -> Boolean) {
        // Counting submits before the tap lets the loop tell this request apart from the earlier
        // one.
        val before = submits.size
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // past the button's double-tap guard
        b.tvSubmitButton.performClick()
        val end = System.currentTimeMillis() + 10_000
        // The loop stops once a new submit is recorded and the condition holds, or after 10
        // seconds. On timeout it returns quietly and the caller's assertions fail.
        while ((submits.size == before || !answered()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20)
        }
    }

    @Test
    fun onlyAnAcceptedCheckCloses() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterHelper.openRealNameAuth(host)
        val activity = Robolectric.buildActivity(RealNameAuthActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val b = (RealNameAuthActivity::class.java.getDeclaredField("binding\$delegate")
            .apply { isAccessible = true }.get(activity) as Lazy<*>).value as InputDialogBinding
        b.secondInput.setText("李雷")
        // With only the name filled in, the button stays disabled; both inputs are needed.
        assertFalse(b.tvSubmitButton.isEnabled)
        b.inputText.setText("110101199001011234")
        assertTrue(b.tvSubmitButton.isEnabled)

        submit(b) { b.tvErrorMessage.visibility == View.VISIBLE && b.tvErrorMessage.text.isNotEmpty() }
        // single also checks that the first tap sent exactly one auth request.
        assertTrue(submits.single().contains("李雷"))
        assertEquals(View.VISIBLE, b.tvErrorMessage.visibility)
        assertEquals("ID number is not valid", b.tvErrorMessage.text.toString())
        assertFalse(activity.isFinishing)

        // The dispatcher reads the flag when the request arrives, so setting it before the second
        // submit is enough.
        accept = true
        submit(b) { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
