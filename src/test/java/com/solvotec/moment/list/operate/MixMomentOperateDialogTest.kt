/*
 * Loads the moment feed fragment with two moments by different authors, opens the more menu of the
 * first one and blocks its author. The MockWebServer picks its reply from the request body: two
 * moments for the feed, empty data for the block request and null data otherwise, and every body
 * is kept in asked. After the menu appears, the test checks which items are visible, clicks
 * textItem1 and waits until the adapter is down to one moment. It then checks that the block
 * request named u7 and that the menu is no longer added.
 */
package com.solvotec.moment.list.operate

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.helper.RouterHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.moment.home.MomentHomeFragment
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

/** A feed moment's "more" menu: blocking its author asks the server and drops that author's moments from the feed. */
@RunWith(RobolectricTestRunner::class)
class MixMomentOperateDialogTest {

    private val server = MockWebServer()
    private val asked = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.clone().readUtf8().also { asked += it }
                return when {
                    // Authors u7 and u8 differ, so blocking u7 should leave exactly one moment.
                    body.contains("momentService.MomentFlow") -> encoded("""{"code":12000,"message":"ok","data":{"is_last":1,"moments":[
                        {"id":11,"type":1,"text":"Morning run by the sea","user":{"identity":"u7","nick_name":"Cai","in_country":{"id":34}}},
                        {"id":12,"type":1,"text":"New recipe tonight","user":{"identity":"u8","nick_name":"Dee","in_country":{"id":34}}}]}}""")
                    body.contains("UserService.Black") -> encoded("""{"code":12000,"message":"ok","data":{}}""")
                    else -> encoded("""{"code":12000,"message":"ok","data":null}""")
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

    /**
     * Pumps the main looper in 50 ms steps with 20 ms sleeps until done holds or ten seconds pass,
     * without failing on timeout.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    @Test
    fun blockingTheAuthorDropsTheirMoments() {
        UserInfoManager.putUserInfo(UserInfo().apply { identity = "u1"; nickName = "Ann" })
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val feed = RouterHelper.getFragment("/moment/home") as MomentHomeFragment
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, feed).commitNow()
        val list = ((MomentHomeFragment::class.java.getDeclaredField("binding\$delegate")
            .apply { isAccessible = true }.get(feed) as Lazy<*>).value as RefreshListBinding).recyclerView
        // Kept as one reference so that later waits and assertions see the same adapter's data.
        val adapter = list.adapter as BaseQuickAdapter<*, *>
        idleUntil { adapter.data.size == 2 }
        // Measure and layout give the RecyclerView row views; without them getChildAt(0) is null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)

        // Row 0 is moment 11, whose author is u7.
        list.getChildAt(0).findViewById<View>(com.solvotec.moment.R.id.tvProviderMomentCommentMore)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if the click added no menu or more than one.
        val menu = feed.childFragmentManager.fragments.filterIsInstance<MixMomentOperateDialog>().single()
        // Reflection on binding$delegate reaches the menu's view binding, so the test can read
        // item visibility and click items.
        val b = (MixMomentOperateDialog::class.java.getDeclaredField("binding\$delegate")
            .apply { isAccessible = true }.get(menu) as Lazy<*>).value as ui.binding.SixTextFrameBinding
        // Someone else's moment in the recommended feed: follow, report, remove and block are offered, delete is not.
        assertEquals(listOf(true, true, true, true, false), listOf(b.textItem4, b.textItem6, b.textItem5, b.textItem1, b.textItem3).map { it.visibility == View.VISIBLE })

        // textItem1 is the block item, per the order in the comment above.
        b.textItem1.performClick()
        // The wait ends when the feed drops u7's moment; the assertion after it confirms the
        // count.
        idleUntil { adapter.data.size == 1 }
        assertTrue(asked.any { it.contains("UserService.Black") && it.contains("u7") })
        assertEquals(1, adapter.data.size)
        // Blocking also dismisses the menu.
        assertTrue(!menu.isAdded)
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
