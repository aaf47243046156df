/*
 * Runs WalletYeeBeanPresenter against a MockWebServer whose dispatcher picks a canned reply by
 * finding an interface name inside each request body. The view object turns the presenter's
 * callbacks into state the test can check: each balance shown is appended, and a counter goes up
 * on each show of loading and down on each hide. The presenter's network work finishes off the
 * test's thread, so the test polls with idleUntil, running the Robolectric main looper until a
 * condition holds. Replies go into the map before buyCoin, because the dispatcher reads them only
 * when each request arrives.
 */
package com.solvotec.wallet.bean

import android.os.Looper
import app.model.VipProductInfo
import com.solvotec.commonbase.dao.resp.YeeCoinChargeProductInfo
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Exchanging beans for coins: an order is made, then submitted under its id, and the new bean balance is shown. */
@RunWith(RobolectricTestRunner::class)
class WalletYeeBeanPresenterTest {

    private val server = MockWebServer()
    private val balances = mutableListOf<Int>()
    /**
     * Zero after a call means every showLoading was matched by a hideLoading; an extra hide would
     * make it negative.
     */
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

    /** The reply of each interface the exchange calls; the bodies those requests carried. */
    private val replies = java.util.concurrent.ConcurrentHashMap<String, String>()
    /**
     * Only bodies that named a key in replies land here, so requests for other interfaces are not
     * counted.
     */
    private val sent = java.util.concurrent.ConcurrentLinkedQueue<String>()

    @Before
    fun setUp() {
        // Answered by interface: the app's own start may post its requests here as well.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Reads a clone of the okio buffer, so the recorded body itself is left unread.
                val body = request.body.clone().readUtf8()
                val name = replies.keys.firstOrNull { body.contains(it) }
                if (name != null) sent += body
                // A body naming no known interface still gets a success code with null data rather
                // than an error.
                return encoded(name?.let { replies[it] } ?: """{"code":12000,"message":"ok","data":null}""")
            }
        }
        server.start()
        // Points the property at the mock server's root URL; tearDown clears it so later tests
        // don't see it.
        System.setProperty("app.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    /**
     * Polls for up to 10 seconds of wall time: each pass runs 100 ms of queued main-looper work,
     * then sleeps 20 ms so server and network threads can move. The condition is checked before
     * idling, and a timeout returns quietly, leaving the assertions after it to fail.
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
    fun exchangeMakesThenSubmitsTheOrder() {
        val presenter = WalletYeeBeanPresenter().apply { attachView(view) }
        // Price 500 and time 30 are the values the create request is expected to carry.
        val coins = YeeCoinChargeProductInfo(id = 7, price = 500, yeeCoinCount = 50, time = 30)

        replies[CREATE] = """{"code":12000,"message":"ok","data":{"order_id":"o-9"}}"""
        replies[SUBMIT] = """{"code":12000,"message":"ok","data":{}}"""
        replies[BALANCE] = """{"code":12000,"message":"ok","data":{"yeecoin":50,"yeebean":120}}"""
        presenter.buyCoin(coins)
        idleUntil { balances.isNotEmpty() }

        assertEquals(listOf(120), balances)
        assertEquals(0, loadingShown)
        // single() fails if the order was created twice or not at all.
        val created = sent(CREATE).single()
        assertTrue(created, created.contains("500") && created.contains("30"))
        // The submit must carry o-9, the order_id from the create reply, so submitting depends on
        // the create answer.
        assertTrue(sent(SUBMIT).single().contains("o-9"))

        // An order the server refuses is not submitted.
        replies[CREATE] = """{"code":13001,"message":"not enough beans","data":null}"""
        presenter.buyCoin(coins)
        idleUntil { loadingShown == 0 && sent(CREATE).size == 2 }
        // A further second of main-looper time lets any follow-up to the refusal run before the
        // counts are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(2, sent(CREATE).size)
        assertEquals(1, sent(SUBMIT).size)
        assertEquals(listOf(120), balances)
    }

    /**
     * Interface names the dispatcher looks for as substrings of request bodies.
     */
    private companion object {
        const val CREATE = "Wallet.CreateYeebeanOrder"
        const val SUBMIT = "Wallet.SubmitYeebeanOrder"
        const val BALANCE = "Wallet.Balance"
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
