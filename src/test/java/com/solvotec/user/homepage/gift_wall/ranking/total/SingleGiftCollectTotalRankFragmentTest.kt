/*
 * Runs the gift detail dialog against a local MockWebServer. setUp sends each posted request to a
 * canned, encoded reply, chosen by the method name found in its body, and points the app at the
 * server through the app.api.host system property. The test signs in a user and opens the dialog
 * through the router for user u7 and gift 31. It then polls the main looper until the rank tab's
 * list holds both collectors, clicking the tab indicator while page 0 is still shown. Last it
 * checks the request, the rows, the tab title and which homepage a row click opens.
 */
package com.solvotec.user.homepage.gift_wall.ranking.total

import android.app.Activity
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.binding4.GiftCollectionBinding
import app.helper.RouterHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvotec.commonbase.dao.resp.GiftCollectionGiftDetailSender
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.user.homepage.gift_wall.ranking.HomepagePrinoLiaGiftDetailDialog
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A gift's detail on a gift wall: the rank tab asks the server who collected that gift most and lists them; a row leads to that homepage. */
@RunWith(RobolectricTestRunner::class)
class SingleGiftCollectTotalRankFragmentTest {

    private val server = MockWebServer()
    /**
     * Holds every request body the dispatcher sees. It is a copy-on-write list because dispatch
     * runs on the server's threads while the test reads the list on its own thread.
     */
    private val asked = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        // Answered by interface: the app's own start may post its requests here as well.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // The body is read from a clone of the buffer, so the recorded request keeps its
                // bytes. Each body is logged before a reply is chosen.
                val body = request.body.clone().readUtf8().also { asked += it }
                // The checks run top to bottom, so a body naming both methods gets the gift info
                // reply. Any other body gets a reply whose data is null.
                return encoded(when {
                    body.contains("PrinoLia.giftInfo") -> """{"code":12000,"message":"ok","data":{"gift_id":31,"name":"Rose","icon":"","count":4,"price":10,"rank":0,"grade":1,"enable_collect":true,
                        "top":[{"count":3,"head_url":"","nick_name":"Dee","nation_flag":"","identity":"u8"}]}}"""
                    // Two collectors in falling count order, Gus with 90 and then Hal with 40. The
                    // test expects exactly this order in the list, so the page must keep the
                    // server's order.
                    body.contains("PrinoLia.giftRank") -> """{"code":12000,"message":"ok","data":{"list":[
                        {"count":90,"head_url":"","nick_name":"Gus","nation_flag":"","identity":"u3"},{"count":40,"head_url":"","nick_name":"Hal","nation_flag":"","identity":"u4"}]}}"""
                    else -> """{"code":12000,"message":"ok","data":null}"""
                })
            }
        }
        server.start()
        // The app finds its API base through this property, so it must be set before any activity
        // is built in the test.
        System.setProperty("app.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        // Removes the user the test put in, so the next test does not start with it.
        UserInfoManager.clearUserInfo()
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    @Test
    fun listsTheCollectors() {
        // The signed-in user u1 is not u7, the owner whose gift 31 is opened below.
        UserInfoManager.putUserInfo(UserInfo().apply { identity = "u1"; nickName = "Ann" })
        // This bare activity only launches the dialog. Robolectric catches the router's start and
        // hands it back as nextStartedActivity.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterHelper.openPrinoLiaGiftDetail(host, "u7", 31)
        val dialog = Robolectric.buildActivity(HomepagePrinoLiaGiftDetailDialog::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The binding sits in a lazy delegate field. Reflection reads the field, and taking value
        // creates the binding if it does not exist yet.
        val b = (HomepagePrinoLiaGiftDetailDialog::class.java.getDeclaredField("binding\$delegate")
            .apply { isAccessible = true }.get(dialog) as Lazy<*>).value as GiftCollectionBinding
        // Finds the rank page among the dialog's fragments, then the first RecyclerView in its
        // view tree. It returns an empty list until the page, its view and its adapter all exist,
        // so it can be polled while loading.
        fun rows(): List<GiftCollectionGiftDetailSender> {
            val page = dialog.supportFragmentManager.fragments.filterIsInstance<SingleGiftCollectTotalRankFragment>().firstOrNull()
            val list = page?.view?.let { findList(it) }
            @Suppress("UNCHECKED_CAST")
            return (list?.adapter as? BaseQuickAdapter<GiftCollectionGiftDetailSender, *>)?.data.orEmpty()
        }
        // Waits at most 10 seconds. Each pass runs 50 ms of main looper time, then sleeps 20 ms of
        // real time so the server threads can answer.
        val end = System.currentTimeMillis() + 10_000
        while (rows().size < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
            // The rank tab, beside the senders' tab.
            if (b.vpRank.adapter != null && b.vpRank.currentItem == 0) b.indicatorRank.performClick()
        }
        // Page 1 is the rank tab, reached by the indicator click inside the loop.
        assertEquals(1, b.vpRank.currentItem)
        // The rank request must carry both the owner u7 and the gift id 31 passed to the router.
        assertTrue(asked.any { it.contains("PrinoLia.giftRank") && it.contains("u7") && it.contains("31") })
        assertEquals(listOf("Gus", "Hal"), rows().map { it.nickname })
        // Unranked among fewer than 20 collectors.
        val tabText = (0 until b.indicatorRank.childCount).map { b.indicatorRank.getChildAt(it) }.filterIsInstance<android.widget.TextView>().single()
        assertTrue(tabText.text.endsWith("(/)"))

        val page = dialog.supportFragmentManager.fragments.filterIsInstance<SingleGiftCollectTotalRankFragment>().first()
        val list = findList(page.requireView())!!
        val adapter = list.adapter as BaseQuickAdapter<*, *>
        // Position 1 is Hal's row. The listener is called directly instead of through a touch, so
        // the list needs no layout pass, and Hal's identity u4 must reach the homepage intent.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, list, 1)
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.solvotec.user.homepage.OtherHomepageActivityV2", next?.component?.className)
        assertEquals("u4", next?.getStringExtra("identity"))
    }

    /**
     * Searches depth first and returns the view itself if it is a RecyclerView, otherwise the
     * first one found among its children in order. It returns null when there is none.
     */
    private fun findList(v: android.view.View): RecyclerView? = v as? RecyclerView
        ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findList(g.getChildAt(it)) } }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
