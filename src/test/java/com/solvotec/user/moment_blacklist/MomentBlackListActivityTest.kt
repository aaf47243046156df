/*
 * Tests the moment blacklist screen against a local MockWebServer, whose address reaches the app
 * through the "app.api.host" system property. The dispatcher answers by the text of each request
 * body: the GetBlacklist call gets two users, any other body containing "Black" gets an empty
 * success, and the rest get 404. It also records every body in asked. The test logs a user in,
 * opens the screen through RouterHelper from a bare host activity, and reaches the list through
 * the activity's lazy binding. It then steps the main looper until the adapter fills, taps a row's
 * status view and checks both the list and the request sent.
 */
package com.solvotec.user.moment_blacklist

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.helper.RouterHelper
import com.chad.library.adapter.base.BaseQuickAdapter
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

/** The moment blacklist: it lists the users whose moments are hidden, and "show again" takes one off the list. */
@RunWith(RobolectricTestRunner::class)
class MomentBlackListActivityTest {

    private val server = MockWebServer()
    /**
     * Every request body the server has seen, in arrival order; copy-on-write because the
     * dispatcher adds from the server's thread while the test reads from its own.
     */
    private val asked = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // readUtf8 drains the body buffer, so the text is kept once here and in asked
                // rather than read again.
                val body = request.body.readUtf8().also { asked += it }
                return when {
                    // This branch must stay first: "momentService.GetBlacklist" also contains
                    // "Black", so after the generic branch the list request would get an empty
                    // data object and no users.
                    body.contains("momentService.GetBlacklist") -> encoded("""{"code":12000,"message":"ok","data":{"users":[
                        {"identity":"u7","nick_name":"Cai","in_country":{"id":34}},{"identity":"u8","nick_name":"Dee","in_country":{"id":34}}]}}""")
                    body.contains("Black") -> encoded("""{"code":12000,"message":"ok","data":{}}""")
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        server.start()
        // Set after start(), since url() needs the bound port; the app builds its API base from
        // this property.
        System.setProperty("app.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        // Undoes setUp and the test's login so the next test starts with no signed-in user, no
        // host override and a free port.
        UserInfoManager.clearUserInfo()
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    /**
     * Polls until done() is true or 10 s pass, whichever comes first, and never fails by itself,
     * so a timeout surfaces in the assertion that follows. Each round advances the paused main
     * looper by 50 ms so posted callbacks run, then sleeps 20 ms so OkHttp's background threads
     * can deliver.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    @Test
    fun listsHiddenUsersAndShowsOneAgain() {
        UserInfoManager.putUserInfo(UserInfo().apply { identity = "u1"; nickName = "Ann" })
        // The host only serves as the context whose startActivity Robolectric captures, so the
        // router's intent can be taken back with nextStartedActivity.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterHelper.openMomentBlacklist(host)
        val activity = Robolectric.buildActivity(MomentBlackListActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The binding is a Kotlin lazy delegate stored in the synthetic field binding$delegate;
        // reading value through reflection yields the same instance the activity uses.
        val list = ((MomentBlackListActivity::class.java.getDeclaredField("binding\$delegate")
            .apply { isAccessible = true }.get(activity) as Lazy<*>).value as app.binding4.ToolbarRefreshBinding).recyclerView
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as BaseQuickAdapter<UserInfo, *>
        // The reply holds two users, so a size of 2 means the list call has finished and been
        // bound.
        idleUntil { adapter.data.size == 2 }
        // A RecyclerView creates child views only on layout; without measure and layout,
        // getChildAt(0) would be null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertEquals("Cai", list.getChildAt(0).findViewById<TextView>(com.solvotec.user.R.id.name)!!.text.toString())

        // Row 0 is Cai (u7); once its removal succeeds the adapter drops from 2 entries to 1,
        // leaving u8.
        list.getChildAt(0).findViewById<View>(com.solvotec.user.R.id.tv_status)!!.performClick()
        idleUntil { adapter.data.size == 1 }
        assertEquals(listOf("u8"), adapter.data.map { it.identity })
        // The click's request names AddBlacklist and u7; the dispatcher's "Black" branch answered
        // it with an empty success.
        assertTrue(asked.any { it.contains("AddBlacklist") && it.contains("u7") })
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
