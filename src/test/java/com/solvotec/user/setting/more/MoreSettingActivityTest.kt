/*
 * Checks that the more-settings row in settings turns visible once the server lists pages, then
 * that MoreSettingActivity lists them and opens the chosen URL in CommonWebActivity. The
 * dispatcher answers every request with success: a body containing "ConfigService.MoreUrl" gets
 * two named pages, and any other gets null data. The server's address reaches the app through
 * "app.api.host". The test steps the main looper until the row shows, follows each captured intent
 * into the next activity and reads the list adapter by reflection.
 */
package com.solvotec.user.setting.more

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import app.helper.RouterHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvotec.commonbase.dao.resp.MoreSettingConfigInfo
import com.solvotec.user.setting.SettingActivity
import com.solvotec.web.CommonWebActivity
import java.time.Duration
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** More settings: the row shows only when the server offers pages; they are listed and each opens its web page. */
@RunWith(RobolectricTestRunner::class)
class MoreSettingActivityTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            // Every reply is encoded and none is a 404, so other calls the screens make get a
            // success with null data.
            override fun dispatch(request: RecordedRequest): MockResponse = encoded(
                if ("ConfigService.MoreUrl" in request.body.readUtf8()) """{"code":12000,"message":"ok","data":{"more_url":[
                    {"name":"Privacy","url":"https://example.invalid/privacy"},{"name":"Terms","url":"https://example.invalid/terms"}]}}"""
                else """{"code":12000,"message":"ok","data":null}""")
        }
        server.start()
        System.setProperty("app.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    @Test
    fun offeredPagesAreListedAndOpen() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterHelper.openSetting(host)
        val setting = Robolectric.buildActivity(SettingActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val row = setting.findViewById<View>(com.solvotec.user.R.id.itv_more_setting)!!
        val end = System.currentTimeMillis() + 10_000
        // Waits up to 10 s for the row to turn visible, stepping the looper 100 ms at a time; a
        // timeout shows up as a missing intent below.
        while (row.visibility != View.VISIBLE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        row.performClick()
        val next: Intent = shadowOf(setting).nextStartedActivity
        assertEquals(MoreSettingActivity::class.java.name, next.component?.className)

        val activity = Robolectric.buildActivity(MoreSettingActivity::class.java, next).setup().get()
        // The private field adapter is read by reflection; its items are MoreSettingConfigInfo
        // entries in reply order.
        val list = MoreSettingActivity::class.java.getDeclaredField("adapter").apply { isAccessible = true }.get(activity) as BaseQuickAdapter<*, *>
        assertEquals(listOf("Privacy", "Terms"), list.data.map { (it as MoreSettingConfigInfo).name })
        // Position 1 is "Terms"; the row view is only passed as the clicked-view argument.
        list.getOnItemClickListener()!!.onItemClick(list, row, 1)
        val web = shadowOf(activity).nextStartedActivity
        assertEquals(CommonWebActivity::class.java.name, web.component?.className)
        // The chosen page's URL travels in the web_url extra.
        assertEquals("https://example.invalid/terms", web.getStringExtra("web_url"))
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
