/*
 * Adds the fragment that RouterHelper returns for "/moment/home" to a Robolectric activity, with a
 * MockWebServer that answers the feed request with two moments and every other request with null
 * data. The test pumps the main looper until the list has two items and lays the RecyclerView out
 * so that rows exist. It checks that the first row shows Cai and the moment's text and that a feed
 * request was sent. It then clicks the bell and checks which activity the host was asked to start.
 */
package com.solvotec.moment.home

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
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
import ui.binding.RefreshListBinding

/** The Moments tab: it loads the moment feed from the server and lists it; the bell leads to the notices. */
@RunWith(RobolectricTestRunner::class)
class MomentHomeFragmentTest {

    private val server = MockWebServer()
    /**
     * Every request body, in arrival order; written on server threads and read on the test thread.
     */
    private val asked = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.clone().readUtf8().also { asked += it }
                return if (body.contains("momentService.MomentFlow")) encoded("""{"code":12000,"message":"ok","data":{"is_last":1,"moments":[
                    {"id":11,"type":1,"text":"Morning run by the sea","user":{"identity":"u7","nick_name":"Cai","in_country":{"id":34}}},
                    {"id":12,"type":1,"text":"New recipe tonight","user":{"identity":"u8","nick_name":"Dee","in_country":{"id":34}}}]}}""")
                else encoded("""{"code":12000,"message":"ok","data":null}""")
            }
        }
        server.start()
        // The server's base URL, with a trailing slash, is published under app.api.host for the
        // length of one test.
        System.setProperty("app.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        UserInfoManager.clearUserInfo()
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    @Test
    fun listsTheFeedAndOpensNotices() {
        UserInfoManager.putUserInfo(UserInfo().apply { identity = "u1"; nickName = "Ann" })
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The Home screen's Moments tab page, as HomeActivity gets it.
        val fragment = RouterHelper.getFragment("/moment/home") as MomentHomeFragment
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val b = (MomentHomeFragment::class.java.getDeclaredField("binding\$delegate")
            .apply { isAccessible = true }.get(fragment) as Lazy<*>).value as RefreshListBinding
        val end = System.currentTimeMillis() + 10_000
        // Waits up to ten seconds for two items, advancing the looper clock 50 ms per step so that
        // delayed posts also run.
        while ((b.recyclerView.adapter?.itemCount ?: 0) < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        // Exact 1080 by 4000 specs make the RecyclerView bind enough rows for getChildAt to return
        // the first one.
        b.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        b.recyclerView.layout(0, 0, 1080, 4000)
        // data.size counts moments only, while itemCount can also include the adapter's header,
        // footer or load-more rows.
        assertEquals(2, (b.recyclerView.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.size)
        val firstRow = texts(b.recyclerView.getChildAt(0))
        // startsWith allows the text view to show more after the moment's text.
        assertTrue(firstRow.contains("Cai") && firstRow.any { it.startsWith("Morning run by the sea") })
        assertTrue(asked.any { it.contains("momentService.MomentFlow") })

        b.ivNotice.performClick()
        // The click only records an intent on the host; nextStartedActivity reads it without
        // launching anything.
        assertEquals("com.solvotec.moment.notice.MomentNoticeActivity", shadowOf(host).nextStartedActivity?.component?.className)
    }

    /**
     * Collects every TextView's text in the tree, depth first in child order; other leaf views add
     * nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
