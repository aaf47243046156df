package com.solvotec.login.register

import android.os.Looper
import android.widget.TextView
import app.helper.PathHelper
import app.helper.RouterHelper
import app.ui.binding4.ProfileEditBinding2
import app.log.JsonHelper
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.login.R
import java.time.Duration
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Sign-up, basic info: nickname, gender and birthday, with the account's own avatar uploaded, lead to the language step. */
@RunWith(RobolectricTestRunner::class)
class SubmitBasicInfoActivityTest {

    private val server = MockWebServer()
    @Volatile private var updated: String? = null

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path.orEmpty()
                if (path.endsWith("a.png")) return MockResponse().setBody(Buffer().write(PNG))
                val body = request.body.readUtf8()
                return encoded(when {
                    path.contains("file/secret") -> """{"code":12000,"message":"ok","data":"key-1"}"""
                    path.contains("file/upload") -> """{"code":12000,"message":"ok","data":{"id":77,"url":"https://example.invalid/77.png"}}"""
                    "UserService.UpdateInfo" in body -> { updated = body; """{"code":12000,"message":"ok","data":null}""" }
                    else -> """{"code":10000,"message":"none","data":null}"""
                })
            }
        }
        server.start()
        System.setProperty("app.api.host", server.url("/").toString())
        // Logged in by phone; the account has an avatar but no profile yet.
        UserInfoManager.putAccessToken("tok-1")
        UserInfoManager.putUserInfo(JsonHelper.fromJson("""{"identity":"u1","head_url":"${server.url("/a.png")}"}""", UserInfo::class.java))
    }

    @After
    fun tearDown() {
        UserInfoManager.clearUserInfo()
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    @Test
    fun basicInfoIsSavedAndLeadsToLanguages() {
        val app = RuntimeEnvironment.getApplication()
        // As the code page opens it for a profile without basic info.
        RouterHelper.openSubmitBasicInfo(app, 1)
        val opening = Robolectric.buildActivity(SubmitBasicInfoActivity::class.java, shadowOf(app).nextStartedActivity)
        // The page empties the avatar folder on open, in the background; Next downloads the account's avatar into that folder,
        // so Next waits until that clear has run (a file left there before it opens is gone), or it could delete the download.
        val left = java.io.File(PathHelper.avatarDir(), "left.png").apply { parentFile!!.mkdirs(); writeBytes(PNG) }
        val page = opening.setup().get()
        val b = (SubmitBasicInfoActivity::class.java.getDeclaredField("binding\$delegate").apply { isAccessible = true }
            .get(page) as Lazy<*>).value as ProfileEditBinding2

        b.etNickname.setText("Mia")
        assertFalse(b.tvNext.isEnabled) // no gender yet
        b.secondRadio.performClick()
        assertTrue(b.tvNext.isEnabled)
        b.tvBirthday.performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_confirm)!!.performClick()
        assertEquals("2002-08-08", b.tvBirthday.text.toString())

        idle { !left.exists() }
        shadowOf(app).clearNextStartedActivities()
        b.tvNext.performClick()
        idle { updated != null && shadowOf(app).peekNextStartedActivity() != null }
        val sent = updated!!.replace("\\", "")
        assertTrue(sent, listOf("\"nickname\":\"Mia\"", "\"birthday\":\"2002-08-08\"", "\"gender\":1", "\"head_id\":77").all { it in sent })
        val next = shadowOf(app).nextStartedActivity
        assertEquals(SubmitLanguageInfoActivity::class.java.name, next.component?.className)
        assertEquals(1, next.extras?.getInt("login_type"))
        assertEquals("Mia", UserInfoManager.getNickname())
    }
}

/** Runs the main looper (and lets background work go on) until [until] or 20 s pass. */
private fun idle(until: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (!until() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20)
    }
}

/** A 1x1 PNG. */
private val PNG = java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==")

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
