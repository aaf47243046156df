/*
 * Opens the homepage for the signed-in user's own id and checks the panel it loads. setUp answers
 * only bodies naming User.MyPanel, with an encoded panel for u1, and gives every other request a
 * 404. The test signs in as u1, checks that the router picks HomepageActivity for that id, and
 * builds it. It then finds the activity's HomepageFragmentV2 and polls until the fans count reads
 * 2.5K, then checks the request, the name and both counts.
 */
package com.solvotec.user.mine

import android.app.Activity
import android.os.Looper
import app.helper.RouterHelper
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.utils.UserInfoManager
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

/** My own homepage (opened on my own id): it loads my panel from the server and shows my name and counts. */
@RunWith(RobolectricTestRunner::class)
class HomepageActivityTest {

    private val server = MockWebServer()
    /**
     * Every request body seen, in a copy-on-write list because the server thread writes it while
     * the test thread reads it.
     */
    private val asked = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8().also { asked += it }
                // Fans 2500 and follow 12 are the numbers the test expects on screen as 2.5K and
                // 12.
                return if (body.contains("User.MyPanel")) encoded("""{"code":12000,"message":"ok","data":{"balance":{},"noble_info":{},"show_tab":1,
                    "user_info":{"user":{"identity":"u1","nick_name":"Ann","fans":2500,"follow":12,"introduce":"Hello","medals":[],"celeb_medals":[],"in_country":{"id":34}}}}}""")
                else MockResponse().setResponseCode(404)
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
    fun showsMyPanel() {
        UserInfoManager.putUserInfo(UserInfo().apply { identity = "u1"; nickName = "Ann" })
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Opening the other homepage with the signed-in user's own id still leads to
        // HomepageActivity, as the next assert checks.
        RouterHelper.openOtherHomepage(host, "u1", "test")
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(HomepageActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(HomepageActivity::class.java, intent).setup().get()
        // single() fails the test if the activity holds no such fragment or more than one.
        val page = activity.supportFragmentManager.fragments.filterIsInstance<HomepageFragmentV2>().single()
        val b = page.binding
        val end = System.currentTimeMillis() + 10_000
        // Waits on the formatted fans text. 2500 is shown as 2.5K, while follow 12 is shown
        // unchanged.
        while (b.tvFansNum.text.toString() != "2.5K" && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue(asked.any { it.contains("User.MyPanel") })
        assertEquals("Ann", b.tvNickname.text.toString())
        assertEquals(listOf("2.5K", "12"), listOf(b.tvFansNum.text.toString(), b.tvFollowNum.text.toString()))
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
