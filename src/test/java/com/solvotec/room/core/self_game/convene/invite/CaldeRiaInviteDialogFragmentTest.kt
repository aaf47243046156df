/*
 * Opens the convene screen for r1 straight from an intent, against a MockWebServer that answers
 * SummonInfo with 3 of 5 convenes left and every other call with empty data. After the count
 * shows, it taps invite and waits for the invite fragment's view. It then checks the pager holds
 * two pages and that tapping the title moves to the second one. As in the other tests, the server
 * URL goes through app.api.host and is cleared in tearDown.
 */
package com.solvotec.room.core.self_game.convene.invite

import android.content.Intent
import android.os.Looper
import com.solvotec.room.core.self_game.convene.CaldeRiaConveneDialog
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

/** Inviting friends to the room's game: from the convene sheet the invite dialog opens with its recent-contacts and followers pages, and the tabs switch them. */
@RunWith(RobolectricTestRunner::class)
class CaldeRiaInviteDialogFragmentTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            // Each request gets the same envelope; only a SummonInfo call gets real data,
            // global_remaining 3 of global_limit 5.
            override fun dispatch(request: RecordedRequest): MockResponse = encoded(
                if ("GameService.SummonInfo" in request.body.readUtf8()) """{"global_limit":5,"global_remaining":3}""" else "{}")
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
    fun inviteOpensWithBothPages() {
        // room_id is passed as an intent extra here, which skips the route lookup.
        val intent = Intent(RuntimeEnvironment.getApplication(), CaldeRiaConveneDialog::class.java).putExtra("room_id", "r1")
        val screen = Robolectric.buildActivity(CaldeRiaConveneDialog::class.java, intent).setup().get()
        // Waiting for 3/5 ensures the summon info has loaded before invite is tapped.
        waitFor { screen.binding.tvGlobalConveneBtn.text.endsWith("3/5") }
        screen.binding.tvInviteFriendBtn.performClick()
        // The fragment may be registered before its view exists, so the wait also requires a
        // non-null view before binding is used.
        waitFor { screen.supportFragmentManager.fragments.any { it is CaldeRiaInviteDialogFragment && it.view != null } }

        val invite = screen.supportFragmentManager.fragments.filterIsInstance<CaldeRiaInviteDialogFragment>().single()
        // Two pages: recent contacts at index 0 and followers at index 1.
        assertEquals(2, invite.binding.pager.adapter?.itemCount)
        invite.binding.titleText.performClick()
        // Lets the page switch settle on the main looper before currentItem is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, invite.binding.pager.currentItem)
    }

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
