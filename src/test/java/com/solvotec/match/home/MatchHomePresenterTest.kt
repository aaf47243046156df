/*
 * Exercises the match home presenter on its own, with a fake view and a mock server whose replies
 * the tests change between loads. The dispatcher serves the ad list from adsReply and the search
 * from the current users, and it records each search body. The view records every shown list as ad
 * ids with an ad prefix and user identities as they are. load runs an action and waits until one
 * more list has been shown, then returns that list. The tests check where the ad goes, that users
 * already shown drop out of later pages, and that a new filter starts afresh while a failed ad
 * request leaves the earlier ad in place.
 */
package com.solvotec.match.home

import android.os.Looper
import app.match.MatchItem
import app.match.MatchItemAd
import app.match.MatchItemUer
import app.model.CallMatchInfo
import com.solvotec.commonbase.dao.local.FilterFactor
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Find list as the presenter builds it: the operation ad fifth or last, repeats dropped across pages, earlier ads kept. */
@RunWith(RobolectricTestRunner::class)
class MatchHomePresenterTest {

    private val server = MockWebServer()
    private val searches = CopyOnWriteArrayList<String>()
    /**
     * Volatile because the tests set these fields on their own thread while the dispatcher reads
     * them on the server's thread.
     */
    @Volatile private var users = listOf<String>()
    @Volatile private var adsReply = """{"code":12000,"data":{"ads":[{"id":7,"title":"Ad","redirect_type":1,"redirect_url":"u"}]}}"""
    private val shown = CopyOnWriteArrayList<List<String>>()

    private val view = object : HomeContract.View {
        override fun showMatchInfo(matchInfo: CallMatchInfo) {}
        override fun showUserList(data: List<MatchItem>, hasMore: Boolean, isRefresh: Boolean) {
            // Each item must be either an ad or a user; any other type fails the cast.
            shown.add(data.map { if (it is MatchItemAd) "ad${it.adData.first().id}" else (it as MatchItemUer).userInfo.identity })
        }
        override fun finishLoading() {}
        override fun showLoadSirLoading() {}
        override fun showLoadSirError(errorMsg: String?) {}
        override fun showLoadSirSuccess() {}
        override fun showLoading(msg: String?) {}
        override fun hideLoading() {}
    }
    private val presenter = MatchHomePresenter().apply { attachView(view) }

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.clone().readUtf8()
                if (body.contains("Advertise.List")) return encoded(adsReply)
                if (!body.contains("v2.UserService.Search")) return encoded("""{"code":12000,"message":"ok","data":null}""")
                // Escaped quotes are turned into plain ones so that checks such as "page":2 can
                // match keys written inside an escaped JSON string.
                searches.add(body.replace("\\\"", "\""))
                val list = users.joinToString(",") { """{"identity":"$it","nick_name":"N$it"}""" }
                return encoded("""{"code":12000,"data":{"is_last":0,"users":[$list]}}""")
            }
        }
        server.start()
        System.setProperty("app.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    private fun load(block: () -> Unit): List<String> {
        val before = shown.size
        block()
        val end = System.currentTimeMillis() + 10_000
        // The wait is on the number of shown lists, not their content. If a call shows nothing,
        // the loop times out after 10 s and last() returns the previous list, or throws if no list
        // has been shown.
        while (shown.size == before && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        return shown.last()
    }

    @Test
    fun adGoesFifthAndNextPagesDropUsersAlreadyShown() {
        users = listOf("1", "2", "3", "4", "2", "5", "6")
        // Seven identities with 2 repeated: the repeat is dropped, leaving six users, and the ad
        // goes after the fourth user so it is fifth.
        assertEquals(listOf("1", "2", "3", "4", "ad7", "5", "6"), load { presenter.saveFilterFactor(FilterFactor()) })

        users = listOf("6", "7")
        // The following load must ask for page 2. 6 was already shown on page one, so only 7
        // remains, and no ad is added to this page.
        assertEquals(listOf("7"), load { presenter.showFilterFactor(FilterFactor(), 0) })
        assertTrue(searches.last(), searches.last().contains("\"page\":2"))
    }

    @Test
    fun fewUsersGetTheAdLastAndAFailedAdRequestKeepsTheLastAds() {
        users = listOf("1")
        // A single user is too few to reach the fifth slot, so the ad goes last.
        assertEquals(listOf("1", "ad7"), load { presenter.saveFilterFactor(FilterFactor()) })

        // The ad request now gets a different code with null data. The next list still ends with
        // ad7, kept from the earlier reply.
        adsReply = """{"code":15500,"message":"busy","data":null}"""
        users = listOf("1", "8")
        // A new filter starts afresh: users of the last list show again.
        assertEquals(listOf("1", "8", "ad7"), load { presenter.saveFilterFactor(FilterFactor()) })
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
