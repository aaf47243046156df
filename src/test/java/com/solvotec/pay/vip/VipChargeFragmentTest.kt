package com.solvotec.pay.vip

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.helper.RouterHelper
import app.helper.SpHelper
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.user.vip.BuyVipActivity
import java.time.Duration
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/** Buying VIP: the offers load, paying asks for the terms, then orders by Alipay; the unpaid answer leaves the user without VIP. */
@RunWith(RobolectricTestRunner::class)
class VipChargeFragmentTest {

    private val server = MockWebServer()
    private val sent = java.util.Collections.synchronizedList(mutableListOf<String>())

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8().also { sent += it.replace("\\", "") }
                return encoded(when {
                    "VipService.ProductList" in body -> """{"code":12000,"message":"ok","data":{"is_vip":0,"type":[{"type":4,"products":[{"id":91,"rmb":30,"title":"1 month"},{"id":92,"rmb":80,"title":"3 months"}]}]}}"""
                    "VipService.CreateAlipayOrder" in body -> """{"code":12000,"message":"ok","data":{"order_string":"vip-order"}}"""
                    else -> """{"code":12000,"message":"ok","data":null}"""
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
        SpHelper.setVipChargeTermAgreed(false)
        ShadowChoreographer.setPaused(false)
        UserInfoManager.clearUserInfo()
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    @Test
    fun unpaidVipStaysUnpaid() {
        val app = RuntimeEnvironment.getApplication()
        // The plan button's shine loops for as long as it is shown: frames run only as the clock moves.
        ShadowChoreographer.setPaused(true)
        // The buy-VIP page, as a VIP offer opens it; its plans are the charge part.
        RouterHelper.openBuyVip(app, "19")
        val page = Robolectric.buildActivity(BuyVipActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        opened += page
        val vip = page.supportFragmentManager.fragments.filterIsInstance<VipChargeFragment>().single()
        // The offers come with the server's reply, in real time.
        idle { sent.any { "VipService.ProductList" in it } && vip.binding.recyclerView.adapter?.itemCount == 2 }
        val pay = vip.binding.tvPay
        pay.performClick()
        // The terms come first; agreeing goes on to pay the first offer.
        assertTrue(sent.none { "CreateAlipayOrder" in it })
        val agree = app.getString(com.solvotec.pay.R.string.determine)
        fun button(v: View): View? = v.takeIf { it is TextView && it.text == agree }
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { button(g.getChildAt(it)) } }
        button(ShadowDialog.getLatestDialog().window!!.decorView)!!.performClick()
        idle { sent.any { "PurchaseFail" in it } }
        assertTrue(sent.toString(), sent.any { "CreateAlipayOrder" in it && "\"product_id\":91" in it })
        // The payment stand-in answers unpaid: the failure is reported and no VIP is granted.
        assertTrue(sent.any { "PurchaseFail" in it })
        assertFalse(UserInfoManager.isVip)
    }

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
