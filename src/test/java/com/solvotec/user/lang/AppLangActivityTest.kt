package com.solvotec.user.lang

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import app.helper.RouterHelper
import app.log.AppLangHelper
import com.solvotec.home.HomeActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's language: the one in use is checked; another is applied and the app restarts at home, back to settings. */
@RunWith(RobolectricTestRunner::class)
class AppLangActivityTest {

    private val before = AppLangHelper.getCurrentLang()

    @After
    fun tearDown() = AppLangHelper.applyLocalLang(before)

    @Test
    fun anotherLanguageIsAppliedAndHomeReopens() {
        AppLangHelper.applyLocalLang("en")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterHelper.openAppLanguage(host)
        val activity = Robolectric.buildActivity(AppLangActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val b = activity.binding
        val confirm = b.toolbar.getConfirmView()
        assertEquals(View.VISIBLE, b.imageView3.visibility) // English
        assertFalse(confirm.isEnabled)

        b.divider5.performClick() // Japanese
        assertEquals(View.VISIBLE, b.imageView5.visibility)
        assertEquals(View.GONE, b.imageView3.visibility)
        assertTrue(confirm.isEnabled)

        confirm.performClick()
        var home: Intent? = null
        val end = System.currentTimeMillis() + 10_000
        while (home == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            home = shadowOf(activity).nextStartedActivity
        }
        assertEquals("ja", AppLangHelper.getCurrentLang())
        assertEquals(HomeActivity::class.java.name, home?.component?.className)
        assertEquals(AppLangActivity.SETTINGS_DEEP_LINK, home?.getStringExtra("schema_link"))
    }
}
