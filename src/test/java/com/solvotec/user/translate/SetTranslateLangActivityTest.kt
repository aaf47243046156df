/*
 * Follows the translation-language row from settings to the language page against a local server.
 * The server reports language 5 as the user's current one and lists two languages, English with id
 * 2 and Estonian with id 5. idleUntil pumps the main looper until a condition holds or 10 s pass.
 * The test checks that Estonian is marked, picks English, confirms, and expects exactly one save
 * request carrying id 2.
 */
package com.solvotec.user.translate

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import app.binding4.ListPageBinding
import app.helper.RouterHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvotec.commonbase.entity.LanguageInfo
import com.solvotec.user.setting.SettingActivity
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

/** The translation language: settings opens it on the user's current one, and another choice is saved. */
@RunWith(RobolectricTestRunner::class)
class SetTranslateLangActivityTest {

    private val server = MockWebServer()
    private val saves = mutableListOf<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8()
                // Save calls are matched by the bare service name and recorded; lookups are
                // answered by the branches below, and anything else gets null data.
                if ("SetTranslateLanguage" in body) saves += body
                return encoded(when {
                    "GetTranslateLanguage" in body -> """{"code":12000,"message":"ok","data":{"languageId":5}}"""
                    "ConfigService.Language" in body -> """{"code":12000,"message":"ok","data":{"list":[
                        {"key":"E","title":"E","list":[{"id":2,"main_name":"English"},{"id":5,"main_name":"Estonian"}]}]}}"""
                    else -> """{"code":12000,"message":"ok","data":null}"""
                })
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

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // Runs posted callbacks and moves the looper clock, then sleeps so the network thread
            // can deliver replies in real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test
    fun currentLanguageIsMarkedAndAnotherSaved() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterHelper.openSetting(host)
        val setting = Robolectric.buildActivity(SettingActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        setting.findViewById<View>(com.solvotec.user.R.id.itv_translate_setting)!!.performClick()
        var next: Intent? = null
        // The intent is captured inside the condition because nextStartedActivity removes it when
        // read.
        idleUntil { shadowOf(setting).nextStartedActivity?.also { next = it } != null }
        assertEquals(SetTranslateLangActivity::class.java.name, next?.component?.className)

        val activity = Robolectric.buildActivity(SetTranslateLangActivity::class.java, next).setup().get()
        // The private adapter field is read by reflection; its data size reaching 2 means the
        // language list has arrived.
        val list = SetTranslateLangActivity::class.java.getDeclaredField("adapter").apply { isAccessible = true }.get(activity) as BaseQuickAdapter<*, *>
        idleUntil { list.data.size == 2 }
        // Only the entry whose id matches the reported languageId 5, the second one, is selected.
        assertEquals(listOf(false, true), list.data.map { (it as LanguageInfo).selected })

        // Clicking position 0 picks English (id 2), then the toolbar's confirm view sends the
        // save.
        list.getOnItemClickListener()!!.onItemClick(list, activity.window.decorView, 0)
        ((SetTranslateLangActivity::class.java.getDeclaredField("binding\$delegate").apply { isAccessible = true }
            .get(activity) as Lazy<*>).value as ListPageBinding).toolbar.getConfirmView().performClick()
        idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        // The body carries its parameters as escaped JSON inside a string, so the match is against
        // lang_id followed by a backslash, a quote, a colon and 2.
        assertTrue(saves.single().contains("lang_id\\\":2"))
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
