/*
 * Walks the sign-up language page end to end. The page is opened through RouterHelper and its
 * binding is read by reflection. Nationality is picked in a real ChooseRegionActivity fed by the
 * mock server's region list, and both language pickers are answered with canned results. Submit
 * must send SetLearnLanguage, UpdateInfo and SetSkilledLanguage with the chosen ids, then open
 * SelectHobbiesActivity with login_type 1. Every request body lands in sent, so the checks can
 * match plain JSON fragments.
 */
package com.solvotec.login.register

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import app.helper.RouterHelper
import app.ui.binding4.ProfileLanguageBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvotec.commonbase.entity.LanguageInfo
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.login.hobbies.SelectHobbiesActivity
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

/** Sign-up, languages: nationality from the region list and two languages are sent, then the hobbies step opens. */
@RunWith(RobolectricTestRunner::class)
class SubmitLanguageInfoActivityTest {

    private val server = MockWebServer()
    private val sent = java.util.Collections.synchronizedList(mutableListOf<String>())

    @Before
    fun setUp() {
        // Two regions in one group. The test taps adapter position 1 and expects nationality 49,
        // which is Germany's id here.
        val regions = """{"list":[{"key":"F","title":"F","list":[{"id":33,"name":"France","flag":"https://example.invalid/fr.png"},""" +
            """{"id":49,"name":"Germany","flag":"https://example.invalid/de.png"}]}]}"""
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Backslashes are dropped before storing because nested JSON arrives escaped, and
                // the checks below look for unescaped fragments such as "id":2.
                val body = request.body.readUtf8().also { sent += it.replace("\\", "") }
                return encoded(when {
                    "ConfigService.Country\"" in body -> """{"code":12000,"message":"ok","data":$regions}"""
                    "UserService." in body -> """{"code":12000,"message":"ok","data":null}"""
                    else -> """{"code":10000,"message":"none","data":null}"""
                })
            }
        }
        server.start()
        System.setProperty("app.api.host", server.url("/").toString())
        // A stored access token gives the page a logged-in session; tearDown clears the user info
        // again.
        UserInfoManager.putAccessToken("tok-1")
    }

    @After
    fun tearDown() {
        UserInfoManager.clearUserInfo()
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    @Test
    fun languagesAreSentAndLeadToHobbies() {
        val app = RuntimeEnvironment.getApplication()
        // As the code page opens it for a profile without languages.
        RouterHelper.openSubmitLanguageInfo(app, 1)
        // Built from the Intent that RouterHelper just started, so the page gets exactly the
        // extras the router sets, including login_type 1.
        val page = Robolectric.buildActivity(SubmitLanguageInfoActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // binding is a lazy property, so its backing field binding$delegate holds a Lazy whose
        // value is the view binding.
        val b = (SubmitLanguageInfoActivity::class.java.getDeclaredField("binding\$delegate").apply { isAccessible = true }
            .get(page) as Lazy<*>).value as ProfileLanguageBinding

        // Nationality: the region list, second entry.
        b.tvFrom.performClick()
        // The nationality tap starts ChooseRegionActivity for a result. Its intent is reused both
        // to build that screen and to hand the result back.
        val pick = shadowOf(page).nextStartedActivityForResult
        val list = Robolectric.buildActivity(ChooseRegionActivity::class.java, pick.intent).setup().get()
        // The private adapter is read by reflection so the test can wait for the regions and fire
        // an item click without laying out the list.
        val adapter = ChooseRegionActivity::class.java.getDeclaredField("adapter").apply { isAccessible = true }.get(list) as BaseQuickAdapter<*, *>
        // The regions arrive with the server's reply, in real time after the request.
        idle { sent.any { "ConfigService.Country" in it } && adapter.data.size >= 2 }
        // Clicking position 1 must finish the region screen. Its result code and intent are then
        // delivered to the page as the answer to that same request.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, View(list), 1)
        assertTrue(list.isFinishing)
        shadowOf(page).receiveResult(pick.intent, shadowOf(list).resultCode, shadowOf(list).resultIntent)

        // The two language pickers answer as they do.
        fun answer(view: View, lang: LanguageInfo) {
            shadowOf(page).clearNextStartedActivities()
            Thread.sleep(600) // taps closer than 500 ms count once
            view.performClick()
            val asked = shadowOf(page).nextStartedActivityForResult
            // The fake picker answers RESULT_OK with the chosen language under
            // checked_language_info.
            shadowOf(page).receiveResult(asked.intent, Activity.RESULT_OK, Intent().putExtra("checked_language_info", lang))
        }
        answer(b.tvNativeLang, LanguageInfo().apply { id = 1; mainName = "English"; shortName = "en" })
        answer(b.tvLearnLang, LanguageInfo().apply { id = 2; mainName = "Français"; shortName = "fr" })
        // Once nationality and both languages are set, submit must be enabled.
        assertTrue(b.tvSubmit.isEnabled)

        shadowOf(app).clearNextStartedActivities()
        Thread.sleep(600)
        b.tvSubmit.performClick()
        idle { shadowOf(app).peekNextStartedActivity() != null }
        // Each check prints every stored body on failure. Id 2 is the learned language; id 1 is
        // the native one, which goes out as the skilled language.
        assertTrue(sent.toString(), sent.any { "SetLearnLanguage" in it && "\"id\":2" in it })
        assertTrue(sent.toString(), sent.any { "UpdateInfo" in it && "\"nationality\":49" in it })
        assertTrue(sent.toString(), sent.any { "SetSkilledLanguage" in it && "\"id\":1" in it })
        val next = shadowOf(app).nextStartedActivity
        assertEquals(SelectHobbiesActivity::class.java.name, next.component?.className)
        assertEquals(1, next.extras?.getInt("login_type"))
    }

    /**
     * Same polling as the other screen tests, with a 10 s cap; it always takes at least one looper
     * step and ends quietly on timeout.
     */
    private fun idle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        } while (!until() && System.currentTimeMillis() < end)
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
