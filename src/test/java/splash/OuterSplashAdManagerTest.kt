/*
 * Tests how the splash ad config's daily show count and show gap hold back an ad on a hot start.
 * setUp fakes a signed-up user (terms agreed, token, profile), clears the ad cache and calls
 * setLastShowSplashAdTime(true). tearDown empties the config, clears AppMemoryCache.redirect and
 * removes the user. hotLaunch starts SplashActivity from a launcher intent while it is not the
 * task root, waits for it to finish, tears it down and returns what it started. With a limit of 2
 * and no gap, the first hot start opens the ad page and the second starts nothing. With a gap of
 * 600, even the first hot start starts nothing.
 */
package splash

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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The splash ad's own limits: a day's shows and the gap between two shows hold the next hot-start ad back. */
@RunWith(RobolectricTestRunner::class)
class OuterSplashAdManagerTest {

    /**
     * The application's shadow records started activities; hotLaunch clears and reads it.
     */
    private val app = shadowOf(RuntimeEnvironment.getApplication())

    @Before
    fun setUp() {
        // A signed-up user; no ad shown yet.
        SpHelper.setAgreedUseTerm()
        UserInfoManager.putAccessToken("tok-1")
        UserInfoManager.putUserInfo(JsonHelper.fromJson("""{"identity":"u1","gender":1,"nick_name":"Mia","head_url":"https://example.invalid/a.png",""" +
            """"nationality":49,"skilled_language":[{"id":1}],"learn_language":[{"id":2}]}""", UserInfo::class.java))
        OuterSplashAdManager.clearAdCache()
        SpHelper.setLastShowSplashAdTime(true)
    }

    @After
    fun tearDown() {
        OuterAdConfigManager.updateConfig("")
        AppMemoryCache.redirect = false
        UserInfoManager.clearUserInfo()
    }

    /**
     * Only the daily count and the gap vary between tests. hot_launch_able is true, so the config
     * itself allows hot-start ads.
     */
    private fun config(maxCount: Int, interval: Int) = """{"available":true,"type":1,"splash_ad_config":{"code_id":"c1","splash_ad_type":1,"hot_launch_able":true,""" +
        """"today_max_exposure_count":$maxCount,"max_load_count":5,"exposure_interval":$interval,"progress_resume_check_adinterval":0,"countdown":2}}"""

    /** The launcher's icon tapped while the app's screens are open: what the splash screen starts. */
    private fun hotLaunch(): Intent? {
        // Cleared first, so nextStartedActivity reports only what this launch started.
        app.clearNextStartedActivities()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
        val controller = Robolectric.buildActivity(SplashActivity::class.java, intent)
        // Set before setup, so SplashActivity is created as not the task root, the way it is when
        // opened over the app's open screens.
        shadowOf(controller.get()).setIsTaskRoot(false)
        val page = controller.setup().get()
        val end = System.currentTimeMillis() + 5_000
        // Runs main-looper rounds until the page finishes, or for up to 5 s.
        while (!page.isFinishing && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20)
        }
        // Ends the activity's lifecycle, so the next hotLaunch builds a new one.
        controller.pause().stop().destroy()
        // null when the splash page started no activity.
        return app.nextStartedActivity
    }

    @Test
    fun theDaysShowsUsedUpHoldTheAd() {
        OuterAdConfigManager.updateConfig(config(maxCount = 2, interval = 0))
        OuterSplashAdManager.markSplashAdStartToShow()
        // The first show under a limit of 2 opens the ad page.
        assertEquals("com.solvotec.ad.SplashAdActivity", hotLaunch()?.component?.className)

        // The ad page's close ends its show (SplashAdActivity.onDestroy clears the redirect), so only the count holds the next one.
        OuterSplashAdManager.resetState()
        AppMemoryCache.redirect = false
        OuterSplashAdManager.markSplashAdStartToShow()
        // Same config and a fresh mark, yet no activity at all is started this time.
        assertNull(hotLaunch())
    }

    @Test
    fun aShowTooRecentHoldsTheAd() {
        // With setUp's setLastShowSplashAdTime(true) and a gap of 600, the first hot start is
        // expected to start nothing.
        OuterAdConfigManager.updateConfig(config(maxCount = 5, interval = 600))
        OuterSplashAdManager.markSplashAdStartToShow()
        assertNull(hotLaunch())
    }
}
