/*
 * Tests UserVisitorsPresenter directly through a fake View2 that records the last page and visitor
 * list and counts VIP offers. A MockWebServer answers each User.VisitStats request with the next
 * reply queued in replies, or with 500 once the queue is empty, and counts those requests. The
 * single test loads once without VIP and checks that visitors are locked and only the first can be
 * unlocked by ad. It asks for the next page and expects a VIP offer instead of a request, then
 * unlocks v1 and reloads. A final reload with VIP checks that everyone is open.
 */
package com.solvotec.user.visitor

import android.os.Looper
import java.time.Duration
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import visitor.UserVisitorItemState
import visitor.UserVisitorPageState

/** Visitors are a VIP right: without VIP they stay hidden (unless unlocked by an ad) and more pages lead to VIP. */
@RunWith(RobolectricTestRunner::class)
class UserVisitorsPresenterTest {

    private val server = MockWebServer()
    /**
     * Stays null until showVisitors runs. The test sets it back to null before each reload so that
     * waiting sees only the new result.
     */
    private var page: UserVisitorPageState? = null
    private var visitors: List<UserVisitorItemState> = emptyList()
    private var vipOffers = 0
    /**
     * A blocking queue, because dispatch polls it on the server's thread while the test adds to it
     * on the main thread.
     */
    private val replies = java.util.concurrent.LinkedBlockingQueue<MockResponse>()
    /**
     * Incremented on the server's thread. It is read only after idling has let the presenter act
     * on the reply.
     */
    private var visitorRequests = 0

    private val view = object : VisitorContract.View2 {
        override fun showVisitors(pageState: UserVisitorPageState, visitorList: List<UserVisitorItemState>, isRefresh: Boolean) {
            page = pageState; visitors = visitorList
        }
        override fun finishLoadMore() {}
        override fun onLoadError(msg: String) {}
        override fun clearVisitors() {}
        // Counts how often the presenter sends the user to charge VIP instead of loading.
        override fun toChargeVip(source: String) { vipOffers++ }
        // With these two values, the asserts below show that only the first of two visitors is
        // offered an ad unlock.
        override fun getUnlockCount() = 1
        override fun getUnlockLimit() = 0
        override fun showLoadSirLoading() {}
        override fun showLoadSirError(errorMsg: String?) {}
        override fun showLoadSirSuccess() {}
        override fun showLoading(msg: String?) {}
        override fun hideLoading() {}
    }

    @Before
    fun setUp() {
        // Answered by interface: the app's own start may post its requests here as well.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.body.clone().readUtf8().contains("User.VisitStats")) {
                    // Counted before the queue is polled, so a request that ends in 500 is still
                    // counted.
                    visitorRequests++
                    replies.poll() ?: MockResponse().setResponseCode(500)
                } else encoded("""{"code":12000,"message":"ok","data":null}""")
        }
        server.start()
        System.setProperty("app.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    /**
     * Polls for up to 10 seconds of real time. Each round advances the main looper by 100 ms and
     * sleeps 20 ms so the network thread can answer.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /**
     * Each reply reports 1500 visitors and "last":false, so more pages exist, with v1 and v2 in
     * that order. Only the vip flag varies.
     */
    private fun reply(vip: Boolean) = encoded(
        """{"code":12000,"message":"ok","data":{"user_count":1500,"vip":$vip,"last":false,
           "stats":[{"user":{"identity":"v1","nick_name":"Ann"},"count":2},{"user":{"identity":"v2","nick_name":"Bo"},"count":1}]}}"""
    )

    @Test
    fun visitorsStayLockedWithoutVip() {
        val presenter = UserVisitorsPresenter().apply { attachView(view) }
        replies.add(reply(vip = false))
        presenter.loadVisitors(true)
        idleUntil { page != null }

        assertFalse(page!!.isVip)
        // A user_count of 1500 appears in the title as "(999+)".
        assertTrue(page!!.title.endsWith("(999+)"))
        assertEquals(listOf(false, false), visitors.map { it.unlocked })
        // One free unlock: the first visitor may be opened by watching an ad.
        assertEquals(listOf(true, false), visitors.map { it.canUnlockByAd })
        // Locked visitors still carry a non-empty masked name.
        assertTrue(visitors.all { it.lockedUsername.isNotEmpty() })

        // Without VIP, asking for the next page does not query the server: it offers VIP once, so
        // visitorRequests stays at 1.
        presenter.loadNextPage()
        idleUntil { vipOffers > 0 }
        assertEquals(1, vipOffers)
        assertEquals(1, visitorRequests)

        // A visitor unlocked by an ad stays open on reload.
        presenter.onVisitorUnlocked("v1")
        // Cleared so the wait below sees the reload's page, not the previous one.
        page = null
        replies.add(reply(vip = false))
        presenter.loadVisitors(true)
        idleUntil { page != null }
        // The reply is the same non-VIP one, yet v1 stays unlocked after the ad, while v2 stays
        // locked.
        assertEquals(listOf(true, false), visitors.map { it.unlocked })

        page = null
        replies.add(reply(vip = true))
        presenter.loadVisitors(true)
        idleUntil { page != null }
        // Once the reply says VIP, every visitor is unlocked and no masked name remains, v2
        // included.
        assertTrue(visitors.all { it.unlocked && it.lockedUsername.isEmpty() })
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
