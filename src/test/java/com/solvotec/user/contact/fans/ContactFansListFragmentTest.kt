/*
 * Opens the choose-contact screen for a result, with a stored user and token, against a
 * MockWebServer. The server answers the FansInfo request with fans a1 and b2 and counts those
 * requests. Both tests tap the first tab, wait for a resumed fans fragment, and read its private
 * adapter. One taps the second fan and checks that the screen finishes with RESULT_OK and id b2.
 * The other pulls the list down with touch events and checks that the refresh ends after a second
 * fans request.
 */
package com.solvotec.user.contact.fans

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import app.helper.RouterHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.user.contact.CommonChooseContactActivity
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

/** Choosing a contact among one's fans: the fans tab lists the server's fans and a tapped fan is handed back. */
@RunWith(RobolectricTestRunner::class)
class ContactFansListFragmentTest {

    private val server = MockWebServer()
    @Volatile private var fansRequests = 0

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            // The match is counted through also() and then chooses the reply, so every FansInfo
            // body both raises the count and gets the two fans.
            override fun dispatch(request: RecordedRequest): MockResponse = encoded(
                if (("FansInfo" in request.body.readUtf8()).also { if (it) fansRequests++ }) """{"code":12000,"message":"ok","data":{"users":[
                    {"identity":"a1","nick_name":"Ann"},{"identity":"b2","nick_name":"Bo"}]}}"""
                else """{"code":12000,"message":"ok","data":null}""")
        }
        server.start()
        System.setProperty("app.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        // Clears the user and token the tests stored before the server setting is removed.
        UserInfoManager.clearUserInfo()
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test
    fun tappedFanIsHandedBack() {
        // The user and token must be in place before the screen starts; tearDown clears them.
        UserInfoManager.putUserInfo(UserInfo().apply { identity = "u1" })
        UserInfoManager.putAccessToken("token")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterHelper.openCommonChooseContact(host)
        val activity = Robolectric.buildActivity(CommonChooseContactActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent)
            .setup().visible().get()
        val b = (CommonChooseContactActivity::class.java.getDeclaredField("binding\$delegate").apply { isAccessible = true }
            .get(activity) as Lazy<*>).value as app.binding4.ToolbarPagerBinding
        b.firstText.performClick() // the fans tab
        // Only a resumed fans fragment is taken, since other fragments of that class may also sit
        // in the fragment manager.
        idleUntil { activity.supportFragmentManager.fragments.any { it is ContactFansListFragment && it.isResumed } }
        val fans = activity.supportFragmentManager.fragments.filterIsInstance<ContactFansListFragment>().first { it.isResumed }
        val list = ContactFansListFragment::class.java.getDeclaredField("adapter").apply { isAccessible = true }.get(fans) as BaseQuickAdapter<*, *>
        idleUntil { list.data.size == 2 }

        // Position 1 is the second fan, b2. The view passed is new, so only the position picks the
        // fan.
        list.getOnItemClickListener()!!.onItemClick(list, View(activity), 1)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The chosen fan's identity comes back under the id extra.
        assertEquals("b2", shadowOf(activity).resultIntent.getStringExtra("id"))
    }

    @Test
    fun pulledFansListStopsRefreshing() {
        UserInfoManager.putUserInfo(UserInfo().apply { identity = "u1" })
        UserInfoManager.putAccessToken("token")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterHelper.openCommonChooseContact(host)
        val activity = Robolectric.buildActivity(CommonChooseContactActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent)
            .setup().visible().get()
        val b = (CommonChooseContactActivity::class.java.getDeclaredField("binding\$delegate").apply { isAccessible = true }
            .get(activity) as Lazy<*>).value as app.binding4.ToolbarPagerBinding
        b.firstText.performClick() // the fans tab
        idleUntil { activity.supportFragmentManager.fragments.any { it is ContactFansListFragment && it.isResumed } }
        val fans = activity.supportFragmentManager.fragments.filterIsInstance<ContactFansListFragment>().first { it.isResumed }
        val refresh = ((ContactFansListFragment::class.java.getDeclaredField("binding\$delegate").apply { isAccessible = true }
            .get(fans) as Lazy<*>).value as app.binding4.RefreshListBinding2).refreshLayout
        val list = ContactFansListFragment::class.java.getDeclaredField("adapter").apply { isAccessible = true }.get(fans) as BaseQuickAdapter<*, *>
        // Both rows must be in, and the refresh layout shown, so that it has a width for the touch
        // x below.
        idleUntil { list.data.size == 2 && refresh.isShown }

        // A finger pulls the shown list down from near its top; the spinner stops once the fans are back.
        val t = android.os.SystemClock.uptimeMillis()
        // Moves are in pixels scaled by density, so the pull covers the same distance in dp on any
        // screen.
        val d = activity.resources.displayMetrics.density
        // Down at y 5, moves to 5 + 20d and 5 + 300d, then up at the last point; at density 1 that
        // is 5, 25, 305 and 305 pixels. Each event comes from obtain and is recycled after
        // dispatch, all at x = half the layout's width.
        listOf(MotionEvent.ACTION_DOWN to 5f, MotionEvent.ACTION_MOVE to 5 + 20 * d, MotionEvent.ACTION_MOVE to 5 + 300 * d, MotionEvent.ACTION_UP to 5 + 300 * d)
            .forEach { (action, y) -> MotionEvent.obtain(t, t, action, refresh.width / 2f, y, 0).also { refresh.dispatchTouchEvent(it) }.recycle() }
        // Releasing past the pull distance turns refreshing on at once, before any server reply.
        assertTrue(refresh.isRefreshing)
        // The spinner's move ends in a drawn frame, which calls its onAnimationEnd; Robolectric's view animations only
        // clear it, so the test ends it as the frame would.
        refresh.getChildAt(1).let { spinner -> spinner.javaClass.getMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner) }
        // Waits for the second fans reply to end the refresh.
        idleUntil { !refresh.isRefreshing }
        assertTrue(!refresh.isRefreshing)
        // One request comes from the first load and one from the pull.
        assertEquals(2, fansRequests)
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
