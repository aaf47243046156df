/*
 * Tests HiddenOnlineSettingPresenter against a fake view that records its calls as strings in
 * events. Each run sets which interface name to answer with which reply, builds a fresh presenter,
 * attaches the view and runs one action. It then steps the main looper until the first event
 * appears or 10 s pass. Requests that do not match the current interface get success with null
 * data, so other calls get a harmless reply. The test checks that hidden is shown only with VIP,
 * and that a refused SetHide opens the VIP page.
 */
package com.solvotec.user.setting.online

import android.os.Looper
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

/** Hiding one's online state is a VIP right: it shows on only with VIP, and a refusal leads to the VIP page. */
@RunWith(RobolectricTestRunner::class)
class HiddenOnlineSettingPresenterTest {

    private val server = MockWebServer()
    /**
     * Written from the presenter's callbacks and read by the test thread; copy-on-write so neither
     * side sees a half-changed list.
     */
    private val events = java.util.concurrent.CopyOnWriteArrayList<String>()
    /**
     * Volatile because the test thread writes it and the server's dispatcher thread reads it; an
     * empty api name matches nothing.
     */
    @Volatile private var answer: Pair<String, String> = "" to ""

    private val view = object : HiddenOnlineSettingContract.View2 {
        override fun openPage() { events += "vip page" }
        override fun setHiddenState(hidden: Boolean) { events += "hidden=$hidden" }
        override fun showLoadSirLoading() {}
        override fun showLoadSirError(errorMsg: String?) { events += "error" }
        override fun showLoadSirSuccess() {}
        override fun showLoading(msg: String?) {}
        override fun hideLoading() {}
    }

    @Before
    fun setUp() {
        // Answered by interface: the app's own start may post its requests here as well.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val (api, reply) = answer
                // clone() reads a copy of the body, leaving the recorded buffer itself unread.
                return encoded(if (api.isNotEmpty() && request.body.clone().readUtf8().contains(api)) reply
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

    private fun run(api: String, reply: String, action: HiddenOnlineSettingPresenter.() -> Unit): List<String> {
        events.clear()
        answer = api to reply
        HiddenOnlineSettingPresenter().apply { attachView(view) }.action()
        val end = System.currentTimeMillis() + 10_000
        // Stops at the first event, so the returned list holds what was recorded by then, and
        // later events of the same run are not waited for.
        while (events.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return events.toList()
    }

    @Test
    fun hiddenOnlyWithVip() {
        // hide 1 counts only with VIP: is_vip 0 gives hidden=false, and is_vip 1 gives
        // hidden=true.
        assertEquals(listOf("hidden=false"), run("v4.User.GetInfo", """{"code":12000,"message":"ok","data":{"user":{"identity":"u1","hide":1,"is_vip":0}}}""") { loadData() })
        assertEquals(listOf("hidden=true"), run("v4.User.GetInfo", """{"code":12000,"message":"ok","data":{"user":{"identity":"u1","hide":1,"is_vip":1}}}""") { loadData() })

        // Code 16000 on SetHide leads to the VIP page with no switch change; code 12000 sets
        // hidden=true.
        assertEquals(listOf("vip page"), run("SetHide", """{"code":16000,"message":"VIP only","data":null}""") { refreshHideSwitch(true) })
        assertEquals(listOf("hidden=true"), run("SetHide", """{"code":12000,"message":"ok","data":null}""") { refreshHideSwitch(true) })
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
