/*
 * Walks the relationship invite chooser: switch to the Fans tab, wait for its list, and invite the
 * only fan. A MockWebServer records every request body and answers three interfaces by name, the
 * fans list, the stranger lookup and the invite check; every other request gets a 404. The test
 * lays out the list by hand so it can read and tap the row. It then checks that the invite check
 * was sent for that fan and that the next screen is the fan's homepage.
 */
package com.solvotec.relation.invite

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.helper.RouterHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.relation.invite.fans.RelationInviteFansFragment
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

/** Choosing whom to invite into a relationship: the Fans tab lists my fans, and inviting one the server allows leads to their homepage. */
@RunWith(RobolectricTestRunner::class)
class RelationInviteChooseActivityTest {

    private val server = MockWebServer()
    /**
     * Copy-on-write, so the server thread can add bodies while the test thread reads them.
     */
    private val asked = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8().also { asked += it }
                return when {
                    // One fan, u7 named Cai, so the list should hold exactly one row.
                    body.contains("UserService.FansInfo") -> encoded("""{"code":12000,"message":"ok","data":{"users":[{"identity":"u7","nick_name":"Cai","head_url":"https://example.invalid/u7.jpg","in_country":{"id":34}}]}}""")
                    body.contains("GroupService.GetStranger") -> encoded("""{"code":12000,"message":"ok","data":{"strangers":{"u7":0}}}""")
                    // The invite check allows the invite, which is what lets the tap go on to the
                    // homepage.
                    body.contains("Relationship.CheckInvite") -> encoded("""{"code":12000,"message":"ok","data":{"enable":true,"reason":""}}""")
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        server.start()
        // Cleared again in tearDown, so the next test does not inherit this server's address.
        System.setProperty("app.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        UserInfoManager.clearUserInfo()
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    /**
     * Polls for up to 10 seconds of wall time, moving the looper 50 ms each round. On timeout it
     * returns quietly and the following assertions fail.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    @Test
    fun invitesAFan() {
        // The signed-in inviter is u1, a different identity from the fan u7.
        UserInfoManager.putUserInfo(UserInfo().apply { identity = "u1"; nickName = "Ann" })
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterHelper.openInvite(host)
        // The chooser is built from the intent the router started from host.
        val activity = Robolectric.buildActivity(RelationInviteChooseActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The binding is read through its lazy delegate field by reflection. Reading value creates
        // the binding if the activity had not yet done so.
        val b = (RelationInviteChooseActivity::class.java.getDeclaredField("binding\$delegate")
            .apply { isAccessible = true }.get(activity) as Lazy<*>).value as app.ui.binding6.ActivityRelationInviteChooseBinding
        b.tvFans.performClick()
        // The tab switch settles only once the looper runs. After that the pager's current item is
        // 1, the Fans page.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, b.viewPager.currentItem)
        // single() fails if the fans fragment is missing or was added twice.
        val fans = activity.supportFragmentManager.fragments.filterIsInstance<RelationInviteFansFragment>().single()
        val list = fans.binding.recyclerView
        // Waits until the fans reply has reached the adapter as one item.
        idleUntil { (list.adapter as BaseQuickAdapter<*, *>).data.size == 1 }
        // The list is measured and laid out by hand at 1080 by 1920, so getChildAt(0) returns a
        // bound row to read and tap.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.getChildAt(0)
        assertEquals("Cai", row.findViewById<TextView>(com.solvotec.relation.R.id.text_title)!!.text.toString())

        // Tapping the row's button sends Relationship.CheckInvite. With the enabled reply, the app
        // then starts the fan's homepage.
        row.findViewById<View>(com.solvotec.relation.R.id.button)!!.performClick()
        // peek leaves the intent in place; nextStartedActivity below then takes it.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertTrue(asked.any { it.contains("Relationship.CheckInvite") && it.contains("u7") })
        val next = shadowOf(activity).nextStartedActivity
        assertEquals("com.solvotec.user.homepage.OtherHomepageActivityV2", next?.component?.className)
        // The homepage is opened for the fan's identity, u7.
        assertEquals("u7", next?.getStringExtra("identity"))
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
