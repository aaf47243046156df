/*
 * Exercises the home screen's room list against a MockWebServer whose dispatcher picks each reply
 * by searching the request body for an interface name, not by arrival order. Each test opens
 * HomeActivity through RouterHelper, waits for RoomHomeV2Fragment and then for a
 * RoomHomeListFragment child whose view holds a room's topic, and climbs from that text to the
 * RecyclerView row. The first test taps a room and expects one JoinRoom naming r1 and a started
 * RoomActivity. The second makes JoinRoom fail and checks that the tapped room leaves the list,
 * the other room stays and paging has not ended.
 */
package com.solvotec.room.home

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.app.Activity
import app.helper.RouterHelper
import com.solvotec.home.HomeActivity
import androidx.recyclerview.widget.RecyclerView
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.room.core.RoomActivity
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The room list on the home screen: the home screen's first tab lists the rooms the server sends, a tap opens that room, and a room gone by then leaves the list. */
@RunWith(RobolectricTestRunner::class)
class RoomHomeV2FragmentTest {

    private val server = MockWebServer()
    /**
     * JoinRoom bodies recorded by the dispatcher, which runs on the server's thread, so every
     * access is synchronized on the list.
     */
    private val joined = mutableListOf<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // The body stream is read once here; all matching below uses this string.
                val body = request.body.readUtf8()
                // The first matching branch wins; any request matching none gets an empty object
                // as its data.
                return when {
                    "Room.tag" in body -> encoded("""{"list":[{"id":7,"tag":"Music"}]}""")
                    "V5.Room.List" in body -> encoded("""{"rooms":[{"room_id":"r1","ver":1,"member_num":12,"ranking":0,"advanced_card":false,"room_topic":"Late night chat"}],"closed":[]}""")
                    "JoinRoom" in body -> { synchronized(joined) { joined.add(body) }; encoded("""{"room":{"room_id":"r1","room_topic":"Late night chat"},"token":"tk","uid":5}""") }
                    else -> encoded("{}")
                }
            }
        }
        server.start()
        // Set before any screen is built, so the app's requests during the test go to this server.
        System.setProperty("app.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        // Cleared before shutdown so a later test does not pick up this server's address.
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    @Test
    fun listedRoomShowsAndOpens() {
        UserInfoManager.putUserInfo(UserInfo().apply { identity = "u1"; nickName = "Ann" })
        val start = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterHelper.openHomeIndex(start)
        // The intent RouterHelper started from the bare activity is used to build HomeActivity
        // itself.
        val screen = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
        // The list loads asynchronously, so the fragment and then a row with the topic are awaited
        // rather than read at once.
        waitFor { screen.supportFragmentManager.fragments.any { it is RoomHomeV2Fragment } }
        val home = screen.supportFragmentManager.fragments.filterIsInstance<RoomHomeV2Fragment>().single()
        waitFor { home.childFragmentManager.fragments.any { it is RoomHomeListFragment && it.view?.let { v -> find(v, "Late night chat") } != null } }

        // More than one RoomHomeListFragment can be attached; the one whose view holds the topic
        // is picked.
        val list = home.childFragmentManager.fragments.filterIsInstance<RoomHomeListFragment>().first { find(it.requireView(), "Late night chat") != null }
        var row: View = find(list.requireView(), "Late night chat")!!
        // Climbs from the topic's TextView to the view that is a direct child of the RecyclerView,
        // so the click goes to the whole row.
        while (row.parent !is RecyclerView) row = row.parent as View
        // Drains the activity starts recorded so far, so the next start seen can only come from
        // the tap.
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
        row.performClick()
        // peek leaves the start in the queue so the assertion below can still take it.
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        // single() also fails if the tap posted more than one JoinRoom.
        assertTrue(synchronized(joined) { joined.single() }.contains("r1"))
        assertEquals(RoomActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)
    }

    @Test
    fun aRoomGoneOnJoinLeavesTheListWhichKeepsPaging() {
        // The next page is held back, so no page that comes in while the gone room is dropped can hide how the drop leaves the paging.
        val nextPage = java.util.concurrent.CountDownLatch(1)
        // Replaces setUp's dispatcher for this test only. The first page lists gone7 and stay8,
        // JoinRoom answers code 14010 with null data, and any list request carrying gone7 blocks
        // on nextPage for up to 20 seconds before returning an empty page.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8()
                return when {
                    "Room.tag" in body -> encoded("""{"list":[{"id":7,"tag":"Music"}]}""")
                    "V5.Room.List" in body && "gone7" in body -> { nextPage.await(20, java.util.concurrent.TimeUnit.SECONDS); encoded("""{"rooms":[],"closed":[]}""") }
                    "V5.Room.List" in body -> encoded("""{"rooms":[{"room_id":"gone7","ver":1,"member_num":3,"room_topic":"Gone room"},{"room_id":"stay8","ver":1,"member_num":4,"room_topic":"Open room"}],"closed":[]}""")
                    "JoinRoom" in body -> encoded("null", code = 14010)
                    else -> encoded("{}")
                }
            }
        }
        UserInfoManager.putUserInfo(UserInfo().apply { identity = "u1"; nickName = "Ann" })
        val start = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterHelper.openHomeIndex(start)
        val screen = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
        waitFor { screen.supportFragmentManager.fragments.any { it is RoomHomeV2Fragment } }
        val home = screen.supportFragmentManager.fragments.filterIsInstance<RoomHomeV2Fragment>().single()
        waitFor { home.childFragmentManager.fragments.any { it is RoomHomeListFragment && it.view?.let { v -> find(v, "Gone room") } != null } }
        val list = home.childFragmentManager.fragments.filterIsInstance<RoomHomeListFragment>().first { find(it.requireView(), "Gone room") != null }
        var row: View = find(list.requireView(), "Gone room")!!
        while (row.parent !is RecyclerView) row = row.parent as View
        // The adapter is kept so its load-more state can be read after the row has gone.
        val rooms = (row.parent as RecyclerView).adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>

        try {
            row.performClick()
            waitFor { find(list.requireView(), "Gone room") == null }
            // Half a second more of looper time lets any follow-up work from the drop run before
            // the checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            assertTrue(find(list.requireView(), "Open room") != null)
            // Load-more must not have reached End after the room is dropped.
            assertTrue(rooms.loadMoreModule.loadMoreStatus != com.chad.library.adapter.base.loadmore.LoadMoreStatus.End)
        } finally {
            // Released in finally so the dispatcher thread waiting on the latch is freed even when
            // an assertion fails; otherwise it stays blocked for up to 20 seconds.
            nextPage.countDown()
        }
    }

    /**
     * Depth-first search for a TextView whose whole text equals text; returns the first match in
     * child order, or null.
     */
    private fun find(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    /**
     * Polls done for up to about 10 seconds. Each round advances the main looper by 100 ms and
     * sleeps 20 ms of real time so replies from the server's thread can arrive. done is then
     * checked once more, so a timeout fails the test.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue(done())
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(data: String, code: Int = 12000): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write("""{"code":$code,"message":"ok","data":$data}""".toByteArray()) } }.toByteArray()))
