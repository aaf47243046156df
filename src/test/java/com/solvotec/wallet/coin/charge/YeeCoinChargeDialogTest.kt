/*
 * Runs YeeCoinChargeDialog in Robolectric against a MockWebServer that answers each interface by a
 * substring of the request body: two top-up offers, an empty purchase status, a charge page URL
 * and an Alipay order. Each body is kept in sent with backslashes removed, so JSON nested as an
 * escaped string can be matched with plain quotes. Which fragment the dialog puts in its container
 * depends on whether a charge page URL has been fetched: the first test gets the native offer
 * list, and the second calls refreshH5ChargeUrl first and gets the web page.
 */
package com.solvotec.wallet.coin.charge

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.api.AppMemoryCache
import app.helper.AppInitHelper
import app.helper.RouterHelper
import app.helper.SpHelper
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.pay.coin.YeeCoinChargeFragment
import java.time.Duration
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Topping up coins from the charge dialog: the offers show, a tap asks for the terms, then orders; the unpaid answer credits nothing. */
@RunWith(RobolectricTestRunner::class)
class YeeCoinChargeDialogTest {

    private val server = MockWebServer()
    /**
     * Synchronized because the dispatcher appends on the server's thread while the test reads on
     * its own.
     */
    private val sent = java.util.Collections.synchronizedList(mutableListOf<String>())

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8().also { sent += it.replace("\\", "") }
                return encoded(when {
                    "YeecoinTopupProductV2" in body -> """{"code":12000,"message":"ok","data":{"topups":[{"id":41,"price":100,"yeecoin":10},{"id":42,"price":600,"yeecoin":60}]}}"""
                    "Recharge.YeeCoin.Status" in body -> """{"code":12000,"message":"ok","data":{"daily":0,"monthly":0,"isUnderage":false}}"""
                    "YeecoinTopup.Page" in body -> """{"code":12000,"message":"ok","data":{"url":"https://example.invalid/charge"}}"""
                    "CreateAlipayOrder" in body -> """{"code":12000,"message":"ok","data":{"order_string":"order-1"}}"""
                    else -> """{"code":10000,"message":"none","data":null}"""
                })
            }
        }
        server.start()
        System.setProperty("app.api.host", server.url("/").toString())
        // A token is stored before the dialog opens; tearDown clears it with the rest of the user
        // info.
        UserInfoManager.putAccessToken("tok-1")
    }

    private val opened = mutableListOf<android.app.Activity>()

    @After
    fun tearDown() {
        // Screens left open would keep their event subscriptions for the next test.
        InstrumentationRegistry.getInstrumentation().run { opened.forEach { callActivityOnPause(it); callActivityOnStop(it); callActivityOnDestroy(it) } }
        // Resets the flag the first test sets by agreeing, so the terms dialog appears again.
        SpHelper.setYeeCoinChargeTermAgreed(false)
        AppMemoryCache.userId = null
        UserInfoManager.clearUserInfo()
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    @Test
    fun unpaidChargeCreditsNothing() {
        val app = RuntimeEnvironment.getApplication()
        RouterHelper.openYeeCoinCharge(app, "gift")
        val dialog = Robolectric.buildActivity(YeeCoinChargeDialog::class.java, shadowOf(app).nextStartedActivity).setup().get()
        opened += dialog
        // The cast fails if the dialog chose the web fragment instead, as it does in the second
        // test.
        val native = dialog.supportFragmentManager.findFragmentById(com.solvotec.wallet.R.id.fragment_container) as YeeCoinNativeChargeFragment
        // The offers come with the server's reply, in real time.
        idle { sent.any { "YeecoinTopupProductV2" in it } &&
            native.childFragmentManager.fragments.filterIsInstance<YeeCoinChargeFragment>().singleOrNull()?.takeIf { it.view != null }?.aliPayAdapter?.data?.size == 2 }
        // Same lookup as in the wait above, now required to find exactly one.
        val charge = native.childFragmentManager.fragments.filterIsInstance<YeeCoinChargeFragment>().single()
        val offers = charge.aliPayAdapter
        assertEquals(listOf(41, 42), offers.data.map { it.id })

        // Position 1 is the second offer, id 42 at price 600; a fresh View serves as the clicked
        // view.
        offers.getOnItemClickListener()!!.onItemClick(offers, View(dialog), 1)
        // The terms come first; agreeing goes on to pay.
        assertTrue(sent.none { "CreateAlipayOrder" in it })
        // Label of the agree button in the terms dialog, used to find that button by its text.
        val agree = app.getString(com.solvotec.wallet.R.string.determine)
        // Depth-first search returning the first TextView whose text equals the label, checking
        // each view before its children.
        fun button(v: View): View? = v.takeIf { it is TextView && it.text == agree }
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { button(g.getChildAt(it)) } }
        button(ShadowDialog.getLatestDialog().window!!.decorView)!!.performClick()
        assertTrue(SpHelper.isYeeCoinChargeTermAgreed())
        // Waits up to 10 seconds for the failure report before checking what was sent.
        idle { sent.any { "PurchaseFail" in it } }
        // The message lists every body sent, to help when the check fails; product_id 42 ties the
        // order to the tapped offer.
        assertTrue(sent.toString(), sent.any { "CreateAlipayOrder" in it && "\"product_id\":42" in it })
        // The payment stand-in answers unpaid: the failure is reported and the balance is not fetched again.
        assertTrue(sent.any { "PurchaseFail" in it })
        // The closing quote limits the match to the exact Wallet.Balance name; a count of one
        // means the balance was not fetched a second time after the unpaid answer.
        assertEquals(1, sent.count { "Wallet.Balance\"" in it })
    }

    @Test
    fun knownChargePageOpensTheWebCharge() {
        // The app start fetches the charge page the server offers.
        kotlinx.coroutines.runBlocking { AppInitHelper.refreshH5ChargeUrl() }
        val app = RuntimeEnvironment.getApplication()
        RouterHelper.openYeeCoinCharge(app, "gift")
        val dialog = Robolectric.buildActivity(YeeCoinChargeDialog::class.java, shadowOf(app).nextStartedActivity).setup().get()
        opened += dialog
        // This cast needs the web fragment, which the dialog chose because the URL from the
        // YeecoinTopup.Page reply was fetched above before it opened.
        val web = dialog.supportFragmentManager.findFragmentById(com.solvotec.wallet.R.id.fragment_container) as YeeCoinWebChargeFragment
        assertEquals("https://example.invalid/charge", web.url)
        assertTrue(web.webFragment != null && web.childFragmentManager.fragments.contains(web.webFragment))
    }

    /**
     * Unlike a plain while loop, do-while idles at least once even if the condition already holds;
     * it gives up silently after 10 seconds of wall time.
     */
    private fun idle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        } while (!until() && System.currentTimeMillis() < end)
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
