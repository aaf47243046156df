/*
 * Drives the withdraw summary screen against a local MockWebServer. setUp points the app at the
 * server through the "app.api.host" system property. The dispatcher answers the summary interface
 * with one fixed reply and every other call with empty data. The test polls the main looper until
 * the balance text appears, then checks each bound view. tearDown clears the property before
 * stopping the server, so later tests do not post to a closed port.
 */
package com.solvotec.wallet.withdraw.summary

import android.os.Looper
import android.view.View
import app.ui.binding6.ToolbarPageBinding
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

/** The withdraw page shows the server's balance, cashed amount and count, and withholds withdrawing where it isn't allowed. */
@RunWith(RobolectricTestRunner::class)
class WithdrawSummaryActivityTest {

    private val server = MockWebServer()
    /**
     * Counts summary requests seen by the dispatcher, which runs on the server's thread; the test
     * reads it only after polling.
     */
    private var summaryRequests = 0

    @Before
    fun setUp() {
        // Answered by interface: the app's own start may post its requests here as well.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.body.clone().readUtf8().contains("Wallet.WithdrawSummary.V2")) {
                    summaryRequests++
                    encoded(
                        """{"code":12000,"message":"ok","data":{"balance":730,"currency_symbol":"$","cash_amount":12345,"withdraw_count":3,
                           "show_alipay":true,"alipay_account":"a@pay","can_withdraw":false,"tip":"Verify your name first","info_filled":true}}"""
                    )
                } else encoded("""{"code":12000,"message":"ok","data":null}""")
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
    fun summaryFromTheServerIsShown() {
        val activity = Robolectric.buildActivity(WithdrawSummaryActivity::class.java).setup().get()
        val b = (WithdrawSummaryActivity::class.java.getDeclaredField("binding\$delegate")
            .apply { isAccessible = true }.get(activity) as Lazy<*>).value as ToolbarPageBinding
        val end = System.currentTimeMillis() + 10_000
        // The reply arrives asynchronously, so the loop advances the paused main looper in 100 ms
        // steps and sleeps so the network thread can deliver. It gives up after ten seconds, and
        // the asserts below then fail with the actual text instead of hanging.
        while (b.iconTextEight.text.toString() != "730" && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }

        assertEquals("730", b.iconTextEight.text.toString())
        // The assert expects cash_amount 12345 to show as "$123.45": hundredths, prefixed with
        // currency_symbol "$".
        assertEquals("$123.45", b.labelTwo.text.toString())
        assertEquals("3", b.iconTextTwo.text.toString())
        assertEquals("a@pay", b.itvBindAlipay.text.toString())
        // With can_withdraw false and a tip in the reply, the tip must be visible and the apply
        // button disabled.
        assertEquals(View.VISIBLE, b.tvTip.visibility)
        assertFalse(b.tvApplyWithdraw.isEnabled)
        // At least one, not exactly one, since the screen may ask more than once.
        assertTrue(summaryRequests >= 1)
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
