/*
 * Launches the app from its splash screen to the login page, then exercises WeChat sign-in.
 * Tapping the WeChat button without WeChat installed must toast wx_not_installed. A granted
 * SendAuth response delivered to WXEntryActivity must then log in. The server answers
 * UserService.Login with token tok-wx and a user that has a nickname and an avatar, and it records
 * those bodies. Every other request gets code 10000. The test expects login_type 2 and the WeChat
 * code in each login request, the stored token, and SubmitLanguageInfoActivity opened with
 * login_type 2.
 */
package com.solvotec.mainland.login

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.login.login.LoginActivity
import com.solvotec.login.register.SubmitLanguageInfoActivity
import com.solvotec.palpal.AppStart
import com.solvotec.palpal.splash.SplashActivity
import com.solvotec.palpal.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import java.time.Duration
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import androidx.test.platform.app.InstrumentationRegistry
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
import org.robolectric.shadows.ShadowToast

/** WeChat login on the login page: without WeChat the user is told; WeChat's granted answer logs in with its code. */
@RunWith(RobolectricTestRunner::class)
class MainlandLoginFragmentTest {

    private val server = MockWebServer()
    /**
     * Synchronized because bodies are added on the server's thread and read by the test thread.
     */
    private val logins = java.util.Collections.synchronizedList(mutableListOf<String>())

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8()
                // Only Login requests are recorded; every other request gets code 10000 with null
                // data.
                if ("UserService.Login" !in body) return encoded("""{"code":10000,"message":"none","data":null}""")
                logins += body.replace("\\", "")
                return encoded("""{"code":12000,"message":"ok","data":{"status":0,"data":"tok-wx","user":{"identity":"u2","gender":2,"nick_name":"Lin","head_url":"https://example.invalid/b.png"}}}""")
            }
        }
        server.start()
        System.setProperty("app.api.host", server.url("/").toString())
    }

    /**
     * Activities launched through AppStart are collected here so tearDown can run them through
     * pause, stop and destroy.
     */
    private val opened = mutableListOf<android.app.Activity>()

    @After
    fun tearDown() {
        // Screens left open would keep their event subscriptions for the next test.
        InstrumentationRegistry.getInstrumentation().run { opened.forEach { callActivityOnPause(it); callActivityOnStop(it); callActivityOnDestroy(it) } }
        UserInfoManager.clearUserInfo()
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    @Test
    fun weChatAnswerLogsIn() {
        val app = RuntimeEnvironment.getApplication()
        // Splash starts from a launcher intent, and the activity it starts next is launched the
        // same way and must be the login page.
        val splash = AppStart.launch(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity::class.java))
        val login = AppStart.launch(shadowOf(app).nextStartedActivity) as LoginActivity
        opened += listOf(splash, login)
        // The login choices are the fragment hosted in fl_login; wechatButton is private, so it is
        // reached by reflection.
        val choices = login.supportFragmentManager.findFragmentById(com.solvotec.login.R.id.fl_login) as MainlandLoginFragment
        (MainlandLoginFragment::class.java.getDeclaredField("wechatButton").apply { isAccessible = true }.get(choices) as View).performClick()
        // Idling lets the toast posted by the tap be shown before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        @Suppress("DEPRECATION")
        assertEquals(app.getString(com.solvotec.mainland.R.string.wx_not_installed), (ShadowToast.getLatestToast().view as TextView).text)

        // WeChat answers its entry screen with a granted sign-in.
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        entry.onResp(SendAuth.Resp().apply { errCode = 0; code = "wx-code" })
        // The entry screen must finish itself as soon as it has handed the code on.
        assertTrue(entry.isFinishing)
        // Cleared here so the poll below sees only an activity opened after the login reply.
        shadowOf(app).clearNextStartedActivities()
        val end = System.currentTimeMillis() + 10_000
        while (shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20)
        }
        assertTrue(logins.isNotEmpty())
        // all rather than any, so every login request sent, not just one, must carry login_type 2
        // and the WeChat code.
        assertTrue(logins.toString(), logins.all { "\"login_type\":2" in it && "\"third_code\":\"wx-code\"" in it })
        assertEquals("tok-wx", UserInfoManager.getAccessToken())
        // Nickname and avatar are there, languages are not: the language step opens.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(SubmitLanguageInfoActivity::class.java.name, next.component?.className)
        assertEquals(2, next.extras?.getInt("login_type"))
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
