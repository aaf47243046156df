/*
 * Tests the in-room chat sheet against a MockWebServer. Setup points the app's API host property
 * at the server, whose dispatcher records every request body and answers with the same encoded
 * reply; teardown clears the property and shuts the server down. The test opens the sheet for user
 * u5 in room r1 and checks the peer's nickname and that a fragment fills the badge frame. It then
 * taps invite and looks for a recorded body naming both the room and the target.
 */
package com.solvotec.chat.room.conv

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import app.helper.RouterHelper
import com.solvotec.commonbase.entity.OpenConvInfo
import com.solvotec.commonbase.type.ConvType
import java.time.Duration
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Chat inside a room: the chat sheet shows who one talks with, holds the chat, and invites them into the room. */
@RunWith(RobolectricTestRunner::class)
class RoomChatDialogTest {

    private val server = MockWebServer()
    /**
     * The dispatcher adds bodies on the server's thread while the test reads them, hence a
     * copy-on-write list.
     */
    private val asked = java.util.concurrent.CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                asked.add(request.body.readUtf8())
                // Every request, whatever its path, gets code 12000 with empty data.
                return encoded("""{"code":12000,"data":{}}""")
            }
        }
        server.start()
        // Set before any activity is built, so the app's requests go to this server.
        System.setProperty("app.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    /**
     * Polls for up to 10 seconds. On timeout it returns without failing, leaving the assertion
     * that follows to report.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // Each round advances the paused main looper by 100 ms, then sleeps 20 ms so
            // background threads can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test
    fun chatSheetShowsThePeerAndInvitesThem() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // As a room member's card opens a chat with them.
        RouterHelper.openRoomChat(host, "r1", true, "房间用户主页", OpenConvInfo("u5", ConvType.C2C, "Zed"), null)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(RoomChatDialog::class.java.name, intent.component?.className)
        val sheet = Robolectric.buildActivity(RoomChatDialog::class.java, intent).setup().get()
        // The nickname comes from the OpenConvInfo passed to the router, Zed.
        assertEquals("Zed", sheet.requireViewById<TextView>(app.binding.R.id.nickname_view).text.toString())
        // The badge frame is filled asynchronously, so its fragment is waited for.
        waitFor { sheet.supportFragmentManager.findFragmentById(app.binding.R.id.badge_frame) != null }
        assertNotNull(sheet.supportFragmentManager.findFragmentById(app.binding.R.id.badge_frame))

        sheet.requireViewById<android.view.View>(app.binding.R.id.tv_invite_join_room).performClick()
        waitFor { asked.any { it.contains("target_id") } }
        // room_id and target_id are matched with backslash-escaped quotes, as the body carries
        // them, and the list of bodies is printed on failure.
        assertTrue(asked.toString(), asked.any { it.contains("\\\"room_id\\\":\\\"r1\\\"") && it.contains("\\\"target_id\\\":\\\"u5\\\"") })
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
