/*
 * Drives the mainland login presenter through the same WeChat login twice against a local mock
 * server and records what the presenter tells its view. The dispatcher answers every request. It
 * counts only the requests whose body names the login method, and gives those a reply whose data
 * carries a reason text. The fake view turns the callbacks that matter into strings in calls.
 * loginByWeChat clears calls, starts a login and pumps the main looper until a callback lands, so
 * each assertion sees only one attempt.
 */
package com.solvotec.mainland.login

import android.os.Looper
import com.solvotec.commonbase.utils.UserInfoManager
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

/** A WeChat login refused as a blocked account: the reason shows, nothing is kept, and the user may try again. */
@RunWith(RobolectricTestRunner::class)
class MainlandLoginPresenterTest {

    private val server = MockWebServer()
    /**
     * Synchronized because the dispatcher adds to it on the server's thread while the test reads
     * its size on the test thread.
     */
    private val logins = java.util.Collections.synchronizedList(mutableListOf<String>())
    /**
     * Only the view callbacks below append here. An empty list means no callback has arrived yet,
     * which is the condition loginByWeChat polls on.
     */
    private val calls = mutableListOf<String>()

    private val view = object : LoginContract.LoginView {
        override fun showProgress(show: Boolean) {}
        override fun showPhoneError(regionCode: String, phoneNumber: String, msg: String) {}
        override fun showError(errorMsg: String?) { calls += "error:$errorMsg" }
        override fun showRegionInfo(code: String, icon: String, isInit: Boolean) {}
        override fun showToast3(msg: String) { calls += "reason:$msg" }
        // An entry from either of these two would break the exact-list assertions, so the test
        // proves a refused login reaches neither a login result nor a mode change.
        override fun showLoginResult(params: Map<String, Any>, loginType: Int) { calls += "deleting" }
        override fun showLoginMode(loginType: Int) { calls += "done" }
        override fun showLoadSirLoading() {}
        override fun showLoadSirError(errorMsg: String?) {}
        override fun showLoadSirSuccess() {}
        override fun showLoading(msg: String?) {}
        override fun hideLoading() {}
    }

    @Before
    fun setUp() {
        // Answered by interface: the app's own start may post its requests here as well.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Reading a clone leaves the recorded request's own body buffer unread.
                val body = request.body.clone().readUtf8()
                // Requests that are not the login, such as ones from app start, get null data and
                // are not counted, so logins.size counts login attempts only.
                if ("v3.UserService.Login" !in body) return encoded("""{"code":12000,"message":"ok","data":null}""")
                logins += body
                return encoded("""{"code":12000,"message":"ok","data":{"status":2,"data":"Banned until 2030-01-01"}}""")
            }
        }
        server.start()
        // The app finds its API host through this system property, so it must be set before the
        // presenter makes any request.
        System.setProperty("app.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    private fun loginByWeChat(presenter: MainlandLoginPresenter) {
        calls.clear()
        // This call returns before the reply arrives. The loop then idles the main looper in 200
        // ms steps so posted callbacks run, and stops at the first recorded callback or after 10
        // s.
        presenter.onLoginSuccess("", "wx-code", 2)
        val end = System.currentTimeMillis() + 10_000
        while (calls.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); Thread.sleep(20)
        }
    }

    @Test
    fun aBlockedAccountShowsTheReasonAndMayTryAgain() {
        val presenter = MainlandLoginPresenter().apply { attachView(view) }
        loginByWeChat(presenter)
        // The list holds exactly one entry, the reason, with no error, result or mode callback.
        // The empty access token shows that nothing from the refused login was stored.
        assertEquals(listOf("reason:Banned until 2030-01-01"), calls)
        assertEquals("", UserInfoManager.getAccessToken())

        // A second attempt on the same presenter must reach the server again (logins grows to 2)
        // and show the same single reason, so the refusal left nothing that blocks a retry.
        loginByWeChat(presenter)
        assertEquals(2, logins.size)
        assertEquals(listOf("reason:Banned until 2030-01-01"), calls)
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
