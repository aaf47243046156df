/*
 * Runs DiscountPackageActivity in Robolectric against a MockWebServer that returns one discount
 * package priced "6" and an Alipay order string, and code 10000 for anything else. Each request
 * body is recorded with backslashes removed, so nested JSON can be matched with plain quotes. The
 * test waits for the package to reach AppMemoryCache.discountPackage, checks the price on the pay
 * button, then pays and waits for the failure report. tearDown destroys opened screens and clears
 * the cached package and user info, so the next test starts empty.
 */
package com.solvotec.wallet.discount

import android.app.Activity
import android.os.Looper
import app.api.AppMemoryCache
import app.helper.RouterHelper
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.pay.discount.DiscountPackageFragment
import java.time.Duration
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The discount package: the offer loads with its price; paying by Alipay orders it, and the unpaid answer keeps the dialog open. */
@RunWith(RobolectricTestRunner::class)
class DiscountPackageActivityTest {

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
                    "RechargePackage.List" in body -> """{"code":12000,"message":"ok","data":{"packages":[{"id":7,"product_id":70,"price":"6","pic_url":"https://example.invalid/p.png"}]}}"""
                    "Purchase.TakeOrder" in body -> """{"code":12000,"message":"ok","data":{"order_string":"order-7"}}"""
                    else -> """{"code":10000,"message":"none","data":null}"""
                })
            }
        }
        server.start()
        System.setProperty("app.api.host", server.url("/").toString())
        UserInfoManager.putAccessToken("tok-1")
    }

    private val opened = mutableListOf<android.app.Activity>()

    @After
    fun tearDown() {
        // Screens left open would keep their event subscriptions for the next test.
        InstrumentationRegistry.getInstrumentation().run { opened.forEach { callActivityOnPause(it); callActivityOnStop(it); callActivityOnDestroy(it) } }
        // A null receiver works with reflection only on a static field; clearing it makes the next
        // test's wait on discountPackage see a fresh load instead of passing at once.
        AppMemoryCache::class.java.getDeclaredField("discountPackage").apply { isAccessible = true }.set(null, null)
        UserInfoManager.clearUserInfo()
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    @Test
    fun unpaidPackageStaysOpen() {
        val app = RuntimeEnvironment.getApplication()
        RouterHelper.openDiscountPackage(app)
        val controller = Robolectric.buildActivity(DiscountPackageActivity::class.java, shadowOf(app).nextStartedActivity)
        val page = controller.setup().get()
        opened += page
        // single() requires exactly one offer fragment in the page.
        val offer = page.supportFragmentManager.fragments.filterIsInstance<DiscountPackageFragment>().single()
        // Waits up to 5 seconds for the list reply to be cached.
        idle { AppMemoryCache.discountPackage != null }
        // discount_desc is formatted with the price string taken from the reply.
        assertEquals(app.getString(com.solvotec.wallet.R.string.discount_desc).format("6"), offer.binding.tvPay.text.toString())

        offer.binding.secondOption.performClick() // Alipay
        offer.binding.tvPay.performClick()
        idle { sent.any { "PurchaseFail" in it } }
        // Channel 4 is the value the order is expected to carry once the second option is picked.
        assertTrue(sent.toString(), sent.any { "Purchase.TakeOrder" in it && "\"product_id\":7" in it && "\"channel\":4" in it })
        // The payment stand-in answers unpaid: the failure is reported and the dialog stays without a result.
        assertTrue(sent.any { "PurchaseFail" in it })
        assertFalse(page.isFinishing)
        // RESULT_CANCELED is also what an activity reports when setResult was never called, so
        // this shows that no result was set.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).resultCode)
    }

    /**
     * A shorter limit than the other tests in this package: 5 seconds of wall time, with at least
     * one looper pass.
     */
    private fun idle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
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
