/*
 * Runs the splash screen under Robolectric against a local MockWebServer and checks that the
 * config reply fills OuterAdConfigManager. It then sends a screen to the background and back, and
 * checks which screen is started next. setUp points the app at the server through a system
 * property. tearDown clears that property along with the ad config and the stored user.
 */
package ad

import android.content.Intent
import android.os.Looper
import app.helper.RouterHelper
import app.helper.SpHelper
import app.log.JsonHelper
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.palpal.splash.SplashActivity
import com.solvotec.wallet.bind.BoundAlipayAccountActivity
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The ad module of the app's start: the server's app config brings the ad settings, and a return from the background then shows the splash ad. */
@RunWith(RobolectricTestRunner::class)
class OuterAdApplicationTest {

    /**
     * JUnit makes a new instance for each test, so each test runs its own server.
     */
    private val server = MockWebServer()

    @Before
    fun setUp() {
        // Answered by interface: the app's own start posts its other requests here as well.
        server.dispatcher = object : Dispatcher() {
            // The body is cloned before reading because reading a Buffer consumes it. Only a
            // request naming AppConfig gets the ad item, and every other request gets an ok reply
            // with null data.
            override fun dispatch(request: RecordedRequest): MockResponse = encoded(
                if ("v1.ConfigService.AppConfig" in request.body.clone().readUtf8())
                    """{"code":12000,"message":"ok","data":{"list":[{"key":"third_party_ad_config","value":{"available":true,"type":1,""" +
                        """"splash_ad_config":{"code_id":"c9","splash_ad_type":1,"hot_launch_able":true,"today_max_exposure_count":5,"max_load_count":5,""" +
                        """"exposure_interval":0,"progress_resume_check_adinterval":0,"countdown":2}}}]}}"""
                else """{"code":12000,"message":"ok","data":null}"""
            )
        }
        server.start()
        System.setProperty("app.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        // The ad config and the user are reset so this run's state does not carry over to other
        // tests in the same process.
        OuterAdConfigManager.updateConfig("")
        UserInfoManager.clearUserInfo()
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    /**
     * Advances the main looper in 100 ms steps, with short real sleeps, until done holds or about
     * 8 seconds pass. It does not fail on timeout, so the asserts that follow it are what catch a
     * miss.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20)
        }
    }

    @Test
    fun serverSettingsBringTheSplashAdBackFromBackground() {
        val app = RuntimeEnvironment.getApplication()
        // Sets up accepted terms, a token and a user before the splash screen starts.
        SpHelper.setAgreedUseTerm()
        UserInfoManager.putAccessToken("tok-1")
        UserInfoManager.putUserInfo(JsonHelper.fromJson("""{"identity":"u1","gender":1,"nick_name":"Mia","head_url":"https://example.invalid/a.png",""" +
            """"nationality":49,"skilled_language":[{"id":1}],"learn_language":[{"id":2}]}""", UserInfo::class.java))

        // A cold start fetches the app config; its ad item becomes the ad settings.
        val splash = Robolectric.buildActivity(SplashActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity::class.java)).setup()
        idleUntil { OuterAdConfigManager.getConfig() != null }
        // c9 is the code_id in the dispatcher's reply, so this shows the reply reached the ad
        // settings.
        assertEquals("c9", OuterAdConfigManager.getConfig()?.getSplashAdConfigValue()?.codeId)
        splash.pause().stop().destroy()
        // Activities the splash screen started are cleared, so the later peek sees only what comes
        // after.
        shadowOf(app).clearNextStartedActivities()

        // On a screen of the app, the user leaves for the launcher and comes back.
        RouterHelper.openBoundAlipay(app, "li@pay", "Li Lei", "1101")
        val screen = Robolectric.buildActivity(BoundAlipayAccountActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        // The screen is stopped and the looper idled before start and resume bring the screen
        // back.
        screen.pause().stop()
        shadowOf(Looper.getMainLooper()).idle()
        screen.start().resume()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val ad = shadowOf(app).nextStartedActivity
        assertEquals("com.solvotec.ad.SplashAdActivity", ad.component?.className)
        // The extra has to name the return-from-background scene, not just any launch of the ad
        // screen.
        assertEquals("return_foreground", ad.getStringExtra("splash_ad_start_scene"))
        screen.pause().stop().destroy()
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
