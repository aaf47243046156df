/*
 * Opens the gift detail screen, which is an activity, for gift 31 on the wall of u7, and finds its
 * sender-ranking page fragment. The server answers the gift-info call with two top senders, Dee
 * (u8, 3 gifts) and Eve (u5, 1 gift), and gives every other call a null data reply. Once both rows
 * are loaded, the test checks that the request carried u7 and 31 and that the rows keep the
 * server's order. Clicking Dee must then start OtherHomepageActivityV2 with identity u8.
 */
package com.solvotec.user.homepage.gift_wall.ranking.get

import android.app.Activity
import android.os.Looper
import app.helper.RouterHelper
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

/** A gift's detail on a gift wall: its first page lists who gave that gift most; a sender leads to their homepage. */
@RunWith(RobolectricTestRunner::class)
class SingleGiftCollectGetRankFragmentTest {

    /**
     * Fresh per test; started in setUp and shut down in tearDown.
     */
    private val server = MockWebServer()
    /**
     * Written from the server thread and read by the test thread.
     */
    private val asked = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        // Answered by interface: the app's own start may post its requests here as well.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Reads a copy of the body buffer, so the recorded request's body stays unread.
                val body = request.body.clone().readUtf8().also { asked += it }
                return encoded(when {
                    // Only the top list is checked: Dee comes first with count 3, then Eve with
                    // count 1.
                    body.contains("PrinoLia.giftInfo") -> """{"code":12000,"message":"ok","data":{"gift_id":31,"name":"Rose","icon":"","count":4,"price":10,"rank":2,"grade":1,"enable_collect":true,
                        "top":[{"count":3,"head_url":"","nick_name":"Dee","nation_flag":"","identity":"u8"},{"count":1,"head_url":"","nick_name":"Eve","nation_flag":"","identity":"u5"}]}}"""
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
    fun listsTheSenders() {
        UserInfoManager.putUserInfo(UserInfo().apply { identity = "u1"; nickName = "Ann" })
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // u7 is the wall's owner and 31 the gift; both must appear in the gift-info request.
        RouterHelper.openPrinoLiaGiftDetail(host, "u7", 31)
        // The dialog is an activity, so Robolectric builds it from the intent RouterHelper
        // started.
        val dialog = Robolectric.buildActivity(HomepagePrinoLiaGiftDetailDialog::class.java, shadowOf(host).nextStartedActivity).setup().get()
        var page: SingleGiftCollectGetRankFragment? = null
        val end = System.currentTimeMillis() + 10_000
        // The page fragment may not exist in early rounds, so it is looked up again each time; the
        // loop waits for two rows, for at most 10 seconds.
        while ((page?.adapter?.data?.size ?: 0) < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
            page = dialog.supportFragmentManager.fragments.filterIsInstance<SingleGiftCollectGetRankFragment>().firstOrNull()
        }
        assertTrue(asked.any { it.contains("PrinoLia.giftInfo") && it.contains("u7") && it.contains("31") })
        // The rows keep the order of the reply's top list.
        assertEquals(listOf("Dee", "Eve"), page!!.adapter.data.map { it.nickname })

        // Row 0 is Dee, identity u8.
        page!!.adapter.getOnItemClickListener()!!.onItemClick(page!!.adapter, page!!.binding.recyclerView, 0)
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.solvotec.user.homepage.OtherHomepageActivityV2", next?.component?.className)
        // The homepage is opened for the sender Dee (u8), not for the wall's owner u7.
        assertEquals("u8", next?.getStringExtra("identity"))
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
