/*
 * Checks, under Robolectric and against a local MockWebServer, that closing the VPN block page
 * while the call module is matching sends a cancel-match request and leaves the stored chat-call
 * entrance switch off. setUp points the app.api.host property at the server, and its dispatcher
 * records every request body. The test opens the page through RouterHelper, tears it down, and
 * then polls the recorded bodies. tearDown resets the matching flag, clears the property and stops
 * the server.
 */
package app.config2

import android.app.Activity
import android.os.Looper
import app.call.CallHelper
import app.helper.RouterHelper
import app.helper.SpHelper
import com.solvotec.home.vpn.BlockVpnDialog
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

/** What the VPN block page asks of the call module: closing it while matching ends the matching, and leaves the server's chat-call switch as it was. */
@RunWith(RobolectricTestRunner::class)
class ChatCallHelperTest {

    private val server = MockWebServer()
    /**
     * Request bodies are added on the server's dispatcher thread and read on the test thread, so a
     * copy-on-write list is used.
     */
    private val asked = java.util.concurrent.CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                asked.add(request.body.readUtf8())
                // Every path gets the same success reply, encoded the way the app's interceptor
                // reads it.
                return encoded("""{"code":12000,"data":{}}""")
            }
        }
        server.start()
        // The app.api.host property is what sends the app's requests to this local server in these
        // tests, so it must be set before anything makes a call.
        System.setProperty("app.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        // The matching flag is shared state, so it is reset here and a later test does not start
        // with matching on.
        CallHelper.setInMatching(false)
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    @Test
    fun closingTheVpnPageEndsMatchingAndKeepsTheCallSwitch() {
        // The switch starts off, so the last assertion can tell whether closing the page turned it
        // on.
        SpHelper.setShowChatCallEntrance(false)
        CallHelper.setInMatching(true)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterHelper.openVpnBlock(host)
        // RouterHelper only starts an intent, which Robolectric records on the host; the page is
        // built from that intent next.
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(BlockVpnDialog::class.java.name, intent.component?.className)
        val page = Robolectric.buildActivity(BlockVpnDialog::class.java, intent).setup()
        // Matching is on, so the page counts down and closes instead of ending the app.
        assertFalse(page.get().refreshTokenAutoCloseEnabled)
        // Driving the page through pause, stop and destroy stands for the user closing it.
        page.pause().stop().destroy()
        val end = System.currentTimeMillis() + 10_000
        // The cancel request is sent asynchronously. The loop idles the main looper in 100 ms
        // steps, with short sleeps, for up to 10 s until a body names VideoRoom.cancelMatch.
        while (asked.none { it.contains("VideoRoom.cancelMatch") } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // The recorded bodies are the failure message, so a timeout shows what was sent instead.
        assertTrue(asked.toString(), asked.any { it.contains("VideoRoom.cancelMatch") })
        assertFalse(SpHelper.isShowChatCallEntrance())
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
