/*
 * Opens WalletActivity through RouterHelper against a MockWebServer that answers only the exact
 * Wallet.Balance interface, with 1234 coins and 56 beans, and code 10000 for everything else. The
 * coin tab is checked first, once the balance arrives; then a tap on the bean title switches tabs,
 * and the bean fragment is polled until its view shows 56. Bindings held by lazy delegates are
 * read by reflection through their binding$delegate fields, and views are found by a recursive
 * search for their text. Opened screens are destroyed in tearDown.
 */
package com.solvotec.wallet.home

import android.os.Looper
import android.widget.TextView
import app.helper.RouterHelper
import app.ui.binding6.BannerHeaderBinding
import com.solvotec.wallet.bean.WalletYeeBeanFragment
import com.solvotec.wallet.coin.WalletYeeCoinFragment
import java.time.Duration
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The wallet: the coin tab shows the coin balance with the charge area, the bean tab the bean balance. */
@RunWith(RobolectricTestRunner::class)
class WalletActivityTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            // The closing quote restricts the match to the exact interface name and excludes
            // longer names that start with it.
            override fun dispatch(request: RecordedRequest): MockResponse = encoded(
                if ("Wallet.Balance\"" in request.body.readUtf8()) """{"code":12000,"message":"ok","data":{"yeecoin":1234,"yeebean":56}}"""
                else """{"code":10000,"message":"none","data":null}""")
        }
        server.start()
        System.setProperty("app.api.host", server.url("/").toString())
    }

    private val opened = mutableListOf<android.app.Activity>()

    @After
    fun tearDown() {
        // Screens left open would keep their event subscriptions for the next test.
        InstrumentationRegistry.getInstrumentation().run { opened.forEach { callActivityOnPause(it); callActivityOnStop(it); callActivityOnDestroy(it) } }
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    @Test
    fun coinAndBeanBalances() {
        val app = RuntimeEnvironment.getApplication()
        RouterHelper.openWalletHome(app, source = "mine")
        val wallet = Robolectric.buildActivity(WalletActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        opened += wallet
        // The balance comes with the server's reply, in real time.
        fun coins() = wallet.supportFragmentManager.fragments.filterIsInstance<WalletYeeCoinFragment>().singleOrNull()?.takeIf { it.view != null }
        // coins() stays null until the coin fragment exists and has a view, so this can poll
        // before the tab is built; waits up to 10 seconds for the header to read 1234.
        idle { coins()?.binding?.titleText?.text?.toString() == "1234" }
        val coins = wallet.supportFragmentManager.fragments.filterIsInstance<WalletYeeCoinFragment>().single()
        val header: BannerHeaderBinding = coins.binding
        assertEquals("1234", header.titleText.text.toString())
        // The coin charge offer sits in the coin tab.
        assertNotNull(coins.childFragmentManager.findFragmentById(com.solvotec.wallet.R.id.fi_container))

        // The second title opens the bean tab.
        val titles = ((WalletActivity::class.java.getDeclaredField("binding\$delegate").apply { isAccessible = true }
            .get(wallet) as Lazy<*>).value as app.ui.binding6.IndicatorPagerBinding).indicator
        // Depth-first search from the indicator for the first TextView with exactly this text.
        fun title(text: String, v: android.view.View = titles): TextView? = (v as? TextView)?.takeIf { it.text == text }
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { title(text, g.getChildAt(it)) } }
        // The bean tab's title is the bv_balance string; !! fails the test if no title has it.
        title(wallet.getString(com.solvotec.wallet.R.string.bv_balance))!!.performClick()
        // Reads the Lazy kept in the fragment's binding$delegate field and forces it, giving the
        // binding object the fragment holds.
        fun beanBinding(beans: WalletYeeBeanFragment) = (WalletYeeBeanFragment::class.java.getDeclaredField("binding\$delegate").apply { isAccessible = true }
            .get(beans) as Lazy<*>).value as app.ui.binding6.ScrollListBinding
        // Polls until the bean fragment exists with a view and textFive shows the bean balance.
        idle { wallet.supportFragmentManager.fragments.filterIsInstance<WalletYeeBeanFragment>().singleOrNull()?.takeIf { it.view != null }
            ?.let { beanBinding(it).textFive.text.toString() == "56" } == true }
        val beans = wallet.supportFragmentManager.fragments.filterIsInstance<WalletYeeBeanFragment>().single()
        val beanView = beanBinding(beans)
        assertEquals("56", beanView.textFive.text.toString())
    }

    /**
     * At least one 100 ms looper pass, up to 10 seconds of wall time, then a silent timeout.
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
