/*
 * Opens the gift wall of u7, waits until the collected page holds the three gifts from the
 * collect-list reply, then opens the search dialog from the title bar icon. The dialog's binding
 * is reached through its lazy delegate field. Typing "CR" must show only Crown, because of the
 * three names Rose, Crown and Ring only Crown contains those letters when case is ignored.
 * Clicking that result starts the gift detail screen with the wall owner u7 and gift 32, not with
 * the signed-in user u1.
 */
package com.solvotec.user.homepage.gift_wall.detail.dialog

import android.app.Activity
import android.os.Looper
import android.view.View
import app.binding4.HomeBinding
import app.binding4.SearchListBinding
import app.helper.RouterHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.user.homepage.gift_wall.detail.PrinoLiaDetailActivity
import com.solvotec.user.homepage.gift_wall.detail.vp.PrinoLiaNormalGiftState
import com.solvotec.user.homepage.gift_wall.detail.vp.collected.PrinoLiaCollectedFragment
import java.time.Duration
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Searching a gift wall: the search icon opens the search, typed text filters the wall's gifts by name, and a result leads to that gift. */
@RunWith(RobolectricTestRunner::class)
class PrinoLiaSearchDialogTest {

    /**
     * Started in setUp and shut down in tearDown.
     */
    private val server = MockWebServer()

    @Before
    fun setUp() {
        // Answered by interface: the app's own start may post its requests here as well.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Reads a copy of the body, leaving the recorded request unread.
                val body = request.body.clone().readUtf8()
                // The awaken list is empty here, so the three gifts the search works on come only
                // from the collect-list reply.
                return encoded(when {
                    body.contains("PrinoLia.AwakenList") -> """{"code":12000,"message":"ok","data":{
                        "gift_wall_info":{"gift_wall_num":20,"user_gift_wall_num":3,"gift_wall_lv":1,"ranking":"9","collect_score":40,"user_series_num":0,"series_num":4,"title":"Collector","icon":""},
                        "list":[],"user":{"identity":"u7","nick_name":"Cai","head_url":"","nation_flag":""}}}"""
                    // Rose 31, Crown 32 and Ring 33; only Crown contains "cr" when case is
                    // ignored.
                    body.contains("PrinoLia.CollectList") -> """{"code":12000,"message":"ok","data":{"list":[
                        {"gift_id":31,"name":"Rose","icon":"","grade":1},{"gift_id":32,"name":"Crown","icon":"","grade":2},{"gift_id":33,"name":"Ring","icon":"","grade":1}]}}"""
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

    /**
     * Up to 10 seconds, each round running 50 ms of looper time and sleeping 20 ms; a timeout is
     * left for the assertions to report.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    @Test
    fun filtersTheWallByName() {
        UserInfoManager.putUserInfo(UserInfo().apply { identity = "u1"; nickName = "Ann" })
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // u7 owns the wall, while u1 is the signed-in user.
        RouterHelper.openPrinoLiaDetail(host, "u7")
        val activity = Robolectric.buildActivity(PrinoLiaDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val b = (PrinoLiaDetailActivity::class.java.getDeclaredField("binding\$delegate")
            .apply { isAccessible = true }.get(activity) as Lazy<*>).value as HomeBinding
        // Null until the search dialog is added to the activity's fragment manager.
        fun dialog() = activity.supportFragmentManager.fragments.filterIsInstance<PrinoLiaSearchDialog>().firstOrNull()
        // The search is offered once the collected page holds the wall's gifts.
        idleUntil { activity.supportFragmentManager.fragments.filterIsInstance<PrinoLiaCollectedFragment>().firstOrNull()?.giftStates?.size == 3 }
        // Clicked only after the wait, once the collected page holds all three gifts.
        b.includeTitleTabBar.ivHomepagePrinoLiaSearch.performClick()
        idleUntil { dialog() != null }
        // The dialog's binding is a lazy property stored in binding$delegate.
        val s = (PrinoLiaSearchDialog::class.java.getDeclaredField("binding\$delegate")
            .apply { isAccessible = true }.get(dialog()) as Lazy<*>).value as SearchListBinding
        // Before anything is typed, the result list is hidden.
        assertEquals(View.GONE, s.rvGift.visibility)

        // No idle follows, so the list and its visibility must already be updated when setText
        // returns.
        s.etInput.setText("CR")
        val results = s.rvGift.adapter as BaseQuickAdapter<*, *>
        assertEquals(View.VISIBLE, s.rvGift.visibility)
        // "CR" keeps only Crown, so case is ignored: Rose and Ring do not contain "cr".
        assertEquals(listOf("Crown"), results.data.map { (it as PrinoLiaNormalGiftState).name })

        // Row 0 of the filtered results is Crown, gift 32.
        results.getOnItemClickListener()!!.onItemClick(results, s.rvGift, 0)
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.solvotec.user.homepage.gift_wall.ranking.HomepagePrinoLiaGiftDetailDialog", next?.component?.className)
        // The extras carry the wall owner u7, not the signed-in u1, together with Crown's id 32.
        assertEquals(listOf("u7", 32), listOf(next.getStringExtra("identity"), next.getIntExtra("gift_id", -1)))
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
