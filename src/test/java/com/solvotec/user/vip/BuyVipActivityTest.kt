/*
 * Opens the VIP purchase page for a signed-in non-VIP user and checks both halves of its layout. A
 * local server answers the privilege list request with two entries and every other request with
 * 404, while recording each body. The plan request is therefore only checked to have been sent.
 * The test finds each fragment by type and checks that its view sits inside the matching frame
 * layout of the page's binding. It then waits for both requests and lays the privilege list out by
 * hand to read its first row.
 */
package com.solvotec.user.vip

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.helper.RouterHelper
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.pay.vip.VipChargeFragment
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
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

/** The VIP purchase dialog: the privileges the server lists above, the VIP plans below. */
@RunWith(RobolectricTestRunner::class)
class BuyVipActivityTest {

    private val server = MockWebServer()
    /**
     * Request bodies are written on the server thread and read on the test thread, and a
     * copy-on-write list allows both.
     */
    private val asked = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8().also { asked += it }
                return if (body.contains("VipService.VipPrivilegeList")) encoded("""{"code":12000,"message":"ok","data":{"list":[
                    {"code":"badge","name":"VIP badge","vip_table_value":"Yes"},{"code":"visitors","name":"See visitors","vip_table_value":"All"}]}}""")
                else MockResponse().setResponseCode(404)
            }
        }
        server.start()
        System.setProperty("app.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        UserInfoManager.clearUserInfo()
        // Unpauses frames, so the paused choreographer set in the test does not carry into other
        // tests.
        ShadowChoreographer.setPaused(false)
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    @Test
    fun showsPrivilegesAndPlans() {
        // The plan button's shine loops for as long as it is shown: frames run only as the clock moves.
        ShadowChoreographer.setPaused(true)
        UserInfoManager.putUserInfo(UserInfo().apply { identity = "u1"; isVip = 0 })
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterHelper.openBuyVip(host, "13")
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(BuyVipActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(BuyVipActivity::class.java, intent).setup().get()
        val fragments = activity.supportFragmentManager.fragments
        // single throws unless exactly one fragment of each type is attached, and the privilege
        // fragment's root view must itself be the RecyclerView.
        val privileges = fragments.single { it is VipAuthorityInfoFragment }.requireView() as RecyclerView
        val plans = fragments.single { it is VipChargeFragment }.requireView()
        val b = (BuyVipActivity::class.java.getDeclaredField("binding\$delegate")
            .apply { isAccessible = true }.get(activity) as Lazy<*>).value as app.binding4.ShadowCardBinding
        assertTrue(isIn(privileges, b.firstFrameLayout) && isIn(plans, b.secondFrameLayout))

        val end = System.currentTimeMillis() + 10_000
        // The privileges and the plans are two requests, answered in real time and in no fixed order.
        while ((privileges.adapter!!.itemCount < 2 || asked.none { it.contains("VipService.ProductList") }) && System.currentTimeMillis() < end) {
            // Steps of 50 ms of looper time let frame callbacks and posted replies run, while the
            // 20 ms sleep gives the network thread time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf("VIP badge", "See visitors"), (privileges.adapter as com.chad.library.adapter.base.BaseQuickAdapter<app.model.VipPrivilegeTableItem, *>).data.map { it.name })
        // An exact 1080 by 1920 measure and layout makes the list bind its first rows into child
        // views, so getChildAt(0) finds the first privilege row.
        privileges.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        privileges.layout(0, 0, 1080, 1920)
        assertEquals("VIP badge", privileges.getChildAt(0).findViewById<TextView>(com.solvotec.user.R.id.tv_privilege_name)!!.text.toString())
        assertTrue(asked.any { it.contains("VipService.ProductList") })
    }

    /**
     * Walks up the parent chain. It returns true when the view itself or any ancestor is parent,
     * and false once a parent is no longer a View, which ends the walk at the root.
     */
    private fun isIn(view: View, parent: View): Boolean = view === parent || (view.parent as? View)?.let { isIn(it, parent) } ?: false
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
