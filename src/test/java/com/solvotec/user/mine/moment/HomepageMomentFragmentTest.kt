/*
 * Opens the signed-in user's own homepage and checks that its moments tab lists what the server
 * returns. The dispatcher records each body. It answers User.MyPanel with a panel for u1 and
 * momentService.MixedMomentFlow with two moments by u1, and any other body with null data. While
 * polling, the test looks for the moments fragment among the child fragments of the activity's
 * fragments and waits until its adapter holds two items. It then lays the list out at a fixed size
 * so rows are created, and searches their text.
 */
package com.solvotec.user.mine.moment

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.helper.RouterHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.user.mine.HomepageActivity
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

/** My homepage's moments tab: it asks the server for my moments and lists them. */
@RunWith(RobolectricTestRunner::class)
class HomepageMomentFragmentTest {

    private val server = MockWebServer()
    /**
     * Every request body seen. It is a copy-on-write list because the server thread writes it
     * while the test thread reads it.
     */
    private val asked = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        // Answered by interface: the app's own start may post its requests here as well.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.clone().readUtf8().also { asked += it }
                return encoded(when {
                    body.contains("User.MyPanel") -> """{"code":12000,"message":"ok","data":{"balance":{},"noble_info":{},"show_tab":3,
                        "user_info":{"user":{"identity":"u1","nick_name":"Ann","medals":[],"celeb_medals":[],"in_country":{"id":34}},"visit_new_user_head_url":[]}}}"""
                    // is_last is 1 here, and both moments belong to u1, the homepage owner.
                    body.contains("momentService.MixedMomentFlow") -> """{"code":12000,"message":"ok","data":{"is_last":1,"moment_list":[
                        {"id":11,"type":1,"text":"Morning run by the sea","user":{"identity":"u1","nick_name":"Ann","in_country":{"id":34}}},
                        {"id":12,"type":1,"text":"New recipe tonight","user":{"identity":"u1","nick_name":"Ann","in_country":{"id":34}}}]}}"""
                    else -> """{"code":12000,"message":"ok","data":null}"""
                })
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
    fun listsMyMoments() {
        UserInfoManager.putUserInfo(UserInfo().apply { identity = "u1"; nickName = "Ann" })
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterHelper.openOtherHomepage(host, "u1", "test")
        val activity = Robolectric.buildActivity(HomepageActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        var tab: HomepageMomentFragment? = null
        // Returns 0 until the tab, its list binding and its adapter all exist, so the loop can
        // call it before the fragment is attached.
        fun moments() = (tab?.listBinding?.nestedRecyclerView?.adapter as? BaseQuickAdapter<*, *>)?.data?.size ?: 0
        val end = System.currentTimeMillis() + 10_000
        while (moments() < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
            // The tab lives in the child fragment manager of one of the activity's fragments, so
            // the search goes one level down. It is repeated on each pass until the tab is found.
            tab = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<HomepageMomentFragment>().firstOrNull()
        }
        // The moment request must name u1, the homepage owner.
        assertTrue(asked.any { it.contains("momentService.MixedMomentFlow") && it.contains("u1") })
        assertEquals(2, moments())
        val list = tab!!.listBinding.nestedRecyclerView
        // A RecyclerView creates no row views without a measure and layout pass, so texts() would
        // find nothing. The 1080 by 4000 pixel bounds give the rows a fixed, tall area.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // startsWith still matches if the text view holds more than the moment text.
        assertTrue(texts(list).any { it.startsWith("Morning run by the sea") })
    }

    /**
     * Collects the text of every TextView under v, depth first in child order. Views that are
     * neither TextView nor ViewGroup add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
