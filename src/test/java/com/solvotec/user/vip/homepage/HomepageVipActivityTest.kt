/*
 * Drives the homepage VIP screen under Robolectric against a MockWebServer that answers only the
 * VIP privilege list request, encoding the reply with encoded(). The test stores a non-VIP user
 * and opens the screen from the intent the router starts. It waits until the screen's list adapter
 * holds both privileges, then clicks the second one and expects BuyVipActivity to start with
 * "visitors" among its extras. tearDown undoes the paused Choreographer, the stored user and the
 * API host property, because all three outlive a single test.
 */
package com.solvotec.user.vip.homepage

import android.app.Activity
import android.os.Looper
import app.helper.RouterHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.pay.vip.VipChargeFragment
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** The homepage VIP entrance: it lists the VIP privileges with the plans beside them, and a privilege leads to buying VIP at that privilege. */
@RunWith(RobolectricTestRunner::class)
class HomepageVipActivityTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            // The body is read once and matched by a substring of the interface name. Any other
            // request gets a 404 rather than an empty success.
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.body.readUtf8().contains("VipService.VipPrivilegeList")) encoded("""{"code":12000,"message":"ok","data":{"list":[
                    {"code":"badge","name":"VIP badge","vip_table_value":"Yes"},{"code":"visitors","name":"See visitors","vip_table_value":"All"}]}}""")
                else MockResponse().setResponseCode(404)
        }
        server.start()
        // The app's requests are sent to this server through the app.api.host property, so it has
        // to be set before the screen opens.
        System.setProperty("app.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        // The stored user, the paused frames and the host property are process-wide, so they are
        // reset here for the tests that follow.
        UserInfoManager.clearUserInfo()
        ShadowChoreographer.setPaused(false)
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    @Test
    fun privilegesLeadToBuying() {
        // The plan button's shine loops for as long as it is shown: frames run only as the clock moves.
        ShadowChoreographer.setPaused(true)
        // isVip = 0 makes the screen treat the user as not VIP.
        UserInfoManager.putUserInfo(UserInfo().apply { identity = "u1"; isVip = 0 })
        // RouterHelper needs a real activity to start from, and its started intent is read back
        // from this host's shadow.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterHelper.openHomepageVip(host, "1")
        // The screen is built from the router's own intent, so its extras are exactly what
        // openHomepageVip put there.
        val activity = Robolectric.buildActivity(HomepageVipActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The lazy binding is reached through its backing field "binding$delegate". Reading value
        // forces it into existence.
        val b = (HomepageVipActivity::class.java.getDeclaredField("binding\$delegate")
            .apply { isAccessible = true }.get(activity) as Lazy<*>).value as app.binding4.FlowLayoutBinding
        assertTrue(activity.supportFragmentManager.fragments.any { it is VipChargeFragment && it.isAdded })
        val adapter = b.list.adapter as BaseQuickAdapter<*, *>
        // The reply comes back on a network thread, so the test polls for up to 10 seconds of real
        // time. Each round advances the main looper by 50 ms, which also runs the paused frames,
        // and then sleeps 20 ms.
        val end = System.currentTimeMillis() + 10_000
        while (adapter.data.size < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertEquals(2, adapter.data.size)

        // Position 1 is the second privilege in the reply, the one with code "visitors".
        adapter.getOnItemClickListener()!!.onItemClick(adapter, b.list, 1)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(com.solvotec.user.vip.BuyVipActivity::class.java.name, next?.component?.className)
        // Only the value is checked: any extra key holding "visitors" passes.
        assertTrue(next!!.extras!!.keySet().any { next.extras!!.get(it) == "visitors" })
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
