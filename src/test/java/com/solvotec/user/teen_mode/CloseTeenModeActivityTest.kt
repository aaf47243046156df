package com.solvotec.user.teen_mode

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import app.binding4.PasswordInputBinding3
import app.helper.RouterHelper
import app.helper.SpHelper
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.home.HomeActivity
import com.solvotec.user.setting.SettingActivity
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
import org.robolectric.shadows.ShadowToast

/** Closing teen mode: a wrong password keeps it on; the right one turns it off and goes home, back to settings. */
@RunWith(RobolectricTestRunner::class)
class CloseTeenModeActivityTest {

    private val server = MockWebServer()
    @Volatile private var status = 0
    private val verified = java.util.concurrent.CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8()
                if ("Adolescent.VerifyPwd" !in body) return encoded("""{"code":12000,"message":"ok","data":null}""")
                verified += body
                return encoded("""{"code":12000,"message":"ok","data":{"status":$status}}""")
            }
        }
        server.start()
        System.setProperty("app.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        UserInfoManager.clearUserInfo() // also leaves teen mode
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    /** Types the password and lets the check and its reply run until [answered] holds (the reply arrives in real time). */
    private fun enter(b: PasswordInputBinding3, pwd: String, status: Int, answered: () -> Boolean) {
        this.status = status
        val before = verified.size
        b.passwordInput.setText(pwd)
        val end = System.currentTimeMillis() + 10_000
        while ((verified.size == before || !answered()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20)
        }
    }

    @Test
    fun onlyTheRightPasswordTurnsTeenModeOff() {
        // A signed-in user in teen mode (a page resumed while signed out clears the user's data).
        UserInfoManager.putUserInfo(UserInfo().apply { identity = "u1" })
        UserInfoManager.putAccessToken("token")
        SpHelper.setTeenModeEnabled(true)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterHelper.openCloseTeenMode(host)
        val activity = Robolectric.buildActivity(CloseTeenModeActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val b = (CloseTeenModeActivity::class.java.getDeclaredField("binding\$delegate")
            .apply { isAccessible = true }.get(activity) as Lazy<*>).value as PasswordInputBinding3

        // A wrong password is told with a toast, and nothing else happens.
        val wrong = activity.getString(com.solvotec.user.R.string.my_wrong_pwd_6)
        enter(b, "1111", status = 1) { (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString() == wrong }
        assertTrue(SpHelper.isTeenMode())
        assertNull(shadowOf(activity).nextStartedActivity)

        enter(b, "2580", status = 0) { activity.isFinishing }
        assertTrue(verified.last().contains("2580"))
        assertFalse(SpHelper.isTeenMode())
        // Home opens, then settings over it (the started screens are taken newest first).
        assertEquals(SettingActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
