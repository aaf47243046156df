/*
 * Checks that the my-noble screen builds one pager page per rank from the server and opens on the
 * page after the user's own rank. The dispatcher answers "My.Noble" with a record at ranking 1,
 * "Noble.Spec" with three ranks, and anything else with 404, and the server's URL reaches the app
 * through "app.api.host". The test opens the screen through RouterHelper from a bare host activity
 * and reads the IndicatorPagerBinding from the activity's lazy delegate. It then steps the main
 * looper until the pager has an adapter and checks the page count, the current page and a resumed
 * page fragment.
 */
package com.solvotec.user.noble

import android.app.Activity
import android.os.Looper
import app.helper.RouterHelper
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.utils.UserInfoManager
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

/** My noble: it loads my rank and the ranks on offer, with one page per rank, and opens at the rank after mine. */
@RunWith(RobolectricTestRunner::class)
class MyNobleActivityTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8()
                // One rank entry; attain_honour is n * 100, so Knight, Earl and Duke need 100, 200
                // and 300. My record's ranking_honour of 120 lies between the first two.
                fun rank(n: Int, name: String) = """{"ranking":$n,"name":"$name","long_name":"$name","attain_honour":${n * 100},"preserve_honour":10,"valid_days":30,"privileges":[],"medal_pic":""}"""
                return when {
                    // "My.Noble" and "Noble.Spec" share no text, so the order of these two
                    // branches does not matter.
                    body.contains("My.Noble") -> encoded("""{"code":12000,"message":"ok","data":{"ranking":1,"preserve_day":3,"reset_time":0,"period_honour":5,"ranking_honour":120,"expired_time":0,"hide":0,"next_package_time":0}}""")
                    body.contains("Noble.Spec") -> encoded("""{"code":12000,"message":"ok","data":{"noble":[${rank(1, "Knight")},${rank(2, "Earl")},${rank(3, "Duke")}],"privilege":[]}}""")
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        server.start()
        System.setProperty("app.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        UserInfoManager.clearUserInfo()
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    @Test
    fun onePagePerRank() {
        UserInfoManager.putUserInfo(UserInfo().apply { identity = "u1"; nickName = "Ann" })
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterHelper.openMyNoble(host, 1)
        val activity = Robolectric.buildActivity(MyNobleActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The binding is a Kotlin lazy delegate in the synthetic field binding$delegate; reading
        // value gives the instance the activity uses.
        val b = (MyNobleActivity::class.java.getDeclaredField("binding\$delegate")
            .apply { isAccessible = true }.get(activity) as Lazy<*>).value as app.binding4.IndicatorPagerBinding
        val end = System.currentTimeMillis() + 10_000
        // The adapter is set only after the server data arrives; the loop gives up after 10 s
        // without failing, leaving the !! below to report it.
        while (b.vpContent.adapter == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        // A final full idle lets pending fragment transactions and the move to the chosen page run
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle()
        // Three ranks in the reply give three pages.
        assertEquals(3, b.vpContent.adapter!!.itemCount)
        // My ranking is 1 and the ranks sit at indices 0, 1 and 2 in reply order, so index 1 is
        // Earl, rank 2.
        assertEquals(1, b.vpContent.currentItem)
        // At least one MyNobleFragment must be resumed, showing that the pager actually attached
        // its pages.
        assertTrue(activity.supportFragmentManager.fragments.any { it is MyNobleFragment && it.isResumed })
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
