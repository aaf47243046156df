/*
 * Drives FansActivity against a MockWebServer that answers by method name in the request body:
 * page 1 of the fans list holds Ann, not yet followed, later pages are empty, and the user info
 * reply reports 7 fans. Because the screen is opened without a count, the shown number must come
 * from that user info reply. The adapter is a lazy property, so the test reaches it through its
 * delegate field. After calling the follow-back listener for Ann, it checks that one follow
 * request naming a1 was sent and that the title moves from 7 to 8.
 */
package com.solvotec.user.follower

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.helper.RouterHelper
import com.chad.library.adapter.base.BaseQuickAdapter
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** One's fans: the count comes from the server when not passed, the fans are listed, and following one back is sent. */
@RunWith(RobolectricTestRunner::class)
class FansActivityTest {

    /**
     * Fresh per test; started in setUp and shut down in tearDown.
     */
    private val server = MockWebServer()
    /**
     * Holds the bodies of follow requests only, appended from the server's thread.
     */
    private val follows = mutableListOf<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8()
                // The trailing quote keeps longer method names that begin with UserService.Follow
                // out of the list.
                if ("UserService.Follow\"" in body) follows += body
                // Checked in order: a page-1 fans request gets Ann, any other fans request an
                // empty list, the user info request a fan count of 7, and everything else a null
                // data reply.
                return encoded(when {
                    "FansInfo" in body && "\\\"page\\\":1" in body -> """{"code":12000,"message":"ok","data":{"users":[
                        {"identity":"a1","nick_name":"Ann","is_follow":false}]}}"""
                    "FansInfo" in body -> """{"code":12000,"message":"ok","data":{"users":[]}}"""
                    "v4.User.GetInfo" in body -> """{"code":12000,"message":"ok","data":{"user":{"identity":"u1","fans":7}}}"""
                    else -> """{"code":12000,"message":"ok","data":null}"""
                })
            }
        }
        server.start()
        // Set before the activity exists, so its first requests go to this server.
        System.setProperty("app.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        // Clears the user and token stored by the test before the next one runs.
        UserInfoManager.clearUserInfo()
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    /**
     * Depth-first text of every TextView under the view; other leaf views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Runs 100 ms of main-looper time and sleeps 20 ms per round, for at most 10 seconds; a
     * timeout is left for the assertions to report.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test
    fun fansAreListedAndOneIsFollowedBack() {
        UserInfoManager.putUserInfo(UserInfo().apply { identity = "u1" })
        UserInfoManager.putAccessToken("token")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // No fan count is passed here, so the 7 shown later can only come from the server's user
        // info reply.
        RouterHelper.openFansListByGender(host, "u1", 0)
        val activity = Robolectric.buildActivity(FansActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // A property declared with by lazy is stored in a field named adapter$delegate; reading
        // its value returns the adapter, creating it if it was not yet made.
        val list = (FansActivity::class.java.getDeclaredField("adapter\$delegate").apply { isAccessible = true }
            .get(activity) as Lazy<*>).value as BaseQuickAdapter<*, *>
        fun title(n: Int) = String.format(activity.getString(R.string.profile_fans), n)
        // Waits for both the list and the count, since they come from two separate replies.
        idleUntil { list.data.size == 1 && activity.fansCount == 7 }
        assertEquals("Ann", (list.data[0] as UserInfo).nickName)
        // Searches the whole window, so the title is found wherever it sits in the view tree.
        assertTrue(texts(activity.window.decorView).contains(title(7)))

        // Only the id is set on a bare View; the listener is invoked for row 0, Ann with identity
        // a1.
        list.getOnItemChildClickListener()!!.onItemChildClick(list, View(activity).apply { id = R.id.tvFollow }, 0)
        // Ann's isFollow turns true once the follow reply has been handled.
        idleUntil { (list.data[0] as UserInfo).isFollow }
        assertTrue(follows.single().contains("a1"))
        // The shown fan count goes from 7 to 8 after the follow-back.
        assertTrue(texts(activity.window.decorView).contains(title(8)))
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
