/*
 * Opens the screen for changing a learnt language with interest language 5 and native language 2.
 * A MockWebServer lists English (2) and Estonian (5) in one group. After polling until both are in
 * the adapter, the test checks that only the current learnt language is marked. It then checks
 * that tapping the native language starts nothing and keeps the screen open, and that tapping
 * another language starts the level screen for a result. Feeding that request a level-3 result
 * must finish the screen with Estonian and practised 3.
 */
package com.solvotec.language.interest

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.helper.RouterHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvotec.commonbase.entity.LanguageInfo
import com.solvotec.language.LanguageLevelActivity
import java.time.Duration
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Changing a language being learnt: the native one is refused; another leads to the level screen and comes back with that level. */
@RunWith(RobolectricTestRunner::class)
class ModifyInterestLangActivityTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            // Only the call whose body names ConfigService.Language gets the list; all others get
            // an empty ok reply.
            override fun dispatch(request: RecordedRequest): MockResponse = encoded(
                if ("ConfigService.Language" in request.body.readUtf8()) """{"code":12000,"message":"ok","data":{"list":[
                    {"key":"E","title":"E","list":[{"id":2,"main_name":"English"},{"id":5,"main_name":"Estonian"}]}]}}"""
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
    fun chosenLanguageComesBackWithItsLevel() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // 5 is Estonian's id and 2 English's in the reply above; supportEmpty is passed as false.
        RouterHelper.openModifyInterestLang(host, 3, interestLang = 5, nativeLang = 2, supportEmpty = false)
        val activity = Robolectric.buildActivity(ModifyInterestLangActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // Here the adapter is a plain private field named adapter, not a lazy delegate as on the
        // filter screen.
        val list = ModifyInterestLangActivity::class.java.getDeclaredField("adapter").apply { isAccessible = true }.get(activity) as BaseQuickAdapter<*, *>
        val end = System.currentTimeMillis() + 10_000
        // Two entries, both from group E, with no header rows. The wait lasts up to 10 s, with 100
        // ms of looper time per pass.
        while (list.data.size < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // Estonian, id 5 as passed for interestLang, is the one marked.
        assertEquals(listOf(false, true), list.data.map { (it as LanguageInfo).selected })

        list.getOnItemClickListener()!!.onItemClick(list, activity.window.decorView, 0) // English, the native language
        // nextStartedActivity is null only when the tap started nothing.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)

        // Position 1 is Estonian: the tap starts the level screen for a result instead of
        // finishing.
        list.getOnItemClickListener()!!.onItemClick(list, activity.window.decorView, 1)
        val level = shadowOf(activity).nextStartedActivityForResult
        assertEquals(LanguageLevelActivity::class.java.name, level.intent.component?.className)
        // receiveResult delivers the reply for this request to the screen, here with level 3 under
        // language_level, the key the level screen uses.
        shadowOf(activity).receiveResult(level.intent, Activity.RESULT_OK, Intent().putExtra("language_level", 3))

        assertTrue(activity.isFinishing)
        val chosen = shadowOf(activity).resultIntent.getParcelableExtra<LanguageInfo>("checked_language_info")!!
        assertEquals(5, chosen.id)
        // The practised value is the level from the result fed in above.
        assertEquals(3, chosen.practised)
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
