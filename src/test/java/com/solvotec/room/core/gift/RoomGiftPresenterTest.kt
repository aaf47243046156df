/*
 * Drives the room gift dialog's send path against a mock server and checks how the coin balance
 * decides whether a gift goes out. Each test first calls start, which installs a dispatcher that
 * answers by matching the method name in the request body. sendRoseToBoth then opens the dialog,
 * waits for the balance and gift, adds a second receiver and confirms. Server calls arrive on
 * MockWebServer threads while the test polls the main looper through waitFor, so recorded sends go
 * into a thread-safe list.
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
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Sending a panel gift costs its price for each receiver and unit: too few coins send nothing, and a failed send gives the coins back. */
@RunWith(RobolectricTestRunner::class)
class RoomGiftPresenterTest {

    private val server = MockWebServer()
    /**
     * Bodies of every SendGift request, appended from the server's dispatch thread and read from
     * the test thread, hence the copy-on-write list.
     */
    private val sends = CopyOnWriteArrayList<String>()

    /**
     * Must run before sendRoseToBoth, and the balance given here is also the text the dialog is
     * waited on to show. Resetting RoomHelper's props list makes each test start from the same
     * empty list, whatever ran before.
     */
    private fun start(balance: Int, sendReply: String) {
        RoomHelper.setPropsList(emptyList())
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8()
                // Routing is by substring of the body, and anything unmatched gets an ok envelope
                // with null data.
                return when {
                    "Wallet.Prop.V2" in body -> encoded(ok("""{"props":[{"id":11,"name":"Rose","price":5,"panel_pic":"http://pic/rose"}]}"""))
                    "Wallet.Balance" in body -> encoded(ok("""{"yeecoin":$balance}"""))
                    "Wallet.SendGift" in body -> { sends += body; encoded(sendReply) }
                    else -> encoded(ok("null"))
                }
            }
        }
        server.start()
        // The tests rely on the app reading this property to reach the mock server, and tearDown
        // clears it.
        System.setProperty("app.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        // Cleared again so a props list left by this test cannot reach the next one.
        RoomHelper.setPropsList(emptyList())
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    /** Opens the room's gift dialog for Ben, picks Cat too, with [balance] shown; sends one Rose (price 5) through the confirm dialog. */
    private fun sendRoseToBoth(balance: Int): RoomGiftDialog {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.setTheme(com.solvotec.palpal.R.style.AppTheme)
        val both = listOf(RoomGiftReceiverUIState("u2", "Ben", "", "", 1), RoomGiftReceiverUIState("u3", "Cat", "", "", 2))
        val dialog = RoomGiftDialog.newInstance("r1", "0", both, "u2")
        dialog.show(host.supportFragmentManager, "gift")
        shadowOf(Looper.getMainLooper()).idle()
        // Both the balance and the gift must be on screen before any click, so send acts on a
        // loaded panel.
        waitFor { find(dialog.requireView(), "$balance") != null && find(dialog.requireView(), "Rose") != null }
        find(dialog.requireView(), "Cat")!!.performClick()
        // The send button is found by its localized label, so changing that string resource
        // changes which view is clicked.
        find(dialog.requireView(), app.log.getString(R.string.room_gift_send))!!.performClick()
        // The confirm dialog is a child of the gift dialog, and its view exists only after the
        // fragment transaction runs, which waitFor drives by idling the main looper.
        waitFor { dialog.childFragmentManager.fragments.any { it is RoomGiftSendConfirmDialog && it.view != null } }
        // textSecond is the confirm dialog's accept button, and clicking it starts the send.
        IndicatorListBinding.bind(dialog.childFragmentManager.fragments.filterIsInstance<RoomGiftSendConfirmDialog>().single().requireView())
            .textSecond.performClick()
        return dialog
    }

    /**
     * Reads the newest toast's text from its view; a toast whose view is not a TextView reads as
     * null and keeps waiting.
     */
    private fun toastSays(text: String) = waitFor { (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString() == text }

    @Test
    fun tooFewCoinsForEveryReceiverSendsNothing() {
        // 9 coins pay for one Rose to one receiver, not to two.
        start(9, ok("null"))
        // Worked case: one Rose costs 5, and two receivers make 5 × 2 × 1 = 10, above the balance
        // of 9, so the dialog must refuse before any request.
        val dialog = sendRoseToBoth(9)
        toastSays(app.log.getString(R.string.not_enough_money))
        // Checked only after the toast appears, so a send issued before the refusal would still be
        // counted.
        assertEquals(0, sends.size)
        // The balance text still reads exactly 9, so nothing was taken.
        assertTrue(find(dialog.requireView(), "9") != null)
    }

    @Test
    fun failedSendGivesTheCoinsBack() {
        // The send reply carries a code other than ok's and its own message, which the dialog is
        // expected to show as the toast.
        start(500, """{"code":10001,"message":"Gift is sold out","data":null}""")
        val dialog = sendRoseToBoth(500)
        toastSays("Gift is sold out")
        // Exactly one request shows the send did go out before it failed.
        assertEquals(1, sends.size)
        // Polled rather than read once, so the shown balance may pass through other values before
        // it settles back at 500.
        waitFor { find(dialog.requireView(), "500") != null }
    }

    /**
     * Depth-first search for the first TextView whose whole text equals text. Partial matches such
     * as "500 coins" do not count, and null means no such view.
     */
    private fun find(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    private fun waitFor(done: () -> Boolean) {
        // Ten seconds of wall time is the upper bound, and the final assert turns a timeout into a
        // test failure.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // Advancing the main looper's fake clock lets posted and delayed UI work run, while
            // the short real sleep gives network threads time to deliver replies.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue(done())
    }
}

/**
 * Wraps data in the envelope the tests treat as success. encoded in this file takes a whole
 * envelope, so a test can hand start an error envelope in its place.
 */
private fun ok(data: String) = """{"code":12000,"message":"ok","data":$data}"""

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
