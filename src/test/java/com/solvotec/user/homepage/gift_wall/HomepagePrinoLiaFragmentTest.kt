/*
 * Opens HomepageActivity as the signed-in user u1 and finds the gift wall tab, which is created as
 * a child fragment of another fragment. The dispatcher answers the panel call with wall numbers,
 * including 12 collected gifts, and the collect-list call with two gifts, Rose (31) and Crown
 * (32); all other calls get null data. Once the tab shows both gifts, the test checks its title,
 * clicks the first gift to start the gift detail screen with u1 and 31, and clicks the tip text to
 * start the whole wall. Started activities are read from the application's shadow, one per click,
 * in the same order.
 */
package com.solvotec.user.homepage.gift_wall

import android.app.Activity
import android.os.Looper
import app.helper.RouterHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.user.R
import com.solvotec.user.mine.HomepageActivity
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

/** My homepage's gift wall tab: it shows my collected count and my collected gifts; a gift leads to its detail, "more" to the whole wall. */
@RunWith(RobolectricTestRunner::class)
class HomepagePrinoLiaFragmentTest {

    /**
     * Started in setUp and shut down in tearDown.
     */
    private val server = MockWebServer()
    /**
     * Every request body, appended from the server's thread and read by the test thread.
     */
    private val asked = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        // Answered by interface: the app's own start may post its requests here as well.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Reads a copy of the body buffer, leaving the recorded request's own body unread.
                val body = request.body.clone().readUtf8().also { asked += it }
                return encoded(when {
                    // gift_wall_num 40 and user_gift_wall_num 12 feed the tab's header; only the
                    // 12 is checked, in the title.
                    body.contains("User.MyPanel") -> """{"code":12000,"message":"ok","data":{"balance":{},"noble_info":{},"show_tab":1,
                        "gift_wall_info":{"gift_wall_num":40,"user_gift_wall_num":12,"gift_wall_lv":2,"ranking":"5","collect_score":90},
                        "user_info":{"user":{"identity":"u1","nick_name":"Ann","medals":[],"celeb_medals":[],"in_country":{"id":34}},"visit_new_user_head_url":[]}}}"""
                    // Rose is listed first, so row 0 has gift_id 31.
                    body.contains("PrinoLia.CollectList") -> """{"code":12000,"message":"ok","data":{"list":[
                        {"gift_id":31,"name":"Rose","icon":"","grade":1,"user":{"identity":"u8","nick_name":"Dee"}},{"gift_id":32,"name":"Crown","icon":"","grade":2}]}}"""
                    else -> """{"code":12000,"message":"ok","data":null}"""
                })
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
    fun showsMyWall() {
        // The stored user and the homepage that is opened share identity u1.
        UserInfoManager.putUserInfo(UserInfo().apply { identity = "u1"; nickName = "Ann" })
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterHelper.openOtherHomepage(host, "u1", "test")
        val activity = Robolectric.buildActivity(HomepageActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        var tab: HomepagePrinoLiaFragment? = null
        // Returns an empty list until the tab, its view, its list and a BaseQuickAdapter all
        // exist, so the loop can call it from the start.
        fun gifts() = (tab?.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.giftList)?.adapter as? BaseQuickAdapter<*, *>)?.data.orEmpty()
        val end = System.currentTimeMillis() + 10_000
        // Waits for both gifts, for at most 10 seconds, running 50 ms of looper time per round.
        while (gifts().size < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
            // The tab is a child of one of the activity's fragments and may not exist in early
            // rounds, so it is searched again each time.
            tab = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<HomepagePrinoLiaFragment>().firstOrNull()
        }
        // The collect-list request must name the signed-in user u1.
        assertTrue(asked.any { it.contains("PrinoLia.CollectList") && it.contains("u1") })
        assertEquals(2, gifts().size)
        val root = tab!!.requireView()
        // The title is the resource string followed by the count 12 in full-width parentheses.
        assertEquals(activity.getString(R.string.giftswall_title) + "（12）", root.findViewById<android.widget.TextView>(R.id.title_tv)!!.text.toString())

        // A gift leads to its detail, with my wall and that gift.
        val list = root.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.giftList)!!
        val adapter = list.adapter as BaseQuickAdapter<*, *>
        // Row 0 is Rose, gift 31.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, list, 0)
        // Started intents are read from the application's shadow rather than the activity's.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val detail = app.nextStartedActivity
        assertEquals("com.solvotec.user.homepage.gift_wall.ranking.HomepagePrinoLiaGiftDetailDialog", detail?.component?.className)
        // A default of -1 would show up here if gift_id were missing from the intent.
        assertEquals(listOf("u1", 31), listOf(detail.getStringExtra("identity"), detail.getIntExtra("gift_id", -1)))

        // Each nextStartedActivity call takes the next intent, so this check sees only what the
        // tip click started.
        root.findViewById<android.view.View>(R.id.gift_gallery_tip_text_view)!!.performClick()
        assertEquals("com.solvotec.user.homepage.gift_wall.detail.PrinoLiaDetailActivity", app.nextStartedActivity?.component?.className)
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
