/*
 * Opens the native-language screen with native language 2 and learnt language 9. A MockWebServer
 * answers the ConfigService.Language call with two groups holding English (2), Estonian (5) and
 * Japanese (9). The test polls until the adapter holds all three and checks that only the row
 * matching the native language is selected. It then drives the adapter's item-click listener
 * directly: tapping the learnt language must leave the screen open, while tapping Estonian must
 * finish it with Estonian in the result.
 */
package com.solvotec.language

import android.app.Activity
import android.os.Looper
import app.helper.RouterHelper
import com.solvotec.commonbase.entity.LanguageInfo
import java.time.Duration
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Choosing the native language: the server's languages are listed with the current one marked; a learnt language is refused. */
@RunWith(RobolectricTestRunner::class)
class NativeLanguageActivityTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            // Every other request gets an empty ok reply, so only the language list carries data.
            override fun dispatch(request: RecordedRequest): MockResponse = encoded(
                if ("ConfigService.Language" in request.body.readUtf8()) """{"code":12000,"message":"ok","data":{"list":[
                    {"key":"E","title":"E","list":[{"id":2,"main_name":"English"},{"id":5,"main_name":"Estonian"}]},
                    {"key":"J","title":"J","list":[{"id":9,"main_name":"Japanese"}]}]}}"""
                else """{"code":12000,"message":"ok","data":null}""")
        }
        server.start()
        // Cleared in tearDown so a later test does not reach this stopped server.
        System.setProperty("app.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    @Test
    fun currentIsMarkedAndALearntOneRefused() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // 2 is English's id and 9 Japanese's in the reply above.
        RouterHelper.openNativeLang(host, 7, nativeLang = 2, interestLang = 9)
        val activity = Robolectric.buildActivity(NativeLanguageActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val list = activity.languageAdapter
        val end = System.currentTimeMillis() + 10_000
        // Waits for three entries, the languages of both groups flattened; the cast below shows
        // the adapter holds no header rows. The wait lasts at most 10 s, with 100 ms of looper
        // time per pass.
        while (list.data.size < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        val languages = list.data.map { it as LanguageInfo }
        // Only English, id 2 as passed for nativeLang, is marked.
        assertEquals(listOf(true, false, false), languages.map { it.selected })

        list.getOnItemClickListener()!!.onItemClick(list, activity.window.decorView, 2) // Japanese, being learnt
        assertFalse(activity.isFinishing)
        // Position 1 is Estonian, id 5, which is neither native nor learnt, so the screen finishes
        // with it.
        list.getOnItemClickListener()!!.onItemClick(list, activity.window.decorView, 1)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(5, shadowOf(activity).resultIntent.getParcelableExtra<LanguageInfo>("checked_language_info")!!.id)
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
