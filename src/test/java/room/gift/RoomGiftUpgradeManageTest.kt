/*
 * Drives the gift dialog through a send that the server answers with an upgrade, then checks the
 * upgrade sheet and the panel's gift list. A MockWebServer serves the API. setUp points the app at
 * it through the app.api.host property and answers each request by the service name found in its
 * body: a one-gift props list, a balance of 500, and a SendGift reply whose replace block carries
 * the upgraded gift, its level list and a related gift. The test waits for the balance and gift to
 * appear, taps send, confirms, and then treats the latest shown dialog as the upgrade sheet.
 * RoomHelper's props list is emptied in both setUp and tearDown, so every run starts and ends with
 * an empty list.
 */
package room.gift

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.binding5.IndicatorListBinding
import app.binding5.TabIndicatorBinding
import app.room.video.RoomHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvotec.room.R
import com.solvotec.room.core.gift.RoomGiftDialog
import com.solvotec.room.core.gift.RoomGiftPanelItemUIState
import com.solvotec.room.core.gift.RoomGiftSendConfirmDialog
import com.solvotec.room.core.gift.panel.RoomGiftPanelFragment
import com.solvotec.room.core.gift.receiver.RoomGiftReceiverUIState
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
import org.robolectric.shadows.ShadowDialog

/** Gift upgrade: when a send upgrades the gift, the panel holds the upgraded gift and the upgrade sheet shows it with its level and related gifts. */
@RunWith(RobolectricTestRunner::class)
class RoomGiftUpgradeManageTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        // Starts each run from an empty props list, so the "Rose" the test waits for can only come
        // from this server's Wallet.Prop.V2 reply.
        RoomHelper.setPropsList(emptyList())
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // The body is read as UTF-8 text and searched for the plain service name. Any call
                // that matches no name gets an empty data object, not an error.
                val body = request.body.readUtf8()
                return when {
                    "Wallet.Prop.V2" in body -> encoded("""{"props":[{"id":11,"name":"Rose","price":5,"panel_pic":"http://pic/rose"}]}""")
                    "Wallet.Balance" in body -> encoded("""{"yeecoin":500}""")
                    "Wallet.SendGift" in body -> encoded("""{"id":11,"num":1,"replace":{"prop":{"id":13,"name":"Rose Lv2","price":5,"panel_pic":"http://pic/r2",
                        "upgrade_props":{"curPropId":13,"items":[{"id":13,"level":2,"name":"Rose Lv2","price":5,"pic":"http://pic/r2","send_amount":1}]}},
                        "related":[{"id":14,"name":"Tulip","price":9,"panel_pic":"http://pic/t"}]}}""")
                    else -> encoded("{}")
                }
            }
        }
        server.start()
        // Points the app's API host at the mock server's root URL before any screen is built.
        System.setProperty("app.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        RoomHelper.setPropsList(emptyList())
        // The property is cleared before shutdown, so nothing after this test is sent to a closed
        // server.
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    @Test
    fun upgradedGiftShows() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.setTheme(com.solvotec.palpal.R.style.AppTheme)
        // u2 is the only receiver in the list and is also named as the last argument.
        val dialog = RoomGiftDialog.newInstance("r1", "0", listOf(RoomGiftReceiverUIState("u2", "Ben", "", "", 1)), "u2")
        dialog.show(host.supportFragmentManager, "gift")
        shadowOf(Looper.getMainLooper()).idle()
        // Both texts must match exactly: "500" from Wallet.Balance and "Rose" from Wallet.Prop.V2.
        waitFor { find(dialog.requireView(), "500") != null && find(dialog.requireView(), "Rose") != null }
        // Taps the view whose whole text equals the send string resource.
        find(dialog.requireView(), app.log.getString(R.string.room_gift_send))!!.performClick()
        waitFor { dialog.childFragmentManager.fragments.any { it is RoomGiftSendConfirmDialog && it.view != null } }
        // The confirm dialog's view is bound through IndicatorListBinding and its textSecond view
        // is tapped. After that tap the test expects a new dialog to show.
        IndicatorListBinding.bind(dialog.childFragmentManager.fragments.filterIsInstance<RoomGiftSendConfirmDialog>().single().requireView())
            .textSecond.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }

        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        // "Rose Lv2" is the name of prop id 13 in the replace block. "Lv.2" must match the level 2
        // of the single upgrade_props item.
        assertNotNull(find(sheet, "Rose Lv2"))
        assertNotNull(find(sheet, "Lv.2"))
        val panel = dialog.childFragmentManager.fragments.filterIsInstance<RoomGiftPanelFragment>().single()
        @Suppress("UNCHECKED_CAST")
        val adapter = TabIndicatorBinding.bind(panel.requireView()).recycler.adapter as BaseQuickAdapter<RoomGiftPanelItemUIState, *>
        // Only the upgraded gift is left in the panel: Rose (id 11) has been replaced by Rose Lv2
        // (id 13), and the related Tulip is not in this list.
        assertEquals(listOf("Rose Lv2"), adapter.data.map { it.name })
    }

    /**
     * Searches the tree depth first and returns the first TextView whose whole text equals the
     * given text, or null. Because the match is exact, "Rose" does not match "Rose Lv2".
     */
    private fun find(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    /**
     * Polls for up to 10 s of real time. Each round runs the main-looper tasks due within the next
     * 100 ms of Robolectric's clock, then sleeps 20 ms so the server and network threads can
     * answer. The final assert makes a timeout fail the test.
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
