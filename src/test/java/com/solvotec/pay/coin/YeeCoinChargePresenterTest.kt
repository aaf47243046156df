package com.solvotec.pay.coin

import android.app.Activity
import android.os.Looper
import com.alipay.sdk.app.PayTask
import com.solvotec.commonbase.dao.resp.YeeCoinChargeProductInfo
import java.time.Duration
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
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
    private val results = mutableListOf<Pair<Int, Int>>()
    private var refreshed = false
    private var faceId = false

    private val view = object : YeeCoinChargeContract.View2 {
        override fun toFaceIdAuth(authUrl: String) {}
        override fun reportChargeResult(productInfo: YeeCoinChargeProductInfo?, resultType: Int, channelType: Int) {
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

    @Before
    fun setUp() {
        server.start()
        System.setProperty("app.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    private fun charge(vararg replies: String) {
        results.clear(); refreshed = false; faceId = false
        replies.forEach { server.enqueue(encoded(it)) }
        val presenter = YeeCoinChargePresenter().apply { attachView(view) }
        presenter.startAlipayCharge(product, PayTask(Activity()))
        val end = System.currentTimeMillis() + 10_000
        while (results.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun sentNames(count: Int) = (1..count).map { server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8() }

    @Test
    fun limitsAndOrderFailuresStopBeforePayment() {
        charge("""{"code":12000,"message":"ok","data":{"daily":0,"monthly":1,"isUnderage":false}}""")
        assertEquals(listOf(2 to 4), results)
        assertEquals(1, server.requestCount) // no order is created over the monthly limit

        charge(
            """{"code":12000,"message":"ok","data":{"daily":0,"monthly":0,"isUnderage":false}}""",
            """{"code":18005,"message":"verify your identity","data":null}"""
        )
        assertEquals(listOf(2 to 4), results)
        assertTrue(faceId)
        assertTrue(sentNames(3).last().contains("42"))
    }

    @Test
    fun onlyAPaidAnswerCreditsTheCoins() {
        val ok = arrayOf(
            """{"code":12000,"message":"ok","data":{"daily":0,"monthly":0,"isUnderage":false}}""",
            """{"code":12000,"message":"ok","data":{"order_string":"order-1"}}"""
        )
        // The payment stand-in answers unpaid: no coins, and the failure is reported.
        charge(*ok, """{"code":12000,"message":"ok","data":{}}""")
        assertEquals(listOf(3 to 4), results)
        assertTrue(!refreshed)
        assertTrue(sentNames(3).last().contains("PurchaseFail"))

        // This test's own call marks the payment paid.
        PayTask.resultStatus = "9000"
        try {
            charge(*ok)
        } finally {
            PayTask.resultStatus = "6001"
        }
        assertEquals(listOf(1 to 4), results)
        assertTrue(refreshed)
        assertNull(YeeCoinChargePresenter().getSelectedProduct())
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
