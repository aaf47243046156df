/*
 * Drives GroupMemberPresenter directly with a recording view and a MockWebServer that the app
 * reaches through the app.api.host system property. The dispatcher fails member list calls while
 * fail is set; otherwise it returns one member named after the requested page. load calls
 * getMemberList and pumps the main looper until the view records a new event, so each step sees
 * one outcome. Toggling fail between loads checks three rules. A failed first load shows the
 * failure page. A failed next page only reports a message. A failed page is requested again.
 */
package com.solvotec.chat.setting.group.member

import android.os.Looper
import com.solvotec.commonbase.entity.GroupMemberInfo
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

/** A group's member list paging: a failed first load shows the failure page, a failed next page keeps the list and is asked again. */
@RunWith(RobolectricTestRunner::class)
class GroupMemberPresenterTest {

    private val server = MockWebServer()
    /**
     * The page number of every member list request, in order; a CopyOnWriteArrayList because the
     * dispatcher writes it from server threads.
     */
    private val pages = CopyOnWriteArrayList<String>()
    /**
     * Volatile because the test thread flips it while the dispatcher reads it on a server thread.
     */
    @Volatile private var fail = true
    /**
     * The view's calls as short labels in arrival order; load returns the newest one.
     */
    private val seen = CopyOnWriteArrayList<String>()

    /**
     * Only showMessage, showSearchResult and showLoadSirError record a label; the other callbacks
     * do nothing.
     */
    private val view = object : GroupMemberContract.GroupMemberView {
        override fun showMemberList(memberList: List<out GroupMemberInfo>, refresh: Boolean) {}
        override fun appendMembers(members: List<GroupMemberInfo>) {}
        override fun onMemberRoleChanged(newRole: Int, identity: String) {}
        override fun showMessage(msg: String?) { seen.add("message") }
        override fun showSearchResult(memberList: List<out GroupMemberInfo>, userNum: Int?, refresh: Boolean) {
            // For example, page 1 on a refresh with user_num 30 records "list u1 of 30 anew".
            seen.add("list " + memberList.joinToString { it.userInfo.identity } + " of $userNum" + if (refresh) " anew" else "")
        }
        override fun showLoadSirLoading() {}
        override fun showLoadSirError(errorMsg: String?) { seen.add("failure page") }
        override fun showLoadSirSuccess() {}
        override fun showLoading(msg: String?) {}
        override fun hideLoading() {}
    }
    private val presenter = GroupMemberPresenter().apply { attachView(view) }

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // clone() reads the body without consuming the recorded buffer; unescaping quotes
                // lets the page regex below match.
                val body = request.body.clone().readUtf8().replace("\\\"", "\"")
                // Every call other than the member list gets a success reply with null data.
                if (!body.contains("v2.GroupService.MemberList")) return encoded("""{"code":12000,"message":"ok","data":null}""")
                // The !! makes the dispatch fail if a member list body has no page field.
                val page = Regex("\"page\":(\\d+)").find(body)!!.groupValues[1].also { pages.add(it) }
                // On success the only member's identity is u followed by the page number, so the
                // recorded label shows which page was served.
                return encoded(if (fail) """{"code":15500,"message":"busy","data":null}"""
                else """{"code":12000,"data":{"user_num":30,"member_list":[{"role":1,"user_info":{"identity":"u$page","nick_name":"N"}}]}}""")
            }
        }
        server.start()
        // Set after start(), because the server's URL and port only exist once it is running.
        System.setProperty("app.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    private fun load(refresh: Boolean): String {
        // The count before the call, so the wait ends on the first new event.
        val before = seen.size
        presenter.getMemberList("g1", refresh)
        // Waits at most ten seconds; if nothing new arrives, last() returns an older label or
        // throws on an empty list, and the step fails.
        val end = System.currentTimeMillis() + 10_000
        while (seen.size == before && System.currentTimeMillis() < end) {
            // Idling runs callbacks the presenter posted to the main looper; the sleep gives the
            // server thread time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        return seen.last()
    }

    @Test
    fun aFailedNextPageKeepsTheListAndIsAskedAgain() {
        assertEquals("failure page", load(refresh = true))
        fail = false
        // A refresh asks for page 1 again, and the list is shown with the anew mark.
        assertEquals("list u1 of 30 anew", load(refresh = true))
        fail = true
        // Once the list has shown, a failed page only ends the loading; the list stays.
        assertEquals("message", load(refresh = false))
        fail = false
        // The retried page 2 now succeeds and is shown without the anew mark.
        assertEquals("list u2 of 30", load(refresh = false))
        // Pages 1 and 2 each appear twice: a refresh restarts at 1, and the failed page 2 is asked
        // for again rather than skipped.
        assertEquals(listOf("1", "1", "2", "2"), pages)
        // Only the failed first load shows the failure page; the failed next page does not.
        assertTrue(seen.toString(), seen.count { it == "failure page" } == 1)
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
