/*
 * Launches the app against a MockWebServer as a signed-in user who has agreed to the terms. It
 * checks that the app config is requested exactly once and that its values reach AppMemoryCache
 * and SpHelper. The dispatcher answers ConfigService.AppConfig with three keys and logs each such
 * request; every other call gets an empty success. The test polls until the relation guide config
 * appears, then checks each value.
 */
package app.helper

import android.content.Intent
import app.api.AppMemoryCache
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The app's settings from the server: a signed-in user's start fetches the app config, and its switches take effect. */
@RunWith(RobolectricTestRunner::class)
class AppInitHelperTest {

    private val server = MockWebServer()
    /**
     * Names of the config requests seen, used to check that the config was asked for exactly once.
     */
    private val asked = mutableListOf<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Reads from a clone, so the request's own body buffer is left unread.
                val body = request.body.clone().readUtf8()
                // Only bodies naming ConfigService.AppConfig get the config list, and each such
                // request is logged.
                return encoded(if ("ConfigService.AppConfig" in body) {
                    asked += "AppConfig"
                    """{"code":12000,"message":"ok","data":{"list":[{"key":"open_video_chat","value":true},
                        {"key":"relation_guide_client_config","value":{"guide_interval":60,"refuse_count_threshold":2}},
                        {"key":"support_login_types","value":[1.0,3.0]}]}}"""
                } else """{"code":12000,"message":"ok","data":null}""")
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
    fun startOfASignedInUserAppliesTheAppConfig() {
        // Before launch the user has agreed to the terms and holds a token and a full profile.
        SpHelper.setAgreedUseTerm()
        UserInfoManager.putAccessToken("tok-1")
        // The profile is parsed from the server's JSON field names, with nationality and both
        // language lists filled in.
        UserInfoManager.putUserInfo(JsonHelper.fromJson("""{"identity":"u1","gender":1,"nick_name":"Mia",""" +
            """"nationality":49,"skilled_language":[{"id":1}],"learn_language":[{"id":2}]}""", UserInfo::class.java))
        AppStart.launch(Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java))
        val end = System.currentTimeMillis() + 10_000
        // The config is applied asynchronously. The loop advances the main looper in 100 ms steps
        // for up to 10 s, until the relation guide config is cached.
        while (AppMemoryCache.relationGuideConfig == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(50)
        }
        // Exactly one entry, so a repeated config fetch on start would fail the test.
        assertEquals(listOf("AppConfig"), asked)
        assertEquals(60, AppMemoryCache.relationGuideConfig!!.guideInterval)
        assertEquals(2, AppMemoryCache.relationGuideConfig!!.refuseCountThreshold)
        assertTrue(SpHelper.isOpenVideoCall())
        // The login types arrive as the numbers 1.0 and 3.0 and are stored as the strings 1 and 3.
        assertEquals(setOf("1", "3"), SpHelper.getSupportLoginTypes())
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
