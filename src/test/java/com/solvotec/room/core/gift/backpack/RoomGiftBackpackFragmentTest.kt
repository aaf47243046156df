/*
 * Opens the room gift dialog, switches to the backpack tab and reads the page's list adapter to
 * check what the server says the user owns. The mock server answers only the backpack request with
 * data, and every other call gets an empty ok envelope. The list fills asynchronously, so the test
 * polls the adapter through waitFor, which drives the main looper between short real sleeps.
 */
package com.solvotec.room.core.gift.backpack

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.binding5.TabIndicatorBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvotec.room.R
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

/** The backpack page of the room's gift panel: the props the user owns show with their counts. */
@RunWith(RobolectricTestRunner::class)
class RoomGiftBackpackFragmentTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        // Matching is by substring of the request body against BACKPACK.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8()
                return when {
                    // One prop with count 3, and the test expects the item's count to come from
                    // this field.
                    BACKPACK in body -> encoded("""{"props":[{"id":21,"name":"Star","price":10,"count":3,"panel_pic":"http://pic/star"}]}""")
                    else -> encoded("{}")
                }
            }
        }
        server.start()
        // The tests rely on the app reaching the server through this property. It is cleared in
        // tearDown so later tests do not use a stopped server.
        System.setProperty("app.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    @Test
    fun ownedPropsShowWithCounts() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.setTheme(com.solvotec.palpal.R.style.AppTheme)
        val dialog = RoomGiftDialog.newInstance("r1", "0", listOf(RoomGiftReceiverUIState("u2", "Ben", "", "", 1)), "u2")
        dialog.show(host.supportFragmentManager, "gift")
        shadowOf(Looper.getMainLooper()).idle()
        // The tab is found by its localized label and clicked as a user would.
        find(dialog.requireView(), app.log.getString(R.string.room_gift_tab_backpack))!!.performClick()
        // Idling commits the tab switch so the backpack page is attached and has a view.
        shadowOf(Looper.getMainLooper()).idle()
        // single fails if the tab switch produced no page or more than one.
        val page = dialog.childFragmentManager.fragments.filterIsInstance<RoomGiftBackpackFragment>().single()
        // The adapter's item type is erased at runtime, so the cast is unchecked, and a different
        // item type would fail only when an item is read.
        @Suppress("UNCHECKED_CAST")
        val adapter = TabIndicatorBinding.bind(page.requireView()).recycler.adapter as BaseQuickAdapter<RoomGiftPanelItemUIState, *>
        // The backpack request runs off the main thread, so the adapter stays empty until its
        // reply is applied.
        waitFor { adapter.data.isNotEmpty() }

        assertEquals(listOf("Star" to 3), adapter.data.map { it.name to it.count })
        // With one owned prop, that prop is the selected one.
        assertTrue(adapter.data.single().selected)
    }

    /**
     * Depth-first search for the first TextView whose whole text equals text, or null if none
     * does.
     */
    private fun find(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // Bounded at ten seconds. Each round runs 100 ms of main-looper time for UI work and
        // sleeps 20 ms of real time so the server can reply.
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // The final check turns a timeout into a failure.
        assertTrue(done())
    }
}

/**
 * The request-body substring that identifies the backpack call.
 */
private const val BACKPACK = "User.Backpack"

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(data: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write("""{"code":12000,"message":"ok","data":$data}""".toByteArray()) } }.toByteArray()))
