/*
 * Lists blocked users from a MockWebServer that answers the GetUserBlack request with users a1 and
 * b2, and records each unblock body. The test reads the screen's private adapter and waits on the
 * main looper until both rows are in. It then calls the child-click listener for the remove button
 * of the first row and waits until one row is left. Finally it checks that Bo remains and that
 * exactly one unblock naming a1 was sent.
 */
package com.solvotec.user.blacklist

import android.app.Activity
import android.os.Looper
import android.view.View
import app.helper.RouterHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvotec.commonbase.entity.UserInfo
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

/** The blacklist: blocked users are listed from the server, and removing one unblocks them there and drops the row. */
@RunWith(RobolectricTestRunner::class)
class BlacklistActivityTest {

    private val server = MockWebServer()
    /**
     * Bodies of unblock requests, in arrival order.
     */
    private val unblocks = mutableListOf<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8()
                // The closing quote matches only a method name ending at Black, so the
                // GetUserBlack list request is not counted.
                if ("UserService.Black\"" in body) unblocks += body
                // Only the list request gets users; any other request, the unblock included, gets
                // data null.
                return encoded(if ("GetUserBlack" in body) """{"code":12000,"message":"ok","data":{"users":[
                    {"identity":"a1","nick_name":"Ann"},{"identity":"b2","nick_name":"Bo"}]}}"""
                    else """{"code":12000,"message":"ok","data":null}""")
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

    /**
     * Steps the main looper 100 ms at a time, with a 20 ms sleep for the server's thread, until
     * done() is true or about 10 seconds pass. On timeout it simply returns, and the next assert
     * fails.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test
    fun removedUserIsUnblocked() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterHelper.openBlacklist(host)
        val activity = Robolectric.buildActivity(BlacklistActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The adapter is a plain field rather than a lazy delegate, so it is read directly.
        val list = BlacklistActivity::class.java.getDeclaredField("adapter").apply { isAccessible = true }.get(activity) as BaseQuickAdapter<*, *>
        idleUntil { list.data.size == 2 }

        // Only the id and the position are passed: a new View with btn_remove's id and row 0. The
        // listener has nothing else to tell which button and row were tapped.
        list.getOnItemChildClickListener()!!.onItemChildClick(list, View(activity).apply { id = R.id.btn_remove }, 0)
        idleUntil { list.data.size == 1 }

        // Ann at position 0 is gone, leaving Bo.
        assertEquals(listOf("Bo"), list.data.map { (it as UserInfo).nickName })
        assertTrue(unblocks.single().contains("a1"))
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
