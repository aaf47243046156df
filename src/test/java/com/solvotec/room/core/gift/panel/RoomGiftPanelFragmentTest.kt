/*
 * Opens the room gift dialog and checks that its default panel page lists the server's gifts in
 * order, with the first selected, and that the gift request named the room. setUp resets
 * RoomHelper's props list and installs a dispatcher that logs every request body and answers the
 * gift list and balance calls. The test reads the panel's adapter and polls it through waitFor
 * while replies arrive on the server's threads.
 */
package com.solvotec.room.core.gift.panel

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.binding5.TabIndicatorBinding
import app.room.video.RoomHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvotec.room.core.gift.RoomGiftDialog
import com.solvotec.room.core.gift.RoomGiftPanelItemUIState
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

/** The room's gift panel: the gifts the server offers for the room show, the first one chosen. */
@RunWith(RobolectricTestRunner::class)
class RoomGiftPanelFragmentTest {

    private val server = MockWebServer()
    /**
     * Every request body in arrival order. It is written on the server thread, so each access is
     * synchronized.
     */
    private val asked = mutableListOf<String>()

    @Before
    fun setUp() {
        // Reset before and after each test so the panel's list starts empty, whatever another test
        // left.
        RoomHelper.setPropsList(emptyList())
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8()
                synchronized(asked) { asked.add(body) }
                // Routing is by substring of the body, and everything else gets an ok envelope
                // with empty data.
                return when {
                    "Wallet.Prop.V2" in body -> encoded("""{"props":[{"id":11,"name":"Rose","price":5,"panel_pic":"http://pic/rose"},{"id":12,"name":"Car","price":100,"panel_pic":"http://pic/car"}]}""")
                    "Wallet.Balance" in body -> encoded("""{"yeecoin":500}""")
                    else -> encoded("{}")
                }
            }
        }
        server.start()
        // The tests rely on this property to reach the mock server, and tearDown clears it.
        System.setProperty("app.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        RoomHelper.setPropsList(emptyList())
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    @Test
    fun serverGiftsShow() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.setTheme(com.solvotec.palpal.R.style.AppTheme)
        val dialog = RoomGiftDialog.newInstance("r1", "0", listOf(RoomGiftReceiverUIState("u2", "Ben", "", "", 1)), "u2")
        dialog.show(host.supportFragmentManager, "gift")
        shadowOf(Looper.getMainLooper()).idle()
        // No tab is clicked, so the panel page must already be attached once the dialog's pending
        // main-thread work has run, or single fails.
        val panel = dialog.childFragmentManager.fragments.filterIsInstance<RoomGiftPanelFragment>().single()
        // The cast is unchecked because the item type is erased at runtime.
        @Suppress("UNCHECKED_CAST")
        val adapter = TabIndicatorBinding.bind(panel.requireView()).recycler.adapter as BaseQuickAdapter<RoomGiftPanelItemUIState, *>
        // Waits for exactly two items, the two gifts in the Prop.V2 reply.
        waitFor { adapter.data.size == 2 }

        // Order follows the server's list, Rose before Car.
        assertEquals(listOf("Rose", "Car"), adapter.data.map { it.name })
        // Only the first gift starts selected.
        assertEquals(listOf(true, false), adapter.data.map { it.selected })
        // r1 is the room id given to newInstance. first picks the earliest gift request and throws
        // if none was made.
        assertTrue(synchronized(asked) { asked.first { "Wallet.Prop.V2" in it } }.contains("r1"))
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // Runs for at most ten seconds. Each round runs 100 ms of main-looper time and sleeps 20
        // ms of real time.
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // Asserting after the loop fails the test on timeout.
        assertTrue(done())
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(data: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write("""{"code":12000,"message":"ok","data":$data}""".toByteArray()) } }.toByteArray()))
