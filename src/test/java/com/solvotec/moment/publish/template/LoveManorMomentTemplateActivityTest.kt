/*
 * Checks that LoveManorMomentTemplateActivity, opened through RouterHelper.openLoveManorTemplate
 * with 5, 1 and two templates, requests Relationship.Info for 5. It must put both templates in
 * vpTemplate, show the one at position 1, and show that template's description in subtitle. A
 * MockWebServer answers only Relationship.Info bodies and keeps every body in asked. Its URL is
 * passed through app.api.host, which tearDown clears with the user. The test reads the lazy
 * binding by reflection, waits until the pager has two items or 10 s pass, then idles the looper
 * once more before asserting.
 */
package com.solvotec.moment.publish.template

import android.app.Activity
import android.os.Looper
import app.helper.RouterHelper
import com.solvotec.commonbase.dao.resp.LoveManorMomentTemplateInfo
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

/** Love manor moment templates (from publishing a moment): the couple's relation is loaded and the chosen template is shown with its description. */
@RunWith(RobolectricTestRunner::class)
class LoveManorMomentTemplateActivityTest {

    private val server = MockWebServer()
    /**
     * Filled on the server's thread and read by the test thread, hence a copy-on-write list.
     */
    private val asked = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8().also { asked += it }
                // The reply's relationship id is 5, matching the id the test opens the screen
                // with.
                return if (body.contains("Relationship.Info")) encoded("""{"code":12000,"message":"ok","data":{"relationship":{"id":5,"relationship_id":2,
                    "title_id":1,"related_title_id":1,"user":{"identity":"u1","nickname":"Ann","head_url":""},"related_user":{"identity":"u7","nickname":"Cai","head_url":""},
                    "build_time":1700000000,"ranking":3,"gift":{"id":1,"name":"Rose","pic":""},"gift_count":9,"status":1,"styles":[],"able_open_manor":true}}}""")
                else MockResponse().setResponseCode(404)
            }
        }
        server.start()
        // Set after start(), when the server's URL and port are known.
        System.setProperty("app.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        UserInfoManager.clearUserInfo()
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    /**
     * Only the id and the description vary. The title becomes "Day <id>", so template(2, ...) gets
     * the title "Day 2"; the other arguments are fixed.
     */
    private fun template(id: Int, desc: String) =
        LoveManorMomentTemplateInfo(id, 1, "Day $id", desc, "", true, "#333333", "#111111", "#cccccc", null, null, true)

    @Test
    fun showsTheChosenTemplate() {
        UserInfoManager.putUserInfo(UserInfo().apply { identity = "u1"; nickName = "Ann" })
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Opens the screen with 5 and 1. The assertions tie 5 to the request body and 1 to the
        // pager's current item.
        RouterHelper.openLoveManorTemplate(host, 5, 1, arrayListOf(template(1, "Our first date"), template(2, "Our first trip")))
        val activity = Robolectric.buildActivity(LoveManorMomentTemplateActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val b = (LoveManorMomentTemplateActivity::class.java.getDeclaredField("binding\$delegate")
            .apply { isAccessible = true }.get(activity) as Lazy<*>).value as ui.binding.ViewPagerTextsBinding
        val end = System.currentTimeMillis() + 10_000
        // A pager with no adapter yet counts as 0 items; the loop waits for both templates.
        while ((b.vpTemplate.adapter?.itemCount ?: 0) < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        // One more idle, so that work posted after the adapter filled, such as the page change and
        // the subtitle update, has run.
        shadowOf(Looper.getMainLooper()).idle()
        // The same body must name the call and contain "5".
        assertTrue(asked.any { it.contains("Relationship.Info") && it.contains("5") })
        // currentItem counts from 0, so 1 is the second template.
        assertEquals(1, b.vpTemplate.currentItem)
        // The subtitle shows the chosen template's description, not its title "Day 2".
        assertEquals("Our first trip", b.subtitle.text.toString())
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
