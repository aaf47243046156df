/*
 * Robolectric test that shows the invite-confirm dialog against a local MockWebServer and checks
 * what joining sends. setUp installs a dispatcher that records each request body mentioning
 * ConfirmInteract and answers every request with the same encoded success envelope. It then
 * publishes the server's base URL under the app.api.host system property, and tearDown removes it
 * again. The test shows the dialog in a bare FragmentActivity and clicks the info text. It polls
 * the main looper until the listener reports, then checks the recorded body and that the dialog is
 * gone.
 */
package com.solvotec.room.core.interact

import android.Manifest
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.solvotec.commonbase.dao.resp.RoomMember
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The owner's invitation to a mic seat: the dialog names the inviter, and joining confirms the seat with the server and closes. */
@RunWith(RobolectricTestRunner::class)
class ConfirmJoinInteractDialogTest {

    private val server = MockWebServer()
    /**
     * Written on MockWebServer's dispatcher thread and read on the test thread, so every access
     * goes through synchronized(confirmed).
     */
    private val confirmed = mutableListOf<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Read once into a local, because readUtf8 consumes the request buffer and a
                // second read would return nothing.
                val body = request.body.readUtf8()
                // Only confirm calls are kept, so confirmed.single() later fails if the dialog
                // sends the confirm twice or not at all.
                if ("ConfirmInteract" in body) synchronized(confirmed) { confirmed.add(body) }
                return encoded("{}")
            }
        }
        server.start()
        System.setProperty("app.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        // Cleared so the host of this server does not leak into tests that run later in the same
        // JVM.
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    @Test
    fun joinConfirmsTheSeat() {
        // The microphone permission is granted on the shadow application before the dialog exists,
        // so the join runs with RECORD_AUDIO already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The host gets the app theme before the dialog inflates its views against it.
        host.setTheme(com.solvotec.palpal.R.style.AppTheme)
        val results = mutableListOf<Boolean>()
        // applyIndex 3 and room r1 are the values later looked for in the confirm body, as
        // apply_index and room_id.
        val dialog = ConfirmJoinInteractDialog.newInstance("r1", RoomMember(identity = "o1", nickName = "Owner Olga", headUrl = ""), isInvite = true, applyIndex = 3)
        dialog.listener = object : ConfirmJoinInteractDialog.ConfirmJoinInteractDialogListener {
            override fun onJoinResult(joined: Boolean) { results.add(joined) }
            override fun showMessage(msg: String) {}
        }
        dialog.show(host.supportFragmentManager, "join")
        // Runs the pending show transaction so the view and binding exist before the nickname is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Owner Olga", dialog.binding.textNickname.text.toString())

        dialog.binding.textInfo.performClick()
        waitFor { results.isNotEmpty() }
        assertEquals(listOf(true), results)
        // The body carries the JSON with escaped quotes, for example \"room_id\":\"r1\"; stripping
        // backslashes lets the plain substrings below match.
        val body = synchronized(confirmed) { confirmed.single() }.replace("\\", "")
        assertTrue(body, "\"room_id\":\"r1\"" in body && "\"apply_index\":3" in body)
        // Idles again so a dismiss posted after the result runs before isAdded is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
    }

    /**
     * Polls for up to 10 000 ms. Each round advances the main looper by 100 ms and sleeps 20 ms so
     * the server threads can answer. The final assertTrue turns a timeout into a failure instead
     * of a silent pass.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue(done())
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(data: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write("""{"code":12000,"message":"ok","data":$data}""".toByteArray()) } }.toByteArray()))
