package com.solvotec.ad

import ad.OuterAdConfigManager
import android.os.Looper
import app.helper.RouterHelper
import app.helper.SpHelper
import app.log.JsonHelper
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.utils.UserInfoManager
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The splash ad on a return to the app: the ad network has no ad here (stand-in), so the page closes and opens the link the user came with. */
@RunWith(RobolectricTestRunner::class)
class SplashAdActivityTest {

    @After
    fun tearDown() {
        OuterAdConfigManager.updateConfig("")
        UserInfoManager.clearUserInfo()
    }

    @Test
    fun failedAdHandsTheLinkOn() {
        val app = RuntimeEnvironment.getApplication()
        // A signed-up user with the server's GroMore ad settings.
        SpHelper.setAgreedUseTerm()
        UserInfoManager.putAccessToken("tok-1")
        UserInfoManager.putUserInfo(JsonHelper.fromJson("""{"identity":"u1","gender":1,"nick_name":"Mia","head_url":"https://example.invalid/a.png",""" +
            """"nationality":49,"skilled_language":[{"id":1}],"learn_language":[{"id":2}]}""", UserInfo::class.java))
        OuterAdConfigManager.updateConfig("""{"available":true,"type":1,"splash_ad_config":{"code_id":"c1","countdown":2}}""")
        val config = OuterAdConfigManager.getConfig()!!.getSplashAdConfigValue()!!

        // As the launcher opens it on a hot start with a link.
        RouterHelper.openSplashAd(app, "palpal://room?id=5", "", config, "hot")
        val page = Robolectric.buildActivity(SplashAdActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val end = System.currentTimeMillis() + 8_000
        while (!page.isFinishing && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); Thread.sleep(20)
        }
        assertTrue(page.isFinishing)
        val next = shadowOf(app).nextStartedActivity
        assertEquals("com.solvotec.palpal.transit.TransitActivity", next.component?.className)
        assertEquals("palpal://room?id=5", next.getStringExtra("schema_link"))
    }
}
