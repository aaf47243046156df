/*
 * Checks that MomentNoticeActivity, opened through RouterHelper.openMomentNotice, requests the
 * interact list and lists the single interact. Tapping that row must start MomentActivity with
 * moment_id 11. A MockWebServer answers only bodies that contain momentService.GetInteract, and it
 * keeps every body in asked. Its URL is passed through the app.api.host property, which tearDown
 * clears along with the user. The test reads the list from the activity's lazy binding and pumps
 * the looper until a row with id 1 appears or 10 s pass. It then calls the adapter's click
 * listener for that row.
 */
package com.solvotec.moment.notice

import android.app.Activity
import android.os.Looper
import app.helper.RouterHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.utils.UserInfoManager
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

/** Moment notices (the feed's bell): a like on my moment is listed, and tapping it opens that moment. */
@RunWith(RobolectricTestRunner::class)
class MomentNoticeActivityTest {

    private val server = MockWebServer()
    /**
     * Written on the server's thread and read on the test thread, hence a copy-on-write list.
     */
    private val asked = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // The body is saved before matching so the test can assert on it afterwards.
                val body = request.body.readUtf8().also { asked += it }
                // One interact, id 1, on moment 11. The moment's author is u1, the same as the
                // signed-in user, and u7 is the related user. The test relies on the ids 1 and 11.
                return if (body.contains("momentService.GetInteract")) encoded("""{"code":12000,"message":"ok","data":{"interacts":[
                    {"id":1,"type":2,"status":0,"create_time":1700000000,"moment":{"id":11,"type":1,"status":1,"text":"Morning run","user":{"identity":"u1","nick_name":"Ann","in_country":{"id":34}}},
                     "related_users":[{"identity":"u7","nick_name":"Cai","in_country":{"id":34}}]}]}}""")
                else MockResponse().setResponseCode(404)
            }
        }
        server.start()
        // The server's root URL, set only after start() has bound a port.
        System.setProperty("app.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        // Clears the user and the host property so neither carries into another test.
        UserInfoManager.clearUserInfo()
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    @Test
    fun aLikeLeadsToItsMoment() {
        // Identity u1 matches the moment's author in the reply.
        UserInfoManager.putUserInfo(UserInfo().apply { identity = "u1"; nickName = "Ann" })
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterHelper.openMomentNotice(host)
        // Built from the intent the router started on the host, so the activity gets the router's
        // extras.
        val activity = Robolectric.buildActivity(MomentNoticeActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The list is taken from the activity's `by lazy` binding, read through its $delegate
        // field.
        val list = ((MomentNoticeActivity::class.java.getDeclaredField("binding\$delegate")
            .apply { isAccessible = true }.get(activity) as Lazy<*>).value as ui.binding.ToolbarSwipeRefreshListBinding).listView
        // Star-projected, because each item is cast to InteractItem where it is used.
        val adapter = list.adapter as BaseQuickAdapter<*, *>
        val end = System.currentTimeMillis() + 10_000
        // Waits until some item has id 1. Every item must be an InteractItem, or the cast throws.
        while (adapter.data.none { (it as app.model2.InteractItem).id == 1 } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        // Confirms that the listed row came from a GetInteract call.
        assertTrue(asked.any { it.contains("momentService.GetInteract") })
        // The row's position in the adapter data, passed to the click as its position.
        val row = adapter.data.indexOfFirst { (it as app.model2.InteractItem).id == 1 }
        // The row's tap, as the list delivers it.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, list, row)
        // The next start is taken from the notice activity, not from the host used to open it.
        val next = shadowOf(activity).nextStartedActivity
        // The started screen is checked by its component's class name.
        assertEquals("com.solvotec.moment.moment.MomentActivity", next?.component?.className)
        // The default of 0 cannot be mistaken for the expected 11.
        assertEquals(11, next?.getIntExtra("moment_id", 0))
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
