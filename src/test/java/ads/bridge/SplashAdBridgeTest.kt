/*
 * Launches SplashActivity as the launcher would while the task already holds other screens, first
 * with hot_launch_able false and then true. After each launch it checks what the page starts
 * before finishing. config builds the same splash_ad_config both times except for that flag, and
 * hotLaunch builds, runs and pumps the activity until it finishes.
 */
package ads.bridge

import ad.OuterAdConfigManager
import android.content.Intent
import android.os.Looper
import app.api.AppMemoryCache
import app.helper.SpHelper
import app.log.JsonHelper
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.palpal.splash.SplashActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Back from the launcher while the app runs: the splash ad gate opens the splash ad page only when the server's ad settings allow a hot-start ad. */
@RunWith(RobolectricTestRunner::class)
class SplashAdBridgeTest {

    @After
    fun tearDown() {
        OuterAdConfigManager.updateConfig("")
        // The ad config, AppMemoryCache.redirect and the user are global state, so all three go
        // back to fixed values after the test.
        AppMemoryCache.redirect = false
        UserInfoManager.clearUserInfo()
    }

    private fun config(hot: Boolean) = """{"available":true,"type":1,"splash_ad_config":{"code_id":"c1","splash_ad_type":1,"hot_launch_able":$hot,""" +
        """"today_max_exposure_count":5,"max_load_count":5,"exposure_interval":0,"progress_resume_check_adinterval":0,"countdown":2}}"""

    /** The launcher's icon tapped while the app's screens are open under the splash screen. */
    private fun hotLaunch(): SplashActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity::class.java)
        val controller = Robolectric.buildActivity(SplashActivity::class.java, intent)
        // Set before setup, so the activity already reports that it is not the task's root when
        // its creation runs.
        shadowOf(controller.get()).setIsTaskRoot(false)
        val page = controller.setup().get()
        // Waits up to 5 seconds of real time for the page to finish. The page is returned either
        // way, and the caller asserts isFinishing.
        val end = System.currentTimeMillis() + 5_000
        while (!page.isFinishing && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20)
        }
        return page
    }

    @Test
    fun hotStartShowsTheAdOnlyWhereAllowed() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // A signed-up user.
        SpHelper.setAgreedUseTerm()
        UserInfoManager.putAccessToken("tok-1")
        UserInfoManager.putUserInfo(JsonHelper.fromJson("""{"identity":"u1","gender":1,"nick_name":"Mia","head_url":"https://example.invalid/a.png",""" +
            """"nationality":49,"skilled_language":[{"id":1}],"learn_language":[{"id":2}]}""", UserInfo::class.java))

        OuterAdConfigManager.updateConfig(config(hot = false))
        assertTrue(hotLaunch().isFinishing)
        // With the flag off, the page finishes without starting anything, so the queue is empty
        // before the second launch.
        assertNull(app.nextStartedActivity)

        OuterAdConfigManager.updateConfig(config(hot = true))
        assertTrue(hotLaunch().isFinishing)
        val ad = app.nextStartedActivity
        assertEquals("com.solvotec.ad.SplashAdActivity", ad.component?.className)
        assertEquals("hot", ad.getStringExtra("splash_ad_start_scene"))
    }
}
