/*
 * Opens the room gift dialog with one receiver whose flag image is served by the mock server,
 * sends the preselected gift, and checks both the confirm dialog's contents and the posted
 * request. setUp installs a dispatcher that records every request path and every SendGift body and
 * answers each with an ok envelope. The test waits on the main looper through waitFor while
 * replies arrive on MockWebServer threads.
 */
package com.solvotec.room.core.gift

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.binding5.IndicatorListBinding
import app.room.video.RoomHelper
import com.solvotec.room.R
import com.solvotec.room.core.gift.receiver.RoomGiftReceiverUIState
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

/** Sending a gift in a room: "send" asks for confirmation with the gift, count and receiver's flag, and confirming posts the gift to the chosen receiver. */
@RunWith(RobolectricTestRunner::class)
class RoomGiftSendConfirmDialogTest {

    private val server = MockWebServer()
    /**
     * Filled on the server thread, so every access, here and in the test, sits inside
     * synchronized(sent).
     */
    private val sent = mutableListOf<String>()
    /**
     * Paths of all requests, image loads included, used to see that the receiver's flag was
     * fetched.
     */
    private val paths = java.util.concurrent.CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        RoomHelper.setPropsList(emptyList())
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8()
                paths.add(request.path.orEmpty())
                // Unmatched requests, such as the flag image, get an ok envelope with empty data,
                // since the test only checks that the request was made.
                return when {
                    "Wallet.Prop.V2" in body -> encoded("""{"props":[{"id":11,"name":"Rose","price":5,"panel_pic":"http://pic/rose"}]}""")
                    "Wallet.Balance" in body -> encoded("""{"yeecoin":500}""")
                    "Wallet.SendGift" in body -> { synchronized(sent) { sent.add(body) }; encoded("{}") }
                    else -> encoded("{}")
                }
            }
        }
        server.start()
        System.setProperty("app.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        RoomHelper.setPropsList(emptyList())
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    @Test
    fun confirmSendsTheChosenGift() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.setTheme(com.solvotec.palpal.R.style.AppTheme)
        // The flag URL points at the mock server so that its load shows up in paths.
        val dialog = RoomGiftDialog.newInstance("r1", "0", listOf(RoomGiftReceiverUIState("u2", "Ben", "", server.url("/flag/u2.png").toString(), 1)), "u2")
        dialog.show(host.supportFragmentManager, "gift")
        // Runs pending main-thread work so the dialog's view exists before requireView.
        shadowOf(Looper.getMainLooper()).idle()
        // Waiting for balance 500 and the gift Rose makes sure the panel has data before send is
        // pressed.
        waitFor { find(dialog.requireView(), "500") != null && find(dialog.requireView(), "Rose") != null }

        find(dialog.requireView(), app.log.getString(R.string.room_gift_send))!!.performClick()
        waitFor { dialog.childFragmentManager.fragments.any { it is RoomGiftSendConfirmDialog && it.view != null } }
        val confirm = IndicatorListBinding.bind(dialog.childFragmentManager.fragments.filterIsInstance<RoomGiftSendConfirmDialog>().single().requireView())
        assertEquals("Rose", confirm.textFourth.text.toString())
        // With no count chosen, the confirm dialog shows x1.
        assertEquals("x1", confirm.textFifth.text.toString())
        // The receiver's row shows the receiver's flag.
        waitFor { paths.any { it.startsWith("/flag/u2.png") } }

        // textSecond is the accept button, and only after this click does a SendGift request go
        // out.
        confirm.textSecond.performClick()
        waitFor { synchronized(sent) { sent.isNotEmpty() } }
        // Backslashes are stripped so the fields match whether they arrive as plain JSON or
        // escaped inside a string.
        val body = synchronized(sent) { sent.single() }.replace("\\", "")
        // The body is passed as the assertion message so a failure prints what was sent. Gift 11
        // is Rose from the props reply.
        assertTrue(body, "\"gift_id\":11" in body && "\"count\":1" in body)
        // u2 is the receiver and r1 the room id given to newInstance.
        assertTrue(body, "u2" in body && "r1" in body)
    }

    /**
     * Depth-first search returning the first TextView whose full text equals text, or null if none
     * does.
     */
    private fun find(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // Polls for at most ten seconds. Each round advances the main looper's clock 100 ms for UI
        // work and sleeps 20 ms of real time for network threads.
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // Re-checked after the loop so a timeout fails the test.
        assertTrue(done())
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(data: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write("""{"code":12000,"message":"ok","data":$data}""".toByteArray()) } }.toByteArray()))
