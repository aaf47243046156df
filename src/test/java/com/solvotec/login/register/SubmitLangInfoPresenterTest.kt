/*
 * Calls SubmitLangInfoPresenter.submitLangInfo directly with a recording view, against a server
 * that refuses any body naming UpdateInfo with code 16001 and answers every other body with code
 * 12000. Each request body is stored in sent, and the view adds to calls only on success or
 * hideLoading. The test waits for hide and runs the looper two more seconds. It then checks that
 * success never came and that the refusal's message was toasted. It also checks that
 * SetLearnLanguage went out once and SetSkilledLanguage never did.
 */
package com.solvotec.login.register

import android.os.Looper
import android.widget.TextView
import com.solvotec.commonbase.entity.LanguageInfo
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Sign-up languages: a refused step stops the steps after it, and the page does not go on. */
@RunWith(RobolectricTestRunner::class)
class SubmitLangInfoPresenterTest {

    private val server = MockWebServer()
    /**
     * Synchronized because the dispatcher adds to it on the server's thread while the test reads
     * it on its own thread.
     */
    private val sent = java.util.Collections.synchronizedList(mutableListOf<String>())
    /**
     * Written only from view callbacks, which arrive while the test idles the main looper.
     */
    private val calls = mutableListOf<String>()

    private val view = object : SubmitLangContract.SubmitLangView {
        override fun onSubmitSuccess() { calls += "success" }
        override fun showLoadSirLoading() {}
        override fun showLoadSirError(errorMsg: String?) {}
        override fun showLoadSirSuccess() {}
        override fun showLoading(msg: String?) {}
        override fun hideLoading() { calls += "hide" }
    }

    @Before
    fun setUp() {
        // Answered by interface: the nationality step is refused, anything else accepted.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Reads from a clone of the body buffer, so the recorded request's own body is
                // left unread.
                val body = request.body.clone().readUtf8()
                sent += body
                return encoded(if ("UpdateInfo" in body) """{"code":16001,"message":"Region not allowed","data":null}"""
                    else """{"code":12000,"message":"ok","data":null}""")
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

    @Test
    fun aRefusedNationalityStopsBeforeTheNativeLanguage() {
        SubmitLangInfoPresenter().apply { attachView(view) }.submitLangInfo(
            1, 49, LanguageInfo().apply { id = 1; shortName = "en" }, LanguageInfo().apply { id = 2; shortName = "fr" })
        val end = System.currentTimeMillis() + 10_000
        while ("hide" !in calls && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); Thread.sleep(20)
        }
        // The extra two seconds give any callback posted after hide time to land, so the
        // exact-list check below would catch a late success.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertEquals(listOf("hide"), calls)
        assertEquals("Region not allowed", (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString())
        // One learn request and no skilled request: the learn step went out, the refused
        // UpdateInfo came next, and nothing was sent after it.
        assertEquals(1, sent.count { "SetLearnLanguage" in it })
        assertEquals(0, sent.count { "SetSkilledLanguage" in it })
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
