/*
 * Launches the app as a signed-in user against a MockWebServer whose timestamp endpoint reports a
 * time 1000 s ahead of the device. It checks that the app's server time and stored time span
 * follow that offset. Every other path gets an empty success. The test polls until the gap passes
 * 900 s, then accepts 990 to 1010 s to allow for the time between the reply and the checks.
 */
package app.helper

import android.content.Intent
import app.log.JsonHelper
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.palpal.AppStart
import com.solvotec.palpal.splash.SplashActivity
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The server's clock: a signed-in user's start sets the app's time to the server's, which the times it shows and checks use. */
@RunWith(RobolectricTestRunner::class)
class CalibrateServiceTimeJobTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            // The timestamp is computed per request in whole seconds, so it is 1000 s ahead
            // whenever it is asked for.
            override fun dispatch(request: RecordedRequest): MockResponse = encoded(
                if (request.requestUrl!!.encodedPath.endsWith("/gateway/v3/timestamp"))
                    """{"code":12000,"message":"ok","data":${System.currentTimeMillis() / 1000 + 1000}}"""
                else """{"code":12000,"message":"ok","data":null}""")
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
    fun startTakesTheServersClock() {
        // A signed-in start: the terms are agreed and a token and profile are stored before
        // AppStart.launch.
        SpHelper.setAgreedUseTerm()
        UserInfoManager.putAccessToken("tok-1")
        UserInfoManager.putUserInfo(JsonHelper.fromJson("""{"identity":"u1","gender":1,"nick_name":"Mia",""" +
            """"nationality":49,"skilled_language":[{"id":1}],"learn_language":[{"id":2}]}""", UserInfo::class.java))
        AppStart.launch(Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java))
        // The server's clock is 1000 s ahead of this device's.
        fun ahead() = TimeFormatHelper.getServerTimeSeconds() - System.currentTimeMillis() / 1000
        val end = System.currentTimeMillis() + 10_000
        // Before calibration the gap is about 0, so it passes 900 only once the server time has
        // been taken; the wait lasts at most 10 s.
        while (ahead() < 900 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(50)
        }
        // Example: the device reads 5000 s and the reply says 6000 s, so ahead() is 1000. The 10 s
        // margin either side covers seconds ticking and truncation between the reply and the
        // check.
        assertTrue("ahead ${ahead()}", ahead() in 990..1010)
        // The stored span is a double, checked against the same window.
        assertTrue(SpHelper.getServerTimeSpan() in 990.0..1010.0)
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
