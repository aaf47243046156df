/*
 * Opens PrinoLiaDetailActivity for user u7 against a MockWebServer that answers only the
 * awaken-list call and returns 404 for everything else. The reply gives the wall's owner (Cai),
 * one collected gift, level 3 and the title Collector. The binding is a lazy property, so the test
 * reads it through its delegate field, then waits until the pager has an adapter. It checks that
 * the request named u7, that the header shows the owner, count and level text, and that the pager
 * holds three pages.
 */
package com.solvotec.user.homepage.gift_wall.detail

import android.app.Activity
import android.os.Looper
import app.helper.RouterHelper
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

/** A user's gift wall: it loads the wall and shows whose it is, the collected count and level, with the collected / missing / sets pages. */
@RunWith(RobolectricTestRunner::class)
class PrinoLiaDetailActivityTest {

    /**
     * Fresh per test; started in setUp and shut down in tearDown.
     */
    private val server = MockWebServer()
    /**
     * A copy-on-write list, since the server thread appends while the test reads.
     */
    private val asked = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8().also { asked += it }
                // user_gift_wall_num 1, gift_wall_lv 3 and title Collector feed the header; the
                // user block names the wall's owner, Cai.
                return if (body.contains("PrinoLia.AwakenList")) encoded("""{"code":12000,"message":"ok","data":{
                    "gift_wall_info":{"gift_wall_num":20,"user_gift_wall_num":1,"gift_wall_lv":3,"ranking":"12","collect_score":340,"user_series_num":0,"series_num":4,"title":"Collector","icon":""},
                    "list":[{"gift_id":1,"name":"Rose","icon":"","enable_collect":true,"grade":1,"user":{"identity":"u8","nick_name":"Dee","head_url":"","nation_flag":""}},
                            {"gift_id":2,"name":"Crown","icon":"","enable_collect":false,"grade":2}],
                    "user":{"identity":"u7","nick_name":"Cai","head_url":"","nation_flag":""}}}""")
                else MockResponse().setResponseCode(404)
            }
        }
        server.start()
        System.setProperty("app.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        UserInfoManager.clearUserInfo()
        System.clearProperty("app.api.host")
        // Shut down after the system property is cleared, so no later test is pointed at a stopped
        // server.
        server.shutdown()
    }

    @Test
    fun showsTheWall() {
        UserInfoManager.putUserInfo(UserInfo().apply { identity = "u1"; nickName = "Ann" })
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // u7 is the wall's owner, which differs from the signed-in u1.
        RouterHelper.openPrinoLiaDetail(host, "u7")
        val activity = Robolectric.buildActivity(PrinoLiaDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // A property declared with by lazy lives in binding$delegate; reading its value returns
        // the view binding.
        val b = (PrinoLiaDetailActivity::class.java.getDeclaredField("binding\$delegate")
            .apply { isAccessible = true }.get(activity) as Lazy<*>).value as app.binding4.HomeBinding
        val end = System.currentTimeMillis() + 10_000
        // The pager's adapter being set is taken as the sign that the reply has been applied; the
        // wait is capped at 10 seconds.
        while (b.pager.adapter == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue(asked.any { it.contains("PrinoLia.AwakenList") && it.contains("u7") })
        val header = b.includeHeader
        // Expected, in order: the owner's name, the collected count 1, and the level text built
        // from gift_wall_lv 3 and the title, "Lv.3 Collector".
        assertEquals(listOf("Cai", "1", "Lv.3 Collector"), listOf(header.text3.text.toString(), header.text1.text.toString(), header.gradientText1.text.toString()))
        // Three pages in the pager.
        assertEquals(3, b.pager.adapter!!.itemCount)
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
