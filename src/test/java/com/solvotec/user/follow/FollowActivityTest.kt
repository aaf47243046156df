/*
 * Drives FollowActivity against a MockWebServer whose dispatcher answers by the method name found
 * in each request body: two followed users on page 1, an empty page after that, and a null data
 * reply for anything else. The test signs in as u1, opens the screen from the intent RouterHelper
 * started, waits for the list, then calls the row listener for Ann directly. Each follow request
 * body is recorded in follows, so the test can check that exactly one follow call went out and
 * that the title count drops from 2 to 1.
 */
package com.solvotec.user.follow

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.helper.RouterHelper
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.user.R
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The people one follows: the server's list is shown under the count, and unfollowing one lowers it. */
@RunWith(RobolectricTestRunner::class)
class FollowActivityTest {

    /**
     * Started in setUp and shut down in tearDown, so each test gets a fresh server and port.
     */
    private val server = MockWebServer()
    /**
     * Bodies of follow requests only, in arrival order; the dispatcher adds to it from the
     * server's thread.
     */
    private val follows = mutableListOf<String>()

    @Before
    fun setUp() {
        // Replies are chosen by what the body contains, not by path, so every request the app
        // sends gets some reply.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8()
                // The closing quote limits the match to the exact method name, so longer names
                // beginning with UserService.Follow are not recorded and follows.single() sees
                // only the follow call.
                if ("UserService.Follow\"" in body) follows += body
                // The page test matches the backslash-escaped form, because the paging parameters
                // sit inside the body as a quoted JSON string; page 1 yields Ann and Bo, and any
                // later page is empty.
                return encoded(if ("FollowsInfo" in body && "\\\"page\\\":1" in body) """{"code":12000,"message":"ok","data":{"users":[
                    {"identity":"a1","nick_name":"Ann","is_follow":true},{"identity":"b2","nick_name":"Bo","is_follow":true}]}}"""
                    else if ("FollowsInfo" in body) """{"code":12000,"message":"ok","data":{"users":[]}}"""
                    else """{"code":12000,"message":"ok","data":null}""")
            }
        }
        server.start()
        // Set before any activity is built, so requests made during setup already reach this
        // server.
        System.setProperty("app.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        // Removes the user and token stored by the test so they do not carry into the next test.
        UserInfoManager.clearUserInfo()
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    /**
     * Collects the text of every TextView under the view, depth first; views that are neither a
     * TextView nor a ViewGroup add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Polls for up to 10 seconds, each round running 100 ms of main-looper time and then sleeping
     * 20 ms of real time so the network thread can deliver. On timeout it returns quietly and the
     * following assertions report the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test
    fun unfollowingLowersTheCount() {
        UserInfoManager.putUserInfo(UserInfo().apply { identity = "u1" })
        UserInfoManager.putAccessToken("token")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The activity is built from the intent the host started, so it receives the same extras
        // RouterHelper puts in.
        RouterHelper.openFollow(host, "u1", 0, 2)
        val activity = Robolectric.buildActivity(FollowActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        idleUntil { activity.adapter.data.size == 2 }
        assertEquals(listOf("Ann", "Bo"), activity.adapter.data.map { it.nickName })
        // The title is compared as the formatted string resource with 2, the number of users
        // loaded.
        assertTrue(texts(activity.binding.root).contains(String.format(activity.getString(R.string.follow_title), 2)))

        // Only the id is set; the listener is called directly for row 0 (Ann, identity a1),
        // without a laid-out row.
        val button = View(activity).apply { id = R.id.btn_follow }
        activity.adapter.getOnItemChildClickListener()!!.onItemChildClick(activity.adapter, button, 0)
        // Waits for Ann's isFollow to turn false once the follow reply, which carries null data,
        // has been handled.
        idleUntil { !activity.adapter.data[0].isFollow }

        assertFalse(activity.adapter.data[0].isFollow)
        assertTrue(follows.single().contains("a1"))
        // The count falls from 2 to 1 after one unfollow.
        assertTrue(texts(activity.binding.root).contains(String.format(activity.getString(R.string.follow_title), 1)))
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
