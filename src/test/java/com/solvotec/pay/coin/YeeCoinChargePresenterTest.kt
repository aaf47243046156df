/*
 * Drives the Alipay coin top-up presenter against a MockWebServer whose dispatcher picks each
 * reply by the interface name found in the request body, and records what the presenter tells its
 * view. Each case calls charge, which resets the recorded state, installs the status, order and
 * failure replies, starts a charge with a fresh presenter, and idles the main looper until a
 * result is reported. The tests then compare the reported (result, channel) pairs and the request
 * bodies sent to each interface.
 */
package com.solvotec.pay.coin

import android.app.Activity
import android.os.Looper
import com.alipay.sdk.app.PayTask
import com.solvotec.commonbase.dao.resp.YeeCoinChargeProductInfo
import java.time.Duration
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Alipay coin top-up: charge limits stop it before an order, and only a paid answer credits coins. */
@RunWith(RobolectricTestRunner::class)
class YeeCoinChargePresenterTest {

    private val server = MockWebServer()
    private val product = YeeCoinChargeProductInfo(id = 42, price = 600, yeeCoinCount = 60)
    /**
     * Each reportChargeResult call appends its (resultType, channelType) pair. charge clears the
     * list, so a case sees only its own charge's reports.
     */
    private val results = mutableListOf<Pair<Int, Int>>()
    private var refreshed = false
    private var faceId = false

    private val view = object : YeeCoinChargeContract.View2 {
        override fun toFaceIdAuth(authUrl: String) {}
        override fun reportChargeResult(productInfo: YeeCoinChargeProductInfo?, resultType: Int, channelType: Int) {
            // Every report must carry the product being charged. A mismatch fails inside the
            // callback.
            assertEquals(product, productInfo)
            results += resultType to channelType
        }
        override fun showFaceIdAuthDialog() { faceId = true }
        override fun showAlipayProducts(products: List<YeeCoinChargeProductInfo>?) {}
        override fun refreshBalance() { refreshed = true }
        override fun showWxPayProducts(products: List<YeeCoinChargeProductInfo>?) {}
        override fun showLoadSirLoading() {}
        override fun showLoadSirError(errorMsg: String?) {}
        override fun showLoadSirSuccess() {}
        override fun showLoading(msg: String?) {}
        override fun hideLoading() {}
    }

    /** The reply of each interface the charge calls; the bodies those requests carried. */
    private val replies = java.util.concurrent.ConcurrentHashMap<String, String>()
    /**
     * Holds only the bodies that name one of the replied interfaces. Other requests, such as the
     * app's own start-up calls, are answered but not recorded.
     */
    private val sent = java.util.concurrent.ConcurrentLinkedQueue<String>()

    @Before
    fun setUp() {
        // Answered by interface: the app's own start may post its requests here as well.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // The body is cloned before reading, so the recorded request's own buffer is left
                // unread.
                val body = request.body.clone().readUtf8()
                val name = replies.keys.firstOrNull { body.contains(it) }
                if (name != null) sent += body
                // A body that names none of the keys gets the generic ok reply with null data.
                return encoded(name?.let { replies[it] } ?: """{"code":12000,"message":"ok","data":null}""")
            }
        }
        server.start()
        // This is set before any presenter is made. tearDown clears it so it does not carry into
        // the next test.
        System.setProperty("app.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    private fun charge(status: String, order: String) {
        // Wipes everything an earlier charge in the same test recorded.
        results.clear(); sent.clear(); refreshed = false; faceId = false
        // The failure report always gets an ok answer with empty data, whatever the case.
        replies[STATUS] = status; replies[ORDER] = order; replies[FAIL] = """{"code":12000,"message":"ok","data":{}}"""
        val presenter = YeeCoinChargePresenter().apply { attachView(view) }
        // A new presenter for each charge, so nothing selected by an earlier charge carries over.
        presenter.startAlipayCharge(product, PayTask(Activity()))
        // The requests finish off the main thread. The loop waits for the first report, then a
        // full idle runs whatever that report posted.
        idleUntil { results.isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Polls for up to 10 seconds of wall time, moving the looper's clock 100 ms and sleeping 20 ms
     * each round. On timeout it returns quietly, and the assertions that follow fail instead.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun sent(name: String) = sent.filter { it.contains(name) }

    @Test
    fun limitsAndOrderFailuresStopBeforePayment() {
        // A monthly count of 1 in the status reply stops the charge. It reports (2, 4) and never
        // asks for an order.
        charge("""{"code":12000,"message":"ok","data":{"daily":0,"monthly":1,"isUnderage":false}}""", OK_ORDER)
        assertEquals(listOf(2 to 4), results)
        assertEquals(listOf<String>(), sent(ORDER)) // no order is created over the monthly limit

        // With both counts at zero the order is requested. Its 18005 answer reports the same (2,
        // 4) and opens the face-id dialog.
        charge(OK_STATUS, """{"code":18005,"message":"verify your identity","data":null}""")
        assertEquals(listOf(2 to 4), results)
        assertTrue(faceId)
        // single() also checks that the order was asked for exactly once; 42 is the product's id.
        assertTrue(sent(ORDER).single().contains("42"))
    }

    @Test
    fun onlyAPaidAnswerCreditsTheCoins() {
        // The payment stand-in answers unpaid: no coins, and the failure is reported.
        charge(OK_STATUS, OK_ORDER)
        // With the default payment answer the charge reports (3, 4) and the balance is not
        // refreshed.
        assertEquals(listOf(3 to 4), results)
        assertTrue(!refreshed)
        // The failure report can arrive after the result, so it is waited for on its own.
        idleUntil { sent(FAIL).isNotEmpty() }
        assertTrue(sent(FAIL).single().contains("42"))

        // This test's own call marks the payment paid.
        PayTask.resultStatus = "9000"
        // The finally puts the status back even if charge throws, so later charges are not
        // answered as paid.
        try {
            charge(OK_STATUS, OK_ORDER)
        } finally {
            PayTask.resultStatus = "6001"
        }
        // The paid answer reports (1, 4), refreshes the balance and sends no failure report.
        assertEquals(listOf(1 to 4), results)
        assertTrue(refreshed)
        assertEquals(listOf<String>(), sent(FAIL))
        // A freshly made presenter has no selected product.
        assertNull(YeeCoinChargePresenter().getSelectedProduct())
    }

    private companion object {
        const val STATUS = "User.Recharge.YeeCoin.Status"
        const val ORDER = "v1.VipService.CreateAlipayOrder"
        const val FAIL = "PurchaseFail"
        /**
         * Zero daily and monthly counts let the charge go on to the order.
         */
        const val OK_STATUS = """{"code":12000,"message":"ok","data":{"daily":0,"monthly":0,"isUnderage":false}}"""
        const val OK_ORDER = """{"code":12000,"message":"ok","data":{"order_string":"order-1"}}"""
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
