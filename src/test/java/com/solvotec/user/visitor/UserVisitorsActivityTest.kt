/*
 * Opens the visitors screen through RouterHelper.openVisitorList under Robolectric, against a
 * MockWebServer whose User.VisitStats reply marks the user as VIP and lists two visitors. The test
 * waits until the screen's adapter holds both visitors. It then checks their order, that all are
 * unlocked, and that the toolbar title ends with the visitor count. Finally it clicks the second
 * visitor and expects OtherHomepageActivityV2 to start with that visitor's identity.
 */
package com.solvotec.user.visitor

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

/** My visitors, opened from my homepage's visitor entry: with VIP it lists who visited me, and a visitor leads to their homepage. */
@RunWith(RobolectricTestRunner::class)
class UserVisitorsActivityTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        // Answered by interface: the app's own start may post its requests here as well.
        server.dispatcher = object : Dispatcher() {
            // The body is read from a clone, which leaves the recorded request's own buffer
            // unread. Requests other than User.VisitStats get code 12000 with null data rather
            // than an error, so the app's start-up calls do not fail.
            override fun dispatch(request: RecordedRequest): MockResponse =
                encoded(if (request.body.clone().readUtf8().contains("User.VisitStats"))
                    """{"code":12000,"message":"ok","data":{"user_count":2,"vip":true,"last":true,
                        "stats":[{"user":{"identity":"v1","nick_name":"Ann"},"count":2},{"user":{"identity":"v2","nick_name":"Bo"},"count":1}]}}"""
                else """{"code":12000,"message":"ok","data":null}""")
        }
        server.start()
        // Set before the screen is built so that its first load reaches this server.
        System.setProperty("app.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        // The stored user and the host property are process-wide, so they are cleared for the next
        // test.
        UserInfoManager.clearUserInfo()
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    @Test
    fun listsMyVisitors() {
        UserInfoManager.putUserInfo(UserInfo().apply { identity = "u1"; nickName = "Me" })
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterHelper.openVisitorList(host)
        // The screen is built from the intent the router started, keeping whatever extras
        // openVisitorList set.
        val activity = Robolectric.buildActivity(UserVisitorsActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val end = System.currentTimeMillis() + 10_000
        // The reply arrives off the main thread, so the test polls for up to 10 seconds. Each
        // round advances the looper by 50 ms and sleeps 20 ms until both visitors are listed.
        while (activity.visitorAdapter.data.size < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        // The adapter keeps the order of the reply's stats array: v1 first, then v2.
        assertEquals(listOf("v1", "v2"), activity.visitorAdapter.data.map { it.identity })
        // With "vip":true in the reply, every visitor comes out unlocked.
        assertTrue(activity.visitorAdapter.data.all { it.unlocked })
        // A user_count of 2 appears as "(2)" at the end of the toolbar title.
        assertTrue(activity.binding.toolbar.title.toString().endsWith("(2)"))

        val list = activity.binding.recyclerView
        // Position 1 is Bo, identity v2.
        activity.visitorAdapter.getOnItemClickListener()!!.onItemClick(activity.visitorAdapter, list, 1)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals("com.solvotec.user.homepage.OtherHomepageActivityV2", next?.component?.className)
        // The started intent carries the clicked visitor's identity under the "identity" extra.
        assertEquals("v2", next?.getStringExtra("identity"))
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
