/*
 * Tests InputCodePresenter against a MockWebServer. Each test sets the reply the login request
 * will get, calls verifyCode with a fixed number, area code and code, and records in calls what
 * the presenter tells a fake view. The fake view turns each callback into a string such as
 * "success:..." or "limited:...", and keeps the continueWithParams map in continued. login waits
 * until a callback other than hideLoading has fired; the test then checks those strings and what
 * UserInfoManager and SpHelper stored.
 */
package com.solvotec.login.login.code

import android.os.Looper
import app.helper.SpHelper
import com.solvotec.commonbase.utils.UserInfoManager
import java.time.Duration
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The phone-code login: what each login status leads to, and what is stored after a normal login. */
@RunWith(RobolectricTestRunner::class)
class InputCodePresenterTest {

    private val server = MockWebServer()
    private val calls = mutableListOf<String>()
    private var continued: HashMap<String, Any>? = null
    /**
     * This is the body returned to the next login request; login sets it before calling
     * verifyCode.
     */
    private var loginReply = ""
    /**
     * It keeps the body of the last login request, so the test can check what was sent.
     */
    private var loginSent = ""

    /**
     * Only the callbacks the tests look at are recorded; the loading hooks do nothing.
     */
    private val view = object : InputCodeContract.View2 {
        override fun showError(message: String) { calls += "error:$message" }
        override fun onLoginSuccess(sig: String) { calls += "success:$sig" }
        override fun showAccountLimitedDialog(errorMsg: String?) { calls += "limited:$errorMsg" }
        override fun showRichMessageDialog(message: String) { calls += "rich:$message" }
        override fun continueWithParams(params: HashMap<String, Any>) { continued = params; calls += "continue" }
        override fun checkUserInfoCompletion() { calls += "completion" }
        override fun showLoadSirLoading() {}
        override fun showLoadSirError(errorMsg: String?) {}
        override fun showLoadSirSuccess() {}
        override fun showLoading(msg: String?) {}
        // hideLoading is recorded, but login does not count it as a result when deciding to stop
        // waiting.
        override fun hideLoading() { calls += "hide" }
    }

    @Before
    fun setUp() {
        // Answered by interface: the app's own start may post its requests here as well.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // clone() reads a copy, which leaves the recorded request's own body unread.
                val body = request.body.clone().readUtf8()
                // Any request other than the login gets a success reply with null data.
                if (!body.contains("v3.UserService.Login")) return encoded("""{"code":12000,"message":"ok","data":null}""")
                loginSent = body
                return encoded(loginReply)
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

    /**
     * Clearing calls first means the wait below sees only this login's callbacks.
     */
    private fun login(reply: String): InputCodePresenter {
        calls.clear()
        loginReply = reply
        val presenter = InputCodePresenter().apply { attachView(view) }
        // The arguments are number 5551234, area code 86 and code 1234.
        // normalLoginStoresTokenUserAndPhone checks these same values in storage and in the sent
        // body.
        presenter.verifyCode("5551234", "86", "1234", null)
        // The wait lasts up to 15 s of wall time and advances the main looper 500 ms per pass. It
        // ends once calls holds anything but "hide": for example, ["hide", "completion"] ends it.
        // A timeout does not fail the test; the assertions do.
        val end = System.currentTimeMillis() + 15_000
        while (calls.none { it != "hide" } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(20)
        }
        return presenter
    }

    @Test
    fun normalLoginStoresTokenUserAndPhone() {
        login("""{"code":12000,"message":"ok","data":{"status":0,"data":"tok-1","user":{"identity":"u1","gender":1,"nick_name":"Mia","head_url":"https://example.invalid/a.png"}}}""")

        // Passing calls.toString() as the message shows every recorded callback if completion is
        // missing.
        assertTrue(calls.toString(), "completion" in calls)
        assertEquals("tok-1", UserInfoManager.getAccessToken())
        assertEquals("u1", UserInfoManager.getIdentity())
        assertEquals(1, SpHelper.lastLoginType)
        assertEquals("5551234", SpHelper.getLastMobileLoginNumber())
        assertEquals("86", SpHelper.getLastMobileLoginAreaCode())
        // Basic info is there, languages are not: the view goes on to the language step.
        assertEquals("Mia", UserInfoManager.getNickname())
        assertEquals(UserInfoManager.InfoCompletion.LACK_LANG_INFO, UserInfoManager.getInfoCompletion())
        val sent = loginSent
        // This checks the raw body text for the number and the code passed to verifyCode.
        assertTrue(sent, sent.contains("5551234") && sent.contains("1234"))
    }

    @Test
    fun accountLimitShowsTheServersText() {
        // The refusal's data is text, not the login's reply type.
        login("""{"code":15300,"message":"limited","data":"This device has registered 3 accounts"}""")

        // The fake view prefixes the server's data string with "limited:".
        assertTrue(calls.toString(), "limited:This device has registered 3 accounts" in calls)
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
