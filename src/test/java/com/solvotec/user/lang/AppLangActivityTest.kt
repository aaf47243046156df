/*
 * Switches the app from English to Japanese through the language screen and checks what follows.
 * setUp answers every request with the same encoded empty-list reply. It also records the local
 * header of each request whose body mentions Relationship. The test opens the screen through the
 * router and checks the marks and the confirm button as the selection changes. It then confirms
 * and polls the looper, first until an activity is started and then until a relation request
 * arrives.
 */
package com.solvotec.user.lang

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import app.helper.RouterHelper
import app.log.AppLangHelper
import com.solvotec.home.HomeActivity
import java.time.Duration
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's language: the one in use is checked; another is applied, the relation texts are fetched in it, and the app restarts at home, back to settings. */
@RunWith(RobolectricTestRunner::class)
class AppLangActivityTest {

    /**
     * Read when JUnit creates the test instance, before the test switches to English, so tearDown
     * can restore it.
     */
    private val before = AppLangHelper.getCurrentLang()
    private val server = MockWebServer()
    /**
     * Synchronized because the server thread adds entries while the test thread reads them. An
     * entry is null if a relation request came without a local header.
     */
    private val relationLangs = java.util.Collections.synchronizedList(mutableListOf<String?>())

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if ("Relationship" in request.body.readUtf8()) relationLangs += request.getHeader("local")
                return MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8").setBody(java.util.Base64.getEncoder().encodeToString(
                    java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write("""{"code":12000,"data":[]}""".toByteArray()) } }.toByteArray()))
            }
        }
        server.start()
        System.setProperty("app.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        AppLangHelper.applyLocalLang(before)
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    @Test
    fun anotherLanguageIsAppliedAndHomeReopens() {
        // Starting from English makes the English row the checked one, so picking Japanese is a
        // real change.
        AppLangHelper.applyLocalLang("en")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterHelper.openAppLanguage(host)
        val activity = Robolectric.buildActivity(AppLangActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val b = activity.binding
        val confirm = b.toolbar.getConfirmView()
        assertEquals(View.VISIBLE, b.imageView3.visibility) // English
        // Confirm stays disabled while the selection is the language already in use.
        assertFalse(confirm.isEnabled)

        // Picking another row moves the single check mark and enables confirm.
        b.divider5.performClick() // Japanese
        assertEquals(View.VISIBLE, b.imageView5.visibility)
        assertEquals(View.GONE, b.imageView3.visibility)
        assertTrue(confirm.isEnabled)

        confirm.performClick()
        var home: Intent? = null
        val end = System.currentTimeMillis() + 10_000
        // Steps the looper 100 ms at a time for up to 10 seconds until the language screen starts
        // an activity. The first activity started is taken as home.
        while (home == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            home = shadowOf(activity).nextStartedActivity
        }
        assertEquals("ja", AppLangHelper.getCurrentLang())
        assertEquals(HomeActivity::class.java.name, home?.component?.className)
        // The home intent carries the settings deep link so the app comes back on settings.
        assertEquals(AppLangActivity.SETTINGS_DEEP_LINK, home?.getStringExtra("schema_link"))
        // The relation texts are fetched again in the new language.
        val fetched = System.currentTimeMillis() + 10_000
        // This is a separate wait because the relation fetch may arrive after home has started.
        // The list must end with exactly one entry, ja.
        while (relationLangs.isEmpty() && System.currentTimeMillis() < fetched) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertEquals(listOf("ja"), relationLangs)
    }
}
