/*
 * Tests the real-name form against a MockWebServer that records every User.Realname.Auth body in
 * submits. It refuses or accepts each one according to the accept flag, and all other methods get
 * an ok reply with null data. The screen is opened through RouterHelper, and its binding is read
 * by reflection from the Kotlin lazy delegate field. The test checks that submit is enabled only
 * when both inputs hold text. It then submits once while accept is false and asserts the refusal.
 * Only after that does it flip accept and submit again, so the order of these steps decides which
 * reply each request gets.
 */
package com.solvotec.user.account.authentication

import android.app.Activity
import android.os.Looper
import android.view.View
import app.binding4.EditProfileBinding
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

/** Real-name check: both fields are needed; the server's refusal is shown, and an accepted check shows it done. */
@RunWith(RobolectricTestRunner::class)
class AuthenticationActivityTest {

    private val server = MockWebServer()
    /**
     * Volatile because the test thread writes it and the server's dispatcher thread reads it.
     */
    @Volatile private var accept = false
    /**
     * A thread-safe list, since the dispatcher appends on the server thread while the test thread
     * reads its size.
     */
    private val submits = java.util.concurrent.CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8()
                // Only auth calls are recorded, so submits.size counts the taps that reached the
                // server.
                if ("User.Realname.Auth" !in body) return encoded("""{"code":12000,"message":"ok","data":null}""")
                submits += body
                // The reply follows accept as it stands when the request arrives, not when the tap
                // happened.
                return encoded(if (accept) """{"code":12000,"message":"ok","data":null}"""
                    else """{"code":14001,"message":"Name and number do not match","data":null}""")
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

    /** Taps submit and lets the request and its reply run until [answered] holds (the reply arrives in real time). */
    private fun submit(b: EditProfileBinding, answered: () -> Boolean) {
        // Counted before the tap, so the loop waits for a new recorded body rather than an earlier
        // one.
        val before = submits.size
        b.tvSubmitButton.performClick()
        val end = System.currentTimeMillis() + 10_000
        // Both conditions must hold: the request reached the server and the UI changed. Without
        // the size check, a UI state left from before the tap could end the wait early. The
        // deadline is ten seconds of real time.
        while ((submits.size == before || !answered()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20)
        }
    }

    @Test
    fun refusalIsShownAndAcceptanceCompletes() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterHelper.openAuthenticateName(host, false)
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // A property declared with by lazy is stored in a field named binding$delegate. Reading
        // that field and taking value forces the binding.
        val b = (AuthenticationActivity::class.java.getDeclaredField("binding\$delegate")
            .apply { isAccessible = true }.get(activity) as Lazy<*>).value as EditProfileBinding
        assertEquals(View.VISIBLE, b.secondGroup.visibility)
        // With both fields empty the button is off. Adding only the name keeps it off, and adding
        // the number as well turns it on.
        assertFalse(b.tvSubmitButton.isEnabled)
        b.input2.setText("李雷")
        assertFalse(b.tvSubmitButton.isEnabled)
        b.input1.setText("110101199001011234")
        assertTrue(b.tvSubmitButton.isEnabled)

        submit(b) { b.tvErrorMessage.text.toString() == "Name and number do not match" }
        // single() fails on zero or several recorded bodies, so one tap must send exactly one
        // request, carrying the typed number.
        assertTrue(submits.single().contains("110101199001011234"))
        assertEquals("Name and number do not match", b.tvErrorMessage.text.toString())
        assertEquals(View.VISIBLE, b.tvErrorMessage.visibility)
        // After a refusal the button is disabled even though both fields still hold text.
        assertFalse(b.tvSubmitButton.isEnabled)

        // Flipped only after the refusal was asserted, so just the second request is accepted.
        accept = true
        // A different number, so the second recorded body can be told apart from the first.
        b.input1.setText("110101199001011235")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // past the button's double-tap guard
        // Acceptance is awaited as the first group becoming visible.
        submit(b) { b.firstGroup.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, b.firstGroup.visibility)
        assertEquals(View.GONE, b.secondGroup.visibility)
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
