/*
 * Checks that MomentActivity, opened through RouterHelper's moment route with id 11, fetches the
 * moment and its comments and shows both. A MockWebServer answers by matching the request body:
 * the detail and comment-list calls get JSON packed by encoded, and any other call gets a 404.
 * Every body is kept in asked. The server's URL reaches the app through the app.api.host system
 * property, which tearDown clears along with the signed-in user. The test reads the activity's
 * lazy bindings by reflection, then pumps the main looper until the header text and the comment
 * list are both filled or 10 s pass.
 */
package com.solvotec.moment.moment

import android.app.Activity
import android.os.Looper
import android.view.View
import app.helper.RouterHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvotec.commonbase.entity.CommentInfo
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

/** A moment opened by its id (as from a notice): it loads the moment and its comments and shows both. */
@RunWith(RobolectricTestRunner::class)
class MomentActivityTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own server and port.
     */
    private val server = MockWebServer()
    /**
     * The server's dispatch thread appends to this list while the test thread reads it, so a
     * copy-on-write list is used.
     */
    private val asked = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // A request body can be read only once, so it is saved first; the assertions then
                // check what the app sent.
                val body = request.body.readUtf8().also { asked += it }
                return when {
                    // The service name is matched anywhere in the body. total_comment is 1, which
                    // agrees with the single comment returned below.
                    body.contains("momentService.GetMomentDetail") -> encoded("""{"code":12000,"message":"ok","data":{"moment":
                        {"id":11,"type":1,"text":"Morning run by the sea","total_comment":1,"user":{"identity":"u7","nick_name":"Cai","in_country":{"id":34}}}}}""")
                    // One comment with an empty nested list, so the test expects exactly ["Lovely
                    // view"].
                    body.contains("momentService.GetCommentList") -> encoded("""{"code":12000,"message":"ok","data":{"is_last":1,"comments":[
                        {"comment":{"id":5,"moment_id":11,"text":"Lovely view","user":{"identity":"u8","nick_name":"Dee","in_country":{"id":34}}},"list":[]}]}}""")
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        // The server must be started before url() can give its bound port.
        server.start()
        System.setProperty("app.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        // Removes the user this test put in, so that user does not carry into the next test.
        UserInfoManager.clearUserInfo()
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    @Test
    fun showsTheMomentAndItsComments() {
        // The signed-in user u1 is neither the author (u7) nor the commenter (u8).
        UserInfoManager.putUserInfo(UserInfo().apply { identity = "u1"; nickName = "Ann" })
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The router starts MomentActivity from a real host activity; its intent is then taken
        // from the host's shadow, so the extras the router writes are the ones the activity reads.
        RouterHelper.openMomentInfo(host, 11)
        val intent = shadowOf(host).nextStartedActivity
        // setup() runs create, start and resume. The network replies arrive later, which is why
        // the loop below waits for them.
        val activity = Robolectric.buildActivity(MomentActivity::class.java, intent).setup().get()
        // Kotlin keeps a `by lazy` property in a field named with a $delegate suffix. Reading
        // value returns the binding the activity uses, or creates it if nothing has used it yet.
        fun <T> field(name: String): T = (MomentActivity::class.java.getDeclaredField("$name\$delegate")
            .apply { isAccessible = true }.get(activity) as Lazy<*>).value as T
        val header: databinding.LayoutMomentHeaderBinding = field("headerBinding")
        val main: databinding.ActivityMomentBinding = field("mainBinding")
        // The cast assumes the comment list's adapter holds CommentInfo items; the generic cast is
        // unchecked.
        @Suppress("UNCHECKED_CAST")
        val comments = main.rvComment.adapter as BaseQuickAdapter<CommentInfo, *>
        // A deadline 10 000 ms away; the loop ends sooner once the header text and the comment
        // data are both present.
        val end = System.currentTimeMillis() + 10_000
        while ((header.tvContent.text.isNullOrEmpty() || comments.data.isEmpty()) && System.currentTimeMillis() < end) {
            // Advances the paused main looper by 50 ms, so posted and delayed callbacks run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // A real sleep gives the HTTP and server threads time, since their work does not run
            // on the looper.
            Thread.sleep(20)
        }
        // Both strings must be in the same body: the detail call and the id 11.
        assertTrue(asked.any { it.contains("GetMomentDetail") && it.contains("11") })
        // The check uses startsWith, so the header text only has to begin with the moment's text.
        assertTrue(header.tvContent.text.startsWith("Morning run by the sea"))
        assertEquals(View.VISIBLE, header.tvContent.visibility)
        // Both the order and the count of the comments' texts are checked.
        assertEquals(listOf("Lovely view"), comments.data.map { it.text })
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
