package com.solvotec.wallet.bean

import android.os.Looper
import app.model.VipProductInfo
import com.solvotec.commonbase.dao.resp.YeeCoinChargeProductInfo
import java.time.Duration
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Exchanging beans for coins: an order is made, then submitted under its id, and the new bean balance is shown. */
@RunWith(RobolectricTestRunner::class)
class WalletYeeBeanPresenterTest {

    private val server = MockWebServer()
    private val balances = mutableListOf<Int>()
    private var loadingShown = 0

    private val view = object : WalletYeeBeanContract.View2 {
        override fun showCoinProducts(exchangeCoinData: List<YeeCoinChargeProductInfo>) {}
        override fun showRateTip(yeeBeanRateTip: String) {}
        override fun setWithdrawVisible(open: Boolean) {}
        override fun showVipProducts(exChangeVipData: List<VipProductInfo>) {}
        override fun showBalance(balance: Int) { balances += balance }
        override fun showLoadSirLoading() {}
        override fun showLoadSirError(errorMsg: String?) {}
        override fun showLoadSirSuccess() {}
        override fun showLoading(msg: String?) { loadingShown++ }
        override fun hideLoading() { loadingShown-- }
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

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test
    fun exchangeMakesThenSubmitsTheOrder() {
        val presenter = WalletYeeBeanPresenter().apply { attachView(view) }
        val coins = YeeCoinChargeProductInfo(id = 7, price = 500, yeeCoinCount = 50, time = 30)

        server.enqueue(encoded("""{"code":12000,"message":"ok","data":{"order_id":"o-9"}}"""))
        server.enqueue(encoded("""{"code":12000,"message":"ok","data":{}}"""))
        server.enqueue(encoded("""{"code":12000,"message":"ok","data":{"yeecoin":50,"yeebean":120}}"""))
        presenter.buyCoin(coins)
        idleUntil { balances.isNotEmpty() }

        assertEquals(listOf(120), balances)
        assertEquals(0, loadingShown)
        val created = server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8()
        val submitted = server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8()
        assertTrue(created, created.contains("500") && created.contains("30"))
        assertTrue(submitted, submitted.contains("o-9"))

        // An order the server refuses is not submitted.
        server.enqueue(encoded("""{"code":13001,"message":"not enough beans","data":null}"""))
        presenter.buyCoin(coins)
        idleUntil { loadingShown == 0 && server.requestCount == 4 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(4, server.requestCount)
        assertEquals(listOf(120), balances)
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
