package com.solvotec.login.login.code

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.helper.RouterHelper
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.login.R
import com.solvotec.login.register.SubmitLanguageInfoActivity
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
import org.robolectric.shadows.ShadowDialog

/** The code page: an account being deleted is asked to continue, then logs in again and goes on to the language step. */
@RunWith(RobolectricTestRunner::class)
class InputCodeActivityTest {

    private val server = MockWebServer()
    private val logins = java.util.Collections.synchronizedList(mutableListOf<String>())

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8()
                if ("UserService.Login" !in body) return encoded("""{"code":10000,"message":"none","data":null}""")
                logins += body
                // The first answer: the account is being deleted; logging in again with its id goes through.
                return encoded(if (logins.size == 1) """{"code":12000,"message":"ok","data":{"status":1,"data":"third-9"}}"""
                else """{"code":12000,"message":"ok","data":{"status":0,"data":"tok-1","user":{"identity":"u1","gender":1,"nick_name":"Mia","head_url":"https://example.invalid/a.png"}}}""")
            }
        }
        server.start()
        System.setProperty("app.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        UserInfoManager.clearUserInfo()
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    @Test
    fun deletingAccountContinuesAfterConfirm() {
        val app = RuntimeEnvironment.getApplication()
        // As the phone page opens it once the code is sent.
        RouterHelper.openLoginCode(app, "7700900123", "+44")
        val page = Robolectric.buildActivity(InputCodeActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Before login nothing else covers the page (no login-expired notice).
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
        page.findViewById<TextView>(R.id.pivCode)!!.run { text = ""; text = "1234" }

        fun confirm() = ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && it.findViewById<TextView>(R.id.tv_positive) != null }
        idle { confirm() != null }
        assertTrue(logins[0], logins[0].contains("""\"login_type\":1""") && logins[0].contains("""\"verification_code\":\"1234\""""))
        confirm()!!.findViewById<TextView>(R.id.tv_positive)!!.performClick()

        var next: Intent? = null
        idle { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        assertEquals(2, logins.size)
        assertTrue(logins[1], logins[1].contains("""\"third_id\":\"third-9\"""") && logins[1].contains("""\"login_type\":6"""))
        assertEquals("tok-1", UserInfoManager.getAccessToken())
        // A profile without languages goes on to the language step.
        assertEquals(SubmitLanguageInfoActivity::class.java.name, next?.component?.className)
    }

    @Test
    fun backLeavesTheCodePage() {
        val app = RuntimeEnvironment.getApplication()
        RouterHelper.openLoginCode(app, "7700900123", "+44")
        val page = Robolectric.buildActivity(InputCodeActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The system back key, as a finger presses it.
        page.onBackPressedDispatcher.onBackPressed()
        assertTrue(page.isFinishing)
    }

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
